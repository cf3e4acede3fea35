package com.huawei.it.xinsheng.lib.publics.widget.decorator;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import com.example.leadpage.show.impl.LeadPagerCanvas;

/**
 * A first-use guide over the window: the area of a view, scaled about its centre, stays lit
 * (oval or rectangle) while the rest is dimmed, and a guide image shows beside it.
 */
public class ImageLightGuideShowDecorator {
    private final View lightView;
    private final int imageRes;
    private final LeadPagerCanvas canvas;
    private final float lightScale;
    private final boolean isOval;

    public ImageLightGuideShowDecorator(View lightView, int imageRes, LeadPagerCanvas canvas, float lightScale, boolean isOval) {
        this.lightView = lightView;
        this.imageRes = imageRes;
        this.canvas = canvas;
        this.lightScale = lightScale;
        this.isOval = isOval;
    }

    /**
     * position: 1 puts the image above the lit area, 2 below it, anything else over its centre.
     * The overlay follows the view when the window is laid out again.
     */
    public void show(final int position) {
        final Bitmap image = BitmapFactory.decodeResource(lightView.getResources(), imageRes);
        canvas.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                place(image, position);
            }
        });
        place(image, position);
        ((ViewGroup) lightView.getRootView()).addView(canvas, -1, -1);
    }

    private void place(Bitmap image, int position) {
        int[] location = new int[2];
        lightView.getLocationInWindow(location);
        float centerX = location[0] + lightView.getWidth() / 2f;
        float centerY = location[1] + lightView.getHeight() / 2f;
        float halfWidth = lightView.getWidth() * lightScale / 2;
        float halfHeight = lightView.getHeight() * lightScale / 2;
        RectF light = new RectF(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
        float top = position == 1 ? light.top - image.getHeight() : position == 2 ? light.bottom : centerY - image.getHeight() / 2f;
        canvas.setLight(light, isOval);
        canvas.setGuide(image, Math.max(0, centerX - image.getWidth() / 2f), top);
    }
}
