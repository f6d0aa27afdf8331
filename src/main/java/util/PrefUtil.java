package util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's string settings in one preferences file. getString never answers null: an unset key
 * reads as "".
 */
public class PrefUtil {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("insta_story_saver", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void clearAll(Context context) {
        prefs(context).edit().clear().apply();
    }
}
