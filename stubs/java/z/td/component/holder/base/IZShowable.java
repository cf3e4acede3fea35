/*
 * Stand-in for the in-house component framework (z.td.component), which no registry serves:
 * a short working replacement written from its callers in this module.
 */
package z.td.component.holder.base;

import android.view.View;

/**
 * A content view shown in one of the load states: loading, content (success), error, no network,
 * empty, or none of them.
 */
public interface IZShowable {
    /** Builds the root that holds the content and the state views; returns it. */
    View initView();

    View getRootViewZshow();

    View getContentView();

    int getCurrentState();

    void setStateLoading(boolean isShowLoadView);

    void setStateSuccess();

    void setStateError(String error);

    void setStateNoNetwork();

    void setStateEmpty();

    void setStateNone();

    void setEmptyDesString(String emptyDes);

    /** The error or no-network state was tapped. */
    void onErrorRetry();

    void onDisModeChangeZ(boolean isDay);
}
