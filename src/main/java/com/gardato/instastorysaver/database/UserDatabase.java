/*
 * Stores saved accounts in one SQLite table, userData, in inssaveruser.db at schema version 1.
 * Each public method opens its own writable database, runs one statement and closes it, so callers
 * need no open or close order. Rows are looked up by the text column user_id, not by the
 * autoincrement autoId.
 */
package com.gardato.instastorysaver.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.gardato.instastorysaver.model.UserModel;

import java.util.ArrayList;

public class UserDatabase extends SQLiteOpenHelper {

    public UserDatabase(Context context) {
        super(context, "inssaveruser.db", null, 1);
        // Opening the database here creates the file at construction time and runs onCreate on
        // first use.
        getReadableDatabase();
    }

    public void deleteUser(String userId) {
        SQLiteDatabase database = getWritableDatabase();
        // The id is bound as a parameter, so quotes in it cannot change the statement. If no row
        // matches, nothing happens.
        database.execSQL("delete from userData where user_id=?", new Object[]{userId});
        database.close();
    }

    /**
     * Suppresses the lint check on getColumnIndex, which can return -1 for a column that does not
     * exist.
     */
    @SuppressLint("Range")
    public ArrayList<UserModel> getAllUsers() {
        ArrayList<UserModel> accounts = new ArrayList<UserModel>();
        SQLiteDatabase database = getWritableDatabase();
        Cursor cursor = database.rawQuery("select * from userData", null);

        // On an empty table moveToFirst returns false, and the method returns an empty list.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                String id = cursor.getString(cursor.getColumnIndex("user_id"));
                String userName = cursor.getString(cursor.getColumnIndex("user_name"));
                String fullName = cursor.getString(cursor.getColumnIndex("full_name"));
                String picture = cursor.getString(cursor.getColumnIndex("profile_pic_url"));
                String session = cursor.getString(cursor.getColumnIndex("sessionid"));
                String cookies = cursor.getString(cursor.getColumnIndex("cookie"));
                String def = cursor.getString(cursor.getColumnIndex("is_default"));
                // user_id is stored as TEXT but parsed to long here, so a null or non-numeric
                // value throws NumberFormatException.
                UserModel userModel = new UserModel(Long.parseLong(id), userName, fullName, picture, session, cookies, def);
                accounts.add(userModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();

        return accounts;

    }

    /**
     * Parameters are not in column order: id comes last and fills user_id. user_id has no unique
     * constraint, so inserting the same id twice adds a second row.
     */
    public void insertUser(String userName, String fullName, String url, String sessionId, String cookies, String defValue, String id) {
        SQLiteDatabase database = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("user_name", userName);
        cv.put("full_name", fullName);
        cv.put("profile_pic_url", url);
        cv.put("sessionid", sessionId);
        cv.put("cookie", cookies);
        cv.put("is_default", defValue);
        cv.put("user_id", id);
        database.insert("userData", null, cv);
        database.close();
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        String table = "CREATE TABLE userData(autoId INTEGER PRIMARY KEY AUTOINCREMENT," +
                "user_name  TEXT,"
                + "full_name  TEXT DEFAULT ''," +
                "profile_pic_url TEXT," +
                "sessionid TEXT,ds_user_id TEXT," +
                "cookie TEXT," +
                "is_default TEXT," +
                "user_id TEXT" +
                ")";

        sqLiteDatabase.execSQL(table);

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Any version change drops the table, so every stored account is lost on upgrade.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS userData");
        onCreate(sqLiteDatabase);
    }

    /**
     * Changes every row with this user_id. The flag is text, so it stores whatever string the
     * caller passes.
     */
    public void updateIsDefault(String userId, String value) {
        SQLiteDatabase database = getWritableDatabase();
        database.execSQL("UPDATE userData SET is_default=? where user_id=?", new Object[]{value, userId});
        database.close();
    }
}
