/*
 * Fills a row with one equal-width TextView for each ViewPager page title and paints a 1dp
 * underline and a 3dp indicator under the current tab. setViewPager must come first: it hooks a
 * page listener and builds the tabs, and the rebuild reads the pager. That listener stores the
 * page position and scroll fraction that onDraw reads to slide the indicator, recolours the tabs
 * when a page is selected, and passes every event on to the delegate. Tapping a tab sets the
 * pager's current item.
 */
package com.huawei.it.xinsheng.lib.publics.widget.viewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The tabs of a ViewPager (its page titles) in a row that shares the width: tapping a tab shows
 * its page; an indicator under the tab follows the pages, over a thin underline. Its first child
 * is the row of tab TextViews.
 */
public class CustomPagerSlidingTabScrip extends HorizontalScrollView {
    /**
     * The only child of the scroll view; onDraw reads the tabs' left and right edges from it.
     */
    private final LinearLayout tabsContainer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    /**
     * Set by setOnPageChangeListener. It gets every page event after this view has handled it, so
     * callers never register on the pager themselves.
     */
    private ViewPager.OnPageChangeListener delegate;
    /**
     * The page at or left of the current scroll, and how far (0 to 1) the scroll has moved toward
     * the next page.
     */
    private int currentPosition;
    private float currentOffset;
    private int textColor = Color.parseColor("#666666");
    private int selectedTextColor;
    private int indicatorColor = Color.parseColor("#ff8833");
    private int underlineColor = Color.parseColor("#1a000000");

    public CustomPagerSlidingTabScrip(Context context) {
        this(context, null);
    }

    public CustomPagerSlidingTabScrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Together with the tabs' zero width and weight 1, fillViewport stretches the row to the
        // view's width so each tab gets an equal share.
        setFillViewport(true);
        // A HorizontalScrollView skips onDraw by default, so without this line neither the
        // underline nor the indicator would be drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(-1, -1));
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Each scroll frame redraws so the indicator tracks the finger. The colours change
                // only when a page is selected.
                currentPosition = position;
                currentOffset = positionOffset;
                invalidate();
                if (delegate != null) {
                    delegate.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // The offset is reset so the indicator snaps to the selected tab rather than
                // keeping a stale fraction.
                currentOffset = 0;
                updateTabColors();
                if (delegate != null) {
                    delegate.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (delegate != null) {
                    delegate.onPageScrollStateChanged(state);
                }
            }
        });
        notifyDataSetChanged();
    }

    /** Builds the tabs again from the pager's titles. */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        // With no adapter the row is left empty, and onDraw then draws only the underline.
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            // A final copy of the index, so each tab's click handler sets its own page.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setMaxLines(1);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, -1, 1));
        }
        // Syncs the highlight to the pager, since rebuilding may happen after the pager has
        // already moved.
        currentPosition = pager.getCurrentItem();
        updateTabColors();
    }

    /**
     * The tab at currentPosition takes selectedTextColor unless that is 0, which means no selected
     * colour is set; every other tab takes textColor.
     */
    private void updateTabColors() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(
                    i == currentPosition && selectedTextColor != 0 ? selectedTextColor : textColor);
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        delegate = listener;
    }

    public void setTextColor(int color) {
        textColor = color;
        updateTabColors();
    }

    public void setTextColorResource(int resId) {
        setTextColor(getResources().getColor(resId));
    }

    /** The colour of the current tab's text (0: as the others). */
    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        updateTabColors();
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    public void setIndicatorColorResource(int resId) {
        setIndicatorColor(getResources().getColor(resId));
    }

    public void setUnderlineColorResource(int resId) {
        underlineColor = getResources().getColor(resId);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        float density = getResources().getDisplayMetrics().density;
        paint.setColor(underlineColor);
        // The underline is one dp high (density pixels) and spans the whole tab row, not only the
        // visible width.
        canvas.drawRect(0, height - density, tabsContainer.getWidth(), height, paint);
        // Before any tab exists there is no child at this index, so the indicator is skipped.
        View tab = tabsContainer.getChildAt(currentPosition);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabsContainer.getChildAt(currentPosition + 1);
        if (next != null && currentOffset > 0) {
            // Interpolates both edges toward the next tab. For a tab at 0–100, a next tab at
            // 100–200 and an offset of 0.25, the bar spans 25–125.
            left += currentOffset * (next.getLeft() - left);
            right += currentOffset * (next.getRight() - right);
        }
        paint.setColor(indicatorColor);
        // The indicator is three dp high and painted over the bottom of the underline.
        canvas.drawRect(left, height - 3 * density, right, height, paint);
    }
}
