/* Stand-in for Google Mobile Ads' AdOverlayInfoParcel (not served): the fields OverlayActivityDelegate reads. */
package com.google.android.gms.ads.internal.overlay;

import com.google.android.gms.internal.ads.oi1;
import com.google.android.gms.internal.ads.uu;

import app.overlay.f_2;
import app.overlay.q_2;

public class AdOverlayInfoParcel {
    /** What the overlay launches. */
    public f_2 l;
    /** The ad's click listener. */
    public uu m;
    /** The overlay's controller. */
    public q_2 n;
    /** The launch's listener, handed to the launcher. */
    public Object t;
    /** The ad's event listener. */
    public oi1 J;
}
