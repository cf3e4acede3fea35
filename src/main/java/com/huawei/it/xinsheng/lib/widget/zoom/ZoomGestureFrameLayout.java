package com.huawei.it.xinsheng.lib.widget.zoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

/**
 * A frame that tells its listener of a two-finger pinch over its children: spreading the fingers
 * is a zoom out, pinching them together a zoom in. Each pinch is told once; the touches still go
 * on to the children.
 */
public class ZoomGestureFrameLayout extends FrameLayout {

    public interface IZoomGestureListener {
        void onZoomOut();

        void onZoomIn();
    }

    private static final float STEP = 1.25f;
    private IZoomGestureListener listener;
    private float scale = 1f;
    private final ScaleGestureDetector detector;

    public ZoomGestureFrameLayout(Context context) {
        this(context, null);
    }

    public ZoomGestureFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector d) {
                scale = 1f;
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector d) {
                scale *= d.getScaleFactor();
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector d) {
                if (listener == null) {
                    return;
                }
                if (scale >= STEP) {
                    listener.onZoomOut();
                } else if (scale <= 1 / STEP) {
                    listener.onZoomIn();
                }
            }
        });
    }

    public void setOnZoomGestureListener(IZoomGestureListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        detector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
