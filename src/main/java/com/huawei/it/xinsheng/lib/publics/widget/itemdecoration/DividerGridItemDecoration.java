/*
 * Reserves dividerWidth pixels right of and dividerHeight pixels below every grid item, then
 * paints one drawable into both gaps of each child the RecyclerView shows. Every item gets the
 * same offsets, whatever its position, the last column and row included.
 */
package com.huawei.it.xinsheng.lib.publics.widget.itemdecoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Leaves a gap right of and below each grid item and draws the divider in it. */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final int dividerHeight;
    private final int dividerWidth;

    public DividerGridItemDecoration(Drawable divider, int dividerHeight, int dividerWidth) {
        this.divider = divider;
        this.dividerHeight = dividerHeight;
        this.dividerWidth = dividerWidth;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The offsets go only right and bottom, so the grid's left and top edges get no gap.
        outRect.set(0, 0, dividerWidth, dividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The right strip runs dividerHeight past the child's bottom, filling the corner where
            // it meets the bottom strip.
            divider.setBounds(child.getRight(), child.getTop(), child.getRight() + dividerWidth, child.getBottom() + dividerHeight);
            divider.draw(c);
            divider.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + dividerHeight);
            divider.draw(c);
        }
    }
}
