package com.huawei.it.xinsheng.lib.publics.publics.nosql;

import android.app.ActivityThread;
import android.content.SharedPreferences;

/** A small persistent text store by key. */
public final class Cache {

    private Cache() {
    }

    private static SharedPreferences prefs() {
        return ActivityThread.currentApplication().getSharedPreferences("nosql_cache", 0);
    }

    /** The text kept under key, "" when there is none. */
    public static String get(String key) {
        return prefs().getString(key, "");
    }

    public static void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
