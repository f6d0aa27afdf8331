/* Stand-in for an internal class of Google Mobile Ads (not served) under the name that app.overlay.OverlayActivityDelegate imports. */
package com.google.android.gms.internal.ads;

/** The flags: y6 asks the overlay for a window without a title. */
public class h10 {
    public static final z00<Boolean> y6 = new z00<>(true);
}
