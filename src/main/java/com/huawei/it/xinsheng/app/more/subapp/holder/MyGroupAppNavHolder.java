/*
 * Builds the "my groups" app navigation panel on top of BaseAppNavViewHolder, supplying its
 * adapter, its title text and the tap handling for the RecyclerView. Taps take one of two paths
 * depending on the inherited isAction flag: either adding the tapped app through appEditListener,
 * or opening a circle screen. Each path first reports an event through HwaManager before acting.
 */
package com.huawei.it.xinsheng.app.more.subapp.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.huawei.it.xinsheng.app.more.R;
import com.huawei.it.xinsheng.app.more.subapp.adapter.BaseAppNavAdapter;
import com.huawei.it.xinsheng.app.more.subapp.adapter.MyGroupAppNavAdapter;
import com.huawei.it.xinsheng.app.more.bean.AppInfoBean;
import com.huawei.it.xinsheng.lib.publics.publics.manager.hwa.HwaManager;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.ActivitySkipUtils;

import z.td.component.holder.helper.OnRecyclerItemClickListener;
import z.td.component.utils.ResourceUtil;

/**
 * 功能：我的社群应用导航
 */

public class MyGroupAppNavHolder extends BaseAppNavViewHolder {

    public MyGroupAppNavHolder(Context context) {
        super(context);
    }

    @Override
    public BaseAppNavAdapter getAppNavAdapter() {
        // The adapter wraps the inherited results list, so the holder and adapter read the same
        // data.
        return new MyGroupAppNavAdapter(mContext, results);
    }

    @Override
    public void initView4Other() {
        title.setText(ResourceUtil.getString(R.string.str_app_groups));
    }

    @Override
    protected void initListener() {
        super.initListener();

        // Tap handling is added on top of whatever listeners the superclass registers in its own
        // initListener.
        mRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mRecyclerView) {
            @Override
            public boolean onItemClick(RecyclerView.ViewHolder vh) {
                // The layout position indexes straight into the adapter's data, so the data order
                // must match the displayed rows.
                final AppInfoBean bean = mAdapter.getData().get(vh.getLayoutPosition());
                if (isAction) {
                    // Only real entries not already added can be added; placeholder entries and
                    // added ones are ignored when isAction is true.
                    if (!bean.isAdded() && !bean.isEmptyData()) {
                        // When appEditListener reports the add limit is reached, the tap does
                        // nothing.
                        if (!appEditListener.isAddLimit()) {
                            HwaManager.get().performEvent(2047475861,
                                    2047149353,
                                    bean.getId(),
                                    new String[]{ResourceUtil.getString(2047149731), bean.getUrl()});

                            appEditListener.onAddAPP(bean);
                            bean.setAdded();
                            // Marking the bean added before refreshing the row lets the redraw
                            // show its new state.
                            mAdapter.notifyItemChanged(vh.getLayoutPosition());
                        }
                    }
                } else {
                    // An empty placeholder entry opens the circle recommendation screen instead of
                    // a circle home.
                    if (bean.isEmptyData()) {
                        HwaManager.get().performEvent(2047475861,
                                2047149422,
                                ResourceUtil.getString(2047149442),
                                new String[]{});

                        ActivitySkipUtils.CircleRecommendFragmentSkip(mContext);
                    } else {
                        HwaManager.get().performEvent(2047475861,
                                2047149353,
                                bean.getId(),
                                new String[]{ResourceUtil.getString(2047149731), bean.getUrl()});

                        ActivitySkipUtils.circleHomeSkip(mContext,
                                bean.getParam().data,
                                bean.getTitle(),
                                "");
                    }
                }
                // Every tap is reported as handled, whichever branch ran.
                return true;
            }
        });
    }
}
