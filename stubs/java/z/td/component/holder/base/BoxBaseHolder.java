/*
 * Stand-in for the in-house component framework (z.td.component), which no registry serves:
 * a short working replacement written from its callers in this module.
 */
package z.td.component.holder.base;

import android.content.Context;
import android.view.View;

/**
 * A holder that loads its own content (refreshView, run by performRefresh). With
 * isAutoRefreshView it refreshes itself when its view is first attached to a window.
 */
public class BoxBaseHolder extends BaseHolder<Object> implements View.OnAttachStateChangeListener {
    private boolean isAutoRefreshView;
    private boolean listening;

    public BoxBaseHolder(Context context) {
        this(context, false);
    }

    public BoxBaseHolder(Context context, boolean isAutoRefreshView) {
        super(context);
        this.isAutoRefreshView = isAutoRefreshView;
    }

    @Override
    protected View initView() {
        return null;
    }

    @Override
    protected void refreshView() {
    }

    @Override
    public View getRootView() {
        View view = super.getRootView();
        if (!listening && view != null) {
            listening = true;
            view.addOnAttachStateChangeListener(this);
        }
        return view;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (isAutoRefreshView) {
            isAutoRefreshView = false;
            performRefresh();
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
