/*
 * Stand-in for the in-house component framework (z.td.component), which no registry serves:
 * a short working replacement written from its callers in this module.
 */
package z.td.component.manager.image.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import z.td.component.manager.image.interfaces.OnImageLoadListener;

/** Loads images by URL with Glide. */
public final class ImageEngine {

    private static final ImageEngine INSTANCE = new ImageEngine();

    public static ImageEngine get() {
        return INSTANCE;
    }

    public void displayImage(Context context, ImageView view, String url) {
        Glide.with(context).load(url).into(view);
    }

    public void displayImage(Context context, String url, SimpleTarget<Bitmap> target) {
        Glide.with(context).load(url).asBitmap().into(target);
    }

    public void displayImage(Context context, final String url, final OnImageLoadListener listener) {
        Glide.with(context).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                listener.onLoadStart(url, placeholder);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                listener.onLoadCancel(url, placeholder);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                listener.onLoadError(url, errorDrawable, e);
            }

            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                listener.onLoadComplete(url, null, bitmap);
            }
        });
    }
}
