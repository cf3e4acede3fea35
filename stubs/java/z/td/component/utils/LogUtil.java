/*
 * Stand-in for the in-house component framework (z.td.component), which no registry serves:
 * a short working replacement written from its callers in this module.
 */
package z.td.component.utils;

import android.util.Log;

public final class LogUtil {

    private static final String TAG = "TdZ";

    private LogUtil() {
    }

    public static void $_sys(String msg) {
        Log.d(TAG, msg);
    }

    public static void $_sys(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void developerLog(String tag, String msg) {
        Log.d(tag, msg);
    }
}
