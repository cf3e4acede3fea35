/*
 * Inflates the read_more bar once and routes every tap on the whole bar through
 * performHolderViewHandle, leaving the reaction to whatever handles holder events.
 */
package com.huawei.it.xinsheng.lib.publics.widget.commonhodler;

import android.content.Context;
import android.view.View;

import com.huawei.it.xinsheng.lib.publics.R;

import z.td.component.holder.base.BoxBaseHolder;

/** The "more" bar under a box; a tap tells the handler ("click"). isShowLine draws a line over it. */
public class ReadMoreHolder extends BoxBaseHolder {
    private final boolean isShowLine;

    public ReadMoreHolder(Context context, boolean isShowLine, boolean isAutoRefreshView) {
        super(context, isAutoRefreshView);
        this.isShowLine = isShowLine;
    }

    @Override
    protected View initView() {
        View view = inflate(R.layout.read_more);
        // The line's visibility is set only here at inflation; isShowLine is final, so it cannot
        // change later.
        view.findViewById(R.id.v_line).setVisibility(isShowLine ? View.VISIBLE : View.GONE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performHolderViewHandle("click", v);
            }
        });
        return view;
    }
}
