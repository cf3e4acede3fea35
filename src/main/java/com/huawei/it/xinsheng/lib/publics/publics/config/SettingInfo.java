/*
 * Keeps the user's settings as booleans in the "setting_info" preferences file. The file is
 * fetched again through Prefs.get on every call, and a key never written reads as the default
 * given at its getter.
 */
package com.huawei.it.xinsheng.lib.publics.publics.config;

import android.content.SharedPreferences;

/** The user's settings. */
public final class SettingInfo {

    private SettingInfo() {
    }

    private static SharedPreferences prefs() {
        return Prefs.get("setting_info");
    }

    public static boolean hasShowShortcutDialog() {
        return prefs().getBoolean("hasShowShortcutDialog", false);
    }

    public static void putHasShowShortcutDialog(boolean shown) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following hasShowShortcutDialog() already sees the new value.
        prefs().edit().putBoolean("hasShowShortcutDialog", shown).apply();
    }

    public static boolean isShowPicture() {
        // Pictures count as shown when nothing has stored showPicture.
        return prefs().getBoolean("showPicture", true);
    }
}
