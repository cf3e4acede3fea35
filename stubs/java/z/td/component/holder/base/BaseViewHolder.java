/*
 * Stand-in for the in-house component framework (z.td.component), which no registry serves:
 * a short working replacement written from its callers in this module.
 */
package z.td.component.holder.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import z.td.component.protocol.publics.callback.IPerformPull;

/**
 * A list that a paged request (ZPageCallImpl) drives: its load states, its pull down to refresh
 * and its footer that asks for the next page.
 */
public abstract class BaseViewHolder {
    protected Context mContext;

    public BaseViewHolder(Context context) {
        mContext = context;
    }

    public abstract View getRootView();

    public void addSelf2View(ViewGroup parent) {
        parent.addView(getRootView());
    }

    /** Whether the list holds no item. */
    public abstract boolean isEmpty();

    public abstract void setStateLoading();

    public abstract void setStateSuccess();

    public abstract void setStateError(String msg);

    /** Gets the pulls (1 down, 2 up at the end of the list). */
    public abstract void setOnPullListener(IPerformPull listener);

    /** A page has come or failed: the refresh ends; hasMore lets the end of the list ask for more. */
    public abstract void onLoadComplete(boolean hasMore);

    public abstract void setFooterViewVisibility(int visibility);
}
