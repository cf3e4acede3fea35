package com.huawei.it.xinsheng.lib.widget.newrefresh.interfaces;

import android.view.View;

/** The status part of a pull-to-refresh view: told each stage of a pull. */
public interface IRefreshStatus {
    /** Back to rest. */
    void reset();

    /** Pulled far enough: letting go refreshes. */
    void releaseToRefresh();

    /** Being pulled, not yet far enough. */
    void pullToRefresh();

    /** Refreshing. */
    void refreshing();

    /** The view that shows the status, or null when it is drawn elsewhere. */
    View toView();

    /** The pull so far, in pixels and as a part of the distance needed. */
    void pullProgress(float pullDistance, float pullProgress);
}
