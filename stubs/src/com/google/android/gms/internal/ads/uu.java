/* Stand-in for an internal class of Google Mobile Ads (not served) under the name that app.overlay.OverlayActivityDelegate imports. */
package com.google.android.gms.internal.ads;

/** The ad's click listener: A0 reports a click. */
public interface uu {
    void A0();
}
