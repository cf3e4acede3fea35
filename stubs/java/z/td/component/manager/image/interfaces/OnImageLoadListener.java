/*
 * Stand-in for the in-house component framework (z.td.component), which no registry serves:
 * a short working replacement written from its callers in this module.
 */
package z.td.component.manager.image.interfaces;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface OnImageLoadListener {
    void onLoadStart(String url, Drawable drawable);

    void onLoadError(String url, Drawable drawable, Throwable e);

    void onLoadComplete(String url, Drawable drawable, Bitmap bitmap);

    void onLoadCancel(String url, Drawable drawable);
}
