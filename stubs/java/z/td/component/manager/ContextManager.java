/*
 * Stand-in for the in-house component framework (z.td.component), which no registry serves:
 * a short working replacement written from its callers in this module.
 */
package z.td.component.manager;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread. */
public final class ContextManager {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ContextManager() {
    }

    public static void doInMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static void doSomeDelayedTime(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }
}
