package com.huawei.it.xinsheng.lib.publics.publics.base;

import android.app.Activity;
import android.content.Context;

/** Facts about the screen the app runs on. */
public class ScreenManager {

    /** True when the app runs in a split (magic window) mode of a large screen. */
    public static boolean isInMagicWindow(Context context) {
        return context.getResources().getConfiguration().toString().contains("hw-magic-windows");
    }

    public static boolean isPad(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** orientation: an ActivityInfo.SCREEN_ORIENTATION_* value. */
    public static void setOrientation(Context context, int orientation) {
        if (context instanceof Activity) {
            ((Activity) context).setRequestedOrientation(orientation);
        }
    }
}
