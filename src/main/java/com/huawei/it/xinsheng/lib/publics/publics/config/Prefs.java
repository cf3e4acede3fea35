package com.huawei.it.xinsheng.lib.publics.publics.config;

import android.app.ActivityThread;
import android.content.SharedPreferences;

/** The settings file of the config classes. */
final class Prefs {

    private Prefs() {
    }

    static SharedPreferences get(String name) {
        return ActivityThread.currentApplication().getSharedPreferences(name, 0);
    }
}
