package com.huawei.it.xinsheng.lib.publics.publics.config;

import android.content.SharedPreferences;

/** Day or night display: display mode 0 is day, 1 night; paper skin 1 day, 2 night. */
public final class ModeInfo {

    private ModeInfo() {
    }

    private static SharedPreferences prefs() {
        return Prefs.get("mode_info");
    }

    public static boolean isDay() {
        return prefs().getInt("disMode", 0) == 0;
    }

    public static void setDisMode(int mode) {
        prefs().edit().putInt("disMode", mode).apply();
    }

    public static void setPaperSkinMode(int mode) {
        prefs().edit().putInt("paperSkinMode", mode).apply();
    }
}
