/*
 * Stores favourite profiles in the favorites table of favorites.db, with each row tagged by
 * owner_id so several signed-in users share one table. Every method except clearUser filters on
 * the ownerUserId given at construction. The database opens on first use, through
 * getWritableDatabase or getReadableDatabase.
 */
package app.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.gardato.instastorysaver.model.FavoriteModel;

import java.util.ArrayList;

/**
 * The favourite profiles of one signed-in user (ownerUserId), in SQLite.
 */
public class FavoriteStore extends SQLiteOpenHelper {

    private final String ownerUserId;

    public FavoriteStore(Context context, String ownerUserId) {
        super(context, "favorites.db", null, 1);
        this.ownerUserId = ownerUserId;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // There is no key or unique constraint, so the same pk can be stored more than once for an
        // owner.
        db.execSQL("CREATE TABLE favorites(owner_id TEXT, pk TEXT, user_name TEXT, full_name TEXT,"
                + " profile_pic_url TEXT, profile_pic_id TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table, so every saved favourite is lost on upgrade.
        db.execSQL("DROP TABLE IF EXISTS favorites");
        onCreate(db);
    }

    public void add(String pk, String userName, String fullName, String profilePicId, String profilePicUrl) {
        ContentValues cv = new ContentValues();
        cv.put("owner_id", ownerUserId);
        cv.put("pk", pk);
        cv.put("user_name", userName);
        cv.put("full_name", fullName);
        cv.put("profile_pic_url", profilePicUrl);
        cv.put("profile_pic_id", profilePicId);
        // Inserts without checking isFavorite first; callers that want one row per profile must
        // check before adding.
        getWritableDatabase().insert("favorites", null, cv);
    }

    public boolean isFavorite(String pk) {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT pk FROM favorites WHERE owner_id=? AND pk=?",
                new String[]{ownerUserId, pk})) {
            return c.moveToFirst();
        }
    }

    public void deleteFavorite(String pk) {
        // Removes every row for this owner and pk, duplicates included.
        getWritableDatabase().delete("favorites", "owner_id=? AND pk=?", new String[]{ownerUserId, pk});
    }

    public void updateProfilePic(String pk, String profilePicUrl) {
        ContentValues cv = new ContentValues();
        cv.put("profile_pic_url", profilePicUrl);
        getWritableDatabase().update("favorites", cv, "owner_id=? AND pk=?", new String[]{ownerUserId, pk});
    }

    public ArrayList<FavoriteModel> getFavorites() {
        ArrayList<FavoriteModel> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery(
                "SELECT pk, user_name, full_name, profile_pic_url, profile_pic_id FROM favorites WHERE owner_id=?",
                new String[]{ownerUserId})) {
            while (c.moveToNext()) {
                // Columns follow the SELECT's order. pk is stored as text and must parse as a
                // long; otherwise Long.parseLong throws and no list is returned.
                list.add(new FavoriteModel(Long.parseLong(c.getString(0)), c.getString(1), c.getString(2), c.getString(3), c.getString(4)));
            }
        }
        return list;
    }

    /** Drops every favourite that the given user saved. */
    public void clearUser(String userId) {
        // Filters by the userId argument, not by ownerUserId, so it can clear another owner's
        // rows.
        getWritableDatabase().delete("favorites", "owner_id=?", new String[]{userId});
    }
}
