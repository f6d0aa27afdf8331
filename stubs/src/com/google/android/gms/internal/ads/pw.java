/* Stand-in for an internal class of Google Mobile Ads (not served) under the name that app.overlay.OverlayActivityDelegate imports. */
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

/** The flag store: a flag reads its set value, else its default. */
public class pw {
    private static final pw INSTANCE = new pw();
    private final Map<z00<?>, Object> values = new HashMap<>();

    public static pw c() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <T> T b(z00<T> flag) {
        return values.containsKey(flag) ? (T) values.get(flag) : flag.defaultValue;
    }

    public <T> void set(z00<T> flag, T value) {
        values.put(flag, value);
    }
}
