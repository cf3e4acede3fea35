/*
 * Stand-in for the in-house component framework (z.td.component), which no registry serves:
 * a short working replacement written from its callers in this module.
 */
package z.td.component.holder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.huawei.it.xinsheng.lib.publics.R;
import com.huawei.it.xinsheng.lib.widget.pulltorefresh.PullToRefreshListView;

import z.td.component.holder.base.BoxBaseHolder;
import z.td.component.holder.base.ZShowView;

/**
 * The views of a pulled list: a pull-to-refresh ListView with a footer ("loading more") in a
 * ZShowView for its load states; the state's retry is told to onRetry.
 */
public class BoxPListViewHolder extends BoxBaseHolder {
    private PullToRefreshListView pullToRefreshListView;
    private TextView footerView;
    private ZShowView zShowView;
    private Runnable onRetry;

    public BoxPListViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View initView() {
        pullToRefreshListView = new PullToRefreshListView(mContext);
        footerView = new TextView(mContext);
        footerView.setGravity(Gravity.CENTER);
        footerView.setPadding(0, 30, 0, 30);
        footerView.setText(R.string.list_loading_more);
        footerView.setVisibility(View.GONE);
        pullToRefreshListView.getRefreshableView().addFooterView(footerView, null, false);
        zShowView = new ZShowView(mContext, pullToRefreshListView) {
            @Override
            public void onErrorRetry() {
                super.onErrorRetry();
                if (onRetry != null) {
                    onRetry.run();
                }
            }
        };
        return zShowView.getRootViewZshow();
    }

    public PullToRefreshListView getPullTorefreshListView() {
        getRootView();
        return pullToRefreshListView;
    }

    public TextView getFooterView() {
        getRootView();
        return footerView;
    }

    public ZShowView getZShowView() {
        getRootView();
        return zShowView;
    }

    public void setOnRetry(Runnable onRetry) {
        this.onRetry = onRetry;
    }
}
