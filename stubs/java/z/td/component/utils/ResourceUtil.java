/*
 * Stand-in for the in-house component framework (z.td.component), which no registry serves:
 * a short working replacement written from its callers in this module.
 */
package z.td.component.utils;

import android.app.ActivityThread;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

/** Resources of the application (with the library packages the host added). */
public final class ResourceUtil {

    private ResourceUtil() {
    }

    private static Context app() {
        return ActivityThread.currentApplication();
    }

    public static String getString(int id) {
        return app().getString(id);
    }

    public static String getString(int id, Object... args) {
        return app().getString(id, args);
    }

    public static String[] getStringArray(int id) {
        return app().getResources().getStringArray(id);
    }

    public static int getColor(int id) {
        return app().getResources().getColor(id);
    }

    public static float getDimension(int id) {
        return app().getResources().getDimension(id);
    }

    public static int getDimensionPixelOffset(int id) {
        return app().getResources().getDimensionPixelOffset(id);
    }

    public static Drawable getDrawable(int id) {
        return app().getResources().getDrawable(id);
    }

    public static int dip2px(float dp) {
        return (int) (dp * app().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static View inflate(Context context, int layoutId) {
        return View.inflate(context, layoutId, null);
    }
}
