package com.huawei.it.xinsheng.lib.publics.publics.config;

import android.content.SharedPreferences;

/** The signed-in user (the host signs in); user id 0 means a visitor. */
public final class UserInfo {

    private UserInfo() {
    }

    private static SharedPreferences prefs() {
        return Prefs.get("user_info");
    }

    public static int getUserId() {
        return prefs().getInt("userId", 0);
    }

    public static void putUserId(int userId) {
        prefs().edit().putInt("userId", userId).apply();
    }

    public static boolean isVisitor() {
        return getUserId() == 0;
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

    /** Why the user is banned from posting; empty when not banned. */
    public static String getBanReason() {
        return prefs().getString("banReason", "");
    }

    public static void putBanReason(String reason) {
        prefs().edit().putString("banReason", reason).apply();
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
