/* Stand-in for an internal class of Google Mobile Ads (not served) under the name that app.overlay.OverlayActivityDelegate imports. */
package com.google.android.gms.internal.ads;

/** The flag store: with no server to set them, each flag reads its default. */
public class pw {
    private static final pw INSTANCE = new pw();

    public static pw c() {
        return INSTANCE;
    }

    public <T> T b(z00<T> flag) {
        return flag.defaultValue;
    }
}
