/*
 * Shows a load-more footer with a progress view and a label inside a given FrameLayout. The
 * constructor adds the root view to that container at once, so after that the footer is driven by
 * visibility and content alone. removeFootView hides it without keeping its space, and hidFootView
 * hides it but keeps its space. setRefreshing shows the loading label and starts the progress
 * animation. setError shows a message chosen by network connectivity and hides the progress.
 */
package com.huawei.it.xinsheng.app.more.holder;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import z.td.component.holder.base.BoxBaseHolder;
import z.td.component.utils.NetUtils;
import z.td.component.utils.TdZ;

/**
 * <p>
 * 加载更多布局
 * </p>
 */

public class FootViewHolder extends BoxBaseHolder {
    private View footView;
    private View progress;
    private TextView label;
    private FrameLayout mContain;
    private boolean isAdd = false;

    public FootViewHolder(Context context, FrameLayout mContain) {
        super(context);
        this.mContain = mContain;
        mContain.addView(getRootView());
    }

    @Override
    protected View initView() {
        footView = View.inflate(mContext, 1191378956, null);
        progress = footView.findViewById(1191641125);
        label = (TextView) footView.findViewById(1191641126);
        return footView;
    }

    public void addFootView() {
    }

    public void removeFootView() {
        addFootView();
        footView.setVisibility(View.GONE);
    }

    public void hidFootView() {
        addFootView();
        footView.setVisibility(View.INVISIBLE);
    }

    public void setRefreshing() {
        addFootView();
        footView.setVisibility(View.VISIBLE);
        label.setText(TdZ._Str(1191444503));

        ((AnimationDrawable) progress.getBackground()).start();
        progress.setWillNotDraw(false);
        progress.setVisibility(View.VISIBLE);
    }

    public void setError() {
        addFootView();
        footView.setVisibility(View.VISIBLE);
        // With no network connection one message is shown, otherwise a different one; the progress
        // view is hidden but its animation is not stopped here.
        if (!NetUtils.isNetworkConnected(mContext)) {
            label.setText(TdZ._Str(1191444493));
        } else {
            label.setText(TdZ._Str(1191444500));
        }
        progress.setVisibility(View.INVISIBLE);
    }
}
