/*
 * Stores browse records in the t_history table of its own file, xinsheng_history.db, one row per
 * kind, id, user id and mask id, which together form the primary key. insert replaces that row
 * with a fresh time and carries over the saved place when none is given. isBrowsed checks that the
 * row exists, and getViewHisotrey looks across all kinds for the newest row of a card id that has
 * a saved place.
 */
package com.huawei.it.xinsheng.lib.publics.publics.manager.olddb;

import android.app.ActivityThread;
import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The local table of browse records (t_history): one per kind, id, user and mask. */
public final class THistoryistAdapter {

    static final String TABLE = "t_history";
    private static Helper helper;

    private THistoryistAdapter() {
    }

    private static synchronized SQLiteDatabase db() {
        Application app = ActivityThread.currentApplication();
        if (helper == null || helper.app != app) {
            helper = new Helper(app);
        }
        return helper.getWritableDatabase();
    }

    /** Records a browse now; a null historey keeps the place recorded before. */
    public static void insert(String type, String id, int uid, String maskId, String title, String info, String historey) {
        // The old place is read before the replace, because CONFLICT_REPLACE deletes the old row
        // and would lose it.
        if (historey == null) {
            historey = query(type, id, uid, maskId);
        }
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("tid", id);
        // uid is an int here but the column is TEXT, and the queries pass String.valueOf(uid), so
        // both sides compare as text.
        values.put("uid", uid);
        values.put("mask_id", maskId);
        values.put("title", title);
        values.put("info", info);
        values.put("historey", historey);
        values.put("time", System.currentTimeMillis());
        // Replacing on the primary key keeps one row per kind, id, user and mask; browsing again
        // refreshes the title, info and time.
        db().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Whether the user browsed it. */
    public static boolean isBrowsed(String type, String id, int uid, String maskId) {
        try (Cursor c = db().query(TABLE, new String[]{"tid"}, "type = ? AND tid = ? AND uid = ? AND mask_id = ?",
                new String[]{type, id, String.valueOf(uid), maskId}, null, null, null)) {
            return c.moveToFirst();
        }
    }

    /** Where the user left the card of this tid (JSON), or null. */
    public static String getViewHisotrey(String tid, int uid, String maskId) {
        // Type is not part of the filter, so a card browsed as both FORUM and CIRCLE yields the
        // place from whichever record has the later time.
        try (Cursor c = db().query(TABLE, new String[]{"historey"}, "tid = ? AND uid = ? AND mask_id = ? AND historey IS NOT NULL",
                new String[]{tid, String.valueOf(uid), maskId}, null, null, "time DESC", "1")) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    private static String query(String type, String id, int uid, String maskId) {
        try (Cursor c = db().query(TABLE, new String[]{"historey"}, "type = ? AND tid = ? AND uid = ? AND mask_id = ?",
                new String[]{type, id, String.valueOf(uid), maskId}, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    private static final class Helper extends SQLiteOpenHelper {
        final Application app;

        Helper(Application app) {
            super(app, "xinsheng_history.db", null, 1);
            this.app = app;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (type TEXT, tid TEXT, uid TEXT, mask_id TEXT, title TEXT, info TEXT,"
                    + " historey TEXT, time INTEGER, PRIMARY KEY (type, tid, uid, mask_id))");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
