/*
 * A plain ScrollView, adding nothing; PullToRefreshOnScrollScrollView builds one as its pulled
 * view.
 */
package com.huawei.it.xinsheng.lib.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** The scroll view of PullToRefreshOnScrollScrollView. */
public class OnScrollScrollView extends ScrollView {

    public OnScrollScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
