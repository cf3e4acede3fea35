/*
 * Shows the full app grid in a titled section and handles taps on its items. The base class builds
 * the grid and gets this holder's adapter from getAppNavAdapter, built over the shared results
 * list. Each tap first records an analytics event. With edit mode on, the tap adds the app to the
 * favourites through the edit listener; with it off, the tap opens the app module.
 */
package com.huawei.it.xinsheng.app.more.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.huawei.it.xinsheng.app.more.R;
import com.huawei.it.xinsheng.app.more.adapter.AllAppNavAdapter;
import com.huawei.it.xinsheng.app.more.adapter.BaseAppNavAdapter;
import com.huawei.it.xinsheng.app.more.bean.AppInfoBean;
import com.huawei.it.xinsheng.lib.publics.app.publics.AppModuleInfoManager;
import com.huawei.it.xinsheng.lib.publics.publics.manager.hwa.HwaManager;

import z.td.component.holder.helper.OnRecyclerItemClickListener;
import z.td.component.utils.ResourceUtil;

/**
 * <p>
 * 所有应用项目
 * </p>
 */
public class AllAppNavHolder extends BaseAppNavViewHolder {
    public AllAppNavHolder(Context mContext) {
        super(mContext);
    }

    @Override
    public BaseAppNavAdapter getAppNavAdapter() {
        // The adapter is given the base class's results list, so the adapter and base start from
        // that list object.
        return new AllAppNavAdapter(mContext, results);
    }

    @Override
    public void initView4Other() {
        title.setText(ResourceUtil.getString(R.string.str_app_all));
    }

    @Override
    protected void initListener() {
        mRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mRecyclerView) {
            @Override
            public boolean onItemClick(RecyclerView.ViewHolder vh) {
                // The layout position indexes the adapter's data, so this relies on the adapter's
                // list order matching the order on screen.
                AppInfoBean mData = mAdapter.getData().get(vh.getLayoutPosition());
                HwaManager.get().performEvent(2047475853,
                        2047149094,
                        ResourceUtil.getString(2047149223),
                        ResourceUtil.getString(2047149492),
                        mData.getUrl());

                if (isAction) {
                    // In edit mode an app already marked added is ignored, and so is any app once
                    // the listener reports the add limit. Otherwise the app goes to the listener,
                    // is flagged added, and only its own row is rebound.
                    if (!mData.isAdded() && !appEditListener.isAddLimit()) {
                        appEditListener.onAddAPP(mData);
                        mData.setAdded();
                        mAdapter.notifyItemChanged(vh.getLayoutPosition());
                    }
                } else {
                    AppModuleInfoManager.skipAppModuleByData(mContext, mData);
                }
                return true;
            }
        });
    }

}
