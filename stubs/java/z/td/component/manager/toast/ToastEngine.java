/*
 * Stand-in for the in-house component framework (z.td.component), which no registry serves:
 * a short working replacement written from its callers in this module.
 */
package z.td.component.manager.toast;

import android.app.ActivityThread;
import android.widget.Toast;

/** Short toasts from anywhere, on the application context. */
public final class ToastEngine {

    private ToastEngine() {
    }

    public static void $(String msg) {
        Toast.makeText(ActivityThread.currentApplication(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void $(int resId) {
        $(ActivityThread.currentApplication().getString(resId));
    }
}
