package com.huawei.it.xinsheng.lib.publics.publics.config;

import android.content.SharedPreferences;

/** The sign-in state kept for the host: whether the user still has to go through the nickname guide. */
public final class LoginInfo {

    private LoginInfo() {
    }

    private static SharedPreferences prefs() {
        return Prefs.get("login_info");
    }

    public static void setIsNewUser(boolean isNewUser) {
        prefs().edit().putBoolean("isNewUser", isNewUser).apply();
    }
}
