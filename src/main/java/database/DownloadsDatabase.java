/*
 * Records saved downloads in one SQLite table. addDownload inserts a row with the post id, owner,
 * source URL, saved file path and caption. isDownloaded and getFilePath look a post up by its id,
 * and deleteByPath removes rows by file. Rows are never updated, so saving one post twice leaves
 * two rows, and lookups take the newest one by autoId.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLite table of downloaded posts: which post id was saved to which file.
 */
public class DownloadsDatabase extends SQLiteOpenHelper {

    public DownloadsDatabase(Context context) {
        // Version 1 of downloads.db; raising this number makes onUpgrade run on existing installs.
        super(context, "downloads.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE downloads(autoId INTEGER PRIMARY KEY AUTOINCREMENT, post_id TEXT, user_name TEXT,"
                + " full_name TEXT, source_url TEXT, file_path TEXT, caption TEXT, profile_pic_url TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops the table and every record in it before recreating it empty.
        db.execSQL("DROP TABLE IF EXISTS downloads");
        onCreate(db);
    }

    /**
     * Each call adds a new row, even when the post id is already stored.
     */
    public void addDownload(String postId, String userName, String fullName, String sourceUrl, String filePath, String caption, String profilePicUrl) {
        ContentValues cv = new ContentValues();
        cv.put("post_id", postId);
        cv.put("user_name", userName);
        cv.put("full_name", fullName);
        cv.put("source_url", sourceUrl);
        cv.put("file_path", filePath);
        cv.put("caption", caption);
        cv.put("profile_pic_url", profilePicUrl);
        getWritableDatabase().insert("downloads", null, cv);
    }

    public boolean isDownloaded(String postId) {
        return getFilePath(postId) != null;
    }

    /** The file of the post's latest download, or null when it has none. */
    public String getFilePath(String postId) {
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT file_path FROM downloads WHERE post_id=? ORDER BY autoId DESC", new String[]{postId})) {
            // If one post has rows with autoId 3 and 7, the descending order puts 7 first and its
            // path is returned; no rows gives null. try-with-resources closes the cursor in both
            // cases.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    public void deleteByPath(String filePath) {
        // Deletes every row with exactly this path, whatever post it belongs to; a path with no
        // match deletes nothing.
        getWritableDatabase().delete("downloads", "file_path=?", new String[]{filePath});
    }
}
