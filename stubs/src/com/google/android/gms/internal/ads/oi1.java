/* Stand-in for an internal class of Google Mobile Ads (not served) under the name that app.overlay.OverlayActivityDelegate imports. */
package com.google.android.gms.internal.ads;

/** The ad's event listener: t reports that the overlay opens. */
public interface oi1 {
    void t();
}
