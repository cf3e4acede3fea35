/*
 * Draws a separator as a single View inside a FrameLayout and resizes it on each refresh. Type 2
 * gets an 8dp height with a gap color; any other type gets 1px with a line color. Each color is
 * picked by ModeInfo day or night.
 */
package com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.huawei.it.xinsheng.lib.publics.R;
import com.huawei.it.xinsheng.lib.publics.publics.bean.LineBean;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;

import z.td.component.holder.base.BaseHolder;
import z.td.component.utils.ResourceUtil;

/** A separator: LineBean type 2 is a wide gap between boxes, any other a thin line. */
public class LineHolder extends BaseHolder<LineBean> {
    private View line;

    public LineHolder(Context context) {
        super(context);
    }

    @Override
    protected View initView() {
        FrameLayout root = new FrameLayout(mContext);
        line = new View(mContext);
        root.addView(line, new FrameLayout.LayoutParams(-1, 1));
        return root;
    }

    @Override
    protected void refreshView() {
        boolean gap = getData().getType() == 2;
        // The existing layout params are changed in place, so requestLayout() below is needed for
        // the new height to apply.
        line.getLayoutParams().height = gap ? ResourceUtil.dip2px(8) : 1;
        line.setBackgroundResource(gap ? (ModeInfo.isDay() ? R.color.list_gap_day : R.color.list_gap_night)
                : (ModeInfo.isDay() ? R.color.list_line_day : R.color.list_line_night));
        line.requestLayout();
    }
}
