/*
 * Stand-in for the in-house component framework (z.td.component), which no registry serves:
 * a short working replacement written from its callers in this module.
 */
package z.td.component.base;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

/** Base Activity that knows whether its onDestroy has run. */
public class BaseActivity extends FragmentActivity {
    private boolean isPerformOnDestroy;

    @Override
    protected void onDestroy() {
        isPerformOnDestroy = true;
        super.onDestroy();
    }

    public boolean isPerformOnDestroy() {
        return isPerformOnDestroy;
    }

    /** True once the context's Activity is destroyed (or finishing, for other Activities). */
    public static boolean isPerformOnDestroy(Context context) {
        if (context instanceof BaseActivity) {
            return ((BaseActivity) context).isPerformOnDestroy();
        }
        return context instanceof Activity && ((Activity) context).isFinishing();
    }
}
