/*
 * Static factory for RecyclerView layout managers: the default vertical LinearLayoutManager, or a
 * grid with a column count the caller gives.
 */
package com.huawei.it.xinsheng.lib.publics.publics.xsutils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;

/** Layout managers of the app's RecyclerViews. */
public final class LayoutManagerFactory {

    private LayoutManagerFactory() {
    }

    public static LinearLayoutManager createLinearLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    /**
     * spanCount must be at least 1, since GridLayoutManager rejects smaller values.
     */
    public static GridLayoutManager createGridLayoutManager(Context context, int spanCount) {
        return new GridLayoutManager(context, spanCount);
    }
}
