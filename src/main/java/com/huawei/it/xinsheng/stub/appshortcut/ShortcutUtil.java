package com.huawei.it.xinsheng.stub.appshortcut;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

import java.util.Collections;

/**
 * Home-screen shortcuts to apps of the More page, pinned through the ShortcutManager under the
 * app's title. A shortcut opens the host with the action APP_SHORTCUT and the app's bean as JSON
 * in the extra "data".
 */
public class ShortcutUtil {
    public static final String APP_SHORTCUT = "com.huawei.it.xinsheng.action.APP_SHORTCUT";

    private static ShortcutManager manager(Context context) {
        return context.getSystemService(ShortcutManager.class);
    }

    public static boolean isShortcutExits(Context context, String title) {
        for (ShortcutInfo info : manager(context).getPinnedShortcuts()) {
            if (info.getId().equals(title) && info.isEnabled()) {
                return true;
            }
        }
        return false;
    }

    public static void createShortcut(Context context, String title, Bitmap icon, String data) {
        Intent intent = new Intent(APP_SHORTCUT).setPackage(context.getPackageName()).putExtra("data", data);
        manager(context).requestPinShortcut(new ShortcutInfo.Builder(context, title)
                .setShortLabel(title)
                .setIcon(Icon.createWithBitmap(icon))
                .setIntent(intent)
                .build(), null);
    }

    /** Takes the shortcut off the home screen (the launcher drops or greys out a disabled one). */
    public static void delShortcut(Context context, String title) {
        manager(context).disableShortcuts(Collections.singletonList(title));
    }
}
