/*
 * Keeps saved captions as one JSON array string under "favorites" in private preferences. Each
 * change reads the whole array, edits it and writes it back.
 */
package app.favorites;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The saved captions, kept as one JSON array of strings.
 */
public class FavoriteStore {

    private final SharedPreferences prefs;

    public FavoriteStore(Context context) {
        prefs = context.getSharedPreferences("caption_favorites", Context.MODE_PRIVATE);
    }

    public JSONArray getFavorites() {
        try {
            return new JSONArray(prefs.getString("favorites", "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    public void add(String caption) {
        JSONArray array = getFavorites();
        // There is no duplicate check: adding a caption twice stores it twice.
        array.put(caption);
        prefs.edit().putString("favorites", array.toString()).apply();
    }

    public void remove(String caption) {
        JSONArray array = getFavorites();
        JSONArray kept = new JSONArray();
        for (int i = 0; i < array.length(); i++) {
            // Every entry equal to the caption is dropped, so all copies go in one call.
            if (!caption.equals(array.optString(i))) {
                kept.put(array.optString(i));
            }
        }
        prefs.edit().putString("favorites", kept.toString()).apply();
    }
}
