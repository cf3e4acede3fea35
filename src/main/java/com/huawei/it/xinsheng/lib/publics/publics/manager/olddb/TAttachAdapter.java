/*
 * Records downloaded attachments in the t_attach table of its own SQLite file, xinsheng_attach.db,
 * keyed by download URL together with mask id and user id. db() builds a new helper whenever the
 * current application object changes and returns a writable database. insert adds a row,
 * queryByDownloadUrl finds the newest row with state 1 for the same URL, mask and user, and
 * deleteByDownloadUrl removes all such rows whatever their state.
 */
package com.huawei.it.xinsheng.lib.publics.publics.manager.olddb;

import android.app.ActivityThread;
import android.app.Application;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.huawei.it.xinsheng.lib.publics.publics.bean.TAttachResult;

/** The local table of downloaded attachments (t_attach), per user and mask. */
public final class TAttachAdapter {

    static final String TABLE = "t_attach";
    private static Helper helper;

    private TAttachAdapter() {
    }

    /**
     * Synchronized, so concurrent callers share one helper; on first use, getWritableDatabase
     * creates the file and runs onCreate to make the table.
     */
    static synchronized SQLiteDatabase db() {
        Application app = ActivityThread.currentApplication();
        if (helper == null || helper.app != app) {
            helper = new Helper(app);
        }
        return helper.getWritableDatabase();
    }

    /** Removes the user's records of the attachment at this download URL. */
    public static void deleteByDownloadUrl(String downloadUrl, String nickId, String uid) {
        db().delete(TABLE, "downloadpath = ? AND nick_id = ? AND uid = ?", new String[]{downloadUrl, nickId, uid});
    }

    /** The user's finished download of the attachment at this URL, or null. */
    public static TAttachResult queryByDownloadUrl(String downloadUrl, String nickId, String uid) {
        try (android.database.Cursor c = db().query(TABLE, new String[]{"name", "path", "extension", "size"},
                "downloadpath = ? AND nick_id = ? AND uid = ? AND state = 1", new String[]{downloadUrl, nickId, uid},
                null, null, "_id DESC", "1")) {
            if (!c.moveToFirst()) {
                return null;
            }
            TAttachResult result = new TAttachResult();
            // The URL and the state 1 are already fixed by the query's conditions, so only the
            // other four values are read from the row.
            result.setDownloadpath(downloadUrl);
            result.setName(c.getString(0));
            result.setPath(c.getString(1));
            result.setExtension(c.getString(2));
            result.setSize(c.getString(3));
            result.setState(1);
            return result;
        }
    }

    /**
     * Returns the new row id, or -1 when SQLite rejects the row. No column except _id is unique,
     * so repeated inserts add further rows, and queryByDownloadUrl then takes the newest one.
     */
    public static long insert(TAttachResult result) {
        ContentValues values = new ContentValues();
        values.put("attach_id", result.getId());
        values.put("name", result.getName());
        values.put("downloadpath", result.getDownloadpath());
        values.put("extension", result.getExtension());
        values.put("size", result.getSize());
        values.put("downloadsize", result.getDownloadsize());
        values.put("path", result.getPath());
        values.put("nick_id", result.getNickID());
        values.put("uid", result.getUid());
        values.put("c_time", result.getcTime());
        values.put("pic", result.getPic());
        values.put("resouce_id", result.getResouceid());
        values.put("type", result.getType());
        // Only a state of 1 makes the row visible to queryByDownloadUrl.
        values.put("state", result.getState());
        return db().insert(TABLE, null, values);
    }

    private static final class Helper extends SQLiteOpenHelper {
        final Application app;

        Helper(Application app) {
            super(app, "xinsheng_attach.db", null, 1);
            this.app = app;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, attach_id INTEGER,"
                    + " name TEXT, downloadpath TEXT, extension TEXT, size TEXT, downloadsize TEXT, path TEXT,"
                    + " nick_id TEXT, uid TEXT, c_time TEXT, pic TEXT, resouce_id TEXT, type INTEGER, state INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
