/*
 * Vibrates the device for the given milliseconds, doing nothing when the vibrator service is
 * unavailable.
 */
package com.huawei.it.xinsheng.app.more.subapp.util;

import android.content.Context;
import android.os.Vibrator;

/**
 * 功能：震动工具类
 */
public class VibratorUtil {

    public static void vibrate(Context context, long milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(milliseconds);
        }
    }
}
