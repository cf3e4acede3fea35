package com.huawei.it.xinsheng.lib.publics.publics.config;

import android.content.SharedPreferences;

/** Features whose one-time guides or tips are remembered once shown (also per user key). */
public enum Feature {
    VER304_CHILD_APP,
    INVITE_FRIEND;

    private static SharedPreferences prefs() {
        return Prefs.get("feature");
    }

    public boolean hasDisplayed() {
        return getDisplayed("");
    }

    public void setDisplayed() {
        setDisplayed("");
    }

    public boolean getDisplayed(String key) {
        return prefs().getBoolean(name() + key, false);
    }

    public void setDisplayed(String key) {
        prefs().edit().putBoolean(name() + key, true).apply();
    }
}
