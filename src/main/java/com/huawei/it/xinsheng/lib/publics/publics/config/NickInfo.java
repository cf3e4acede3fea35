/*
 * Reads and writes the current mask id, and reads the face URL, in the nick_info preferences; each
 * getter answers an empty string when nothing is stored.
 */
package com.huawei.it.xinsheng.lib.publics.publics.config;

import android.content.SharedPreferences;

/** The user's current mask (nickname identity). */
public final class NickInfo {

    private NickInfo() {
    }

    private static SharedPreferences prefs() {
        return Prefs.get("nick_info");
    }

    public static String getMaskId() {
        return prefs().getString("maskId", "");
    }

    public static void putMaskId(String maskId) {
        prefs().edit().putString("maskId", maskId).apply();
    }

    public static String getFaceUrl() {
        return prefs().getString("faceUrl", "");
    }

    public static boolean isMyNick(String maskId) {
        // A null maskId answers false, since equals is called on the stored value.
        return getMaskId().equals(maskId);
    }
}
