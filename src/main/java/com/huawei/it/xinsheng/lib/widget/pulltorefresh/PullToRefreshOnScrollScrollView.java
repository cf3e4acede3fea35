/*
 * Supplies an OnScrollScrollView as the pulled view and lets a pull start only while it is
 * scrolled to its very top.
 */
package com.huawei.it.xinsheng.lib.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.huawei.it.xinsheng.lib.widget.view.OnScrollScrollView;

/** A pull-to-refresh OnScrollScrollView. */
public class PullToRefreshOnScrollScrollView extends PullToRefreshBase<OnScrollScrollView> {

    public PullToRefreshOnScrollScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected OnScrollScrollView createRefreshableView(Context context, AttributeSet attrs) {
        // Built with null attributes, so the XML attributes stay with the outer layout.
        return new OnScrollScrollView(context, null);
    }

    @Override
    protected boolean isReadyForPullStart() {
        return getRefreshableView().getScrollY() == 0;
    }
}
