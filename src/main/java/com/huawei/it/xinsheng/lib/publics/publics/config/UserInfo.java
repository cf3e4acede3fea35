package com.huawei.it.xinsheng.lib.publics.publics.config;

import android.content.SharedPreferences;

/** The signed-in user (the host signs in); no user id means a visitor. */
public final class UserInfo {

    private UserInfo() {
    }

    private static SharedPreferences prefs() {
        return Prefs.get("user_info");
    }

    public static String getUserId() {
        return prefs().getString("userId", "");
    }

    public static void putUserId(String userId) {
        prefs().edit().putString("userId", userId).apply();
    }

    public static boolean isVisitor() {
        return getUserId().isEmpty();
    }

    public static String getUserName() {
        return prefs().getString("userName", "");
    }

    public static boolean isAdmin(boolean defaultValue) {
        return prefs().getBoolean("isAdmin", defaultValue);
    }

    public static void putIsAdmin(boolean admin) {
        prefs().edit().putBoolean("isAdmin", admin).apply();
    }

    /** The admin's patrol mode. */
    public static boolean getOpenAdminSwitch() {
        return prefs().getBoolean("openAdminSwitch", false);
    }

    /** The sort of card floors the user chose: 0 ascending, 1 descending. */
    public static int getUserCurrentDesc() {
        return prefs().getInt("currentDesc", 0);
    }

    public static void putUserCurrentDesc(int desc) {
        prefs().edit().putInt("currentDesc", desc).apply();
    }

    public static boolean isAllowDOnation() {
        return prefs().getBoolean("allowDonation", true);
    }
}
