/* Stand-in for an internal class of Google Mobile Ads (not served) under the name that app.overlay.OverlayActivityDelegate imports. */
package com.google.android.gms.internal.ads;

/** A feature flag with its default value. */
public class z00<T> {
    final T defaultValue;

    public z00(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
