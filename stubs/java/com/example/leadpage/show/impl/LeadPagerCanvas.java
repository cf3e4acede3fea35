/*
 * Stand-in for the lead-page (first-use guide) library, which no registry serves: a short working
 * replacement written from its callers in this module. A full-window overlay that dims everything
 * but a lit area and draws a guide image; a tap removes it.
 */
package com.example.leadpage.show.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

public class LeadPagerCanvas extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private RectF light = new RectF();
    private boolean oval;
    private Bitmap guide;
    private float guideLeft;
    private float guideTop;

    public LeadPagerCanvas(Context context) {
        super(context);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) getParent()).removeView(LeadPagerCanvas.this);
            }
        });
    }

    public void setLight(RectF light, boolean oval) {
        this.light = light;
        this.oval = oval;
        invalidate();
    }

    public void setGuide(Bitmap guide, float left, float top) {
        this.guide = guide;
        guideLeft = left;
        guideTop = top;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (oval) {
            path.addOval(light, Path.Direction.CW);
        } else {
            path.addRect(light, Path.Direction.CW);
        }
        paint.setColor(0xB3000000);
        canvas.drawPath(path, paint);
        if (guide != null) {
            canvas.drawBitmap(guide, guideLeft, guideTop, null);
        }
    }
}
