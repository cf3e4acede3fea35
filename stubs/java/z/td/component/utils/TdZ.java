/*
 * Stand-in for the in-house component framework (z.td.component), which no registry serves:
 * a short working replacement written from its callers in this module.
 */
package z.td.component.utils;

import android.app.ActivityThread;

import java.io.Closeable;
import java.io.IOException;

public final class TdZ {

    private TdZ() {
    }

    public static boolean isNetworkConnected() {
        return NetUtils.isNetworkConnected(ActivityThread.currentApplication());
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // nothing to do
            }
        }
    }

    public static String _Str(int id) {
        return ResourceUtil.getString(id);
    }
}
