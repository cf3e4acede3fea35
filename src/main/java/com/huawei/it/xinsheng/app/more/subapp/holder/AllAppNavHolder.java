/*
 * Section holder for the grid of all apps: it supplies an AllAppNavAdapter over the shared results
 * list, titles the section, and adds a touch-based item click handler. In edit mode, a tap adds
 * the entry through the edit listener unless it is already added or the listener reports the add
 * limit. Outside edit mode, a tap opens the app module.
 */
package com.huawei.it.xinsheng.app.more.subapp.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.huawei.it.xinsheng.app.more.R;
import com.huawei.it.xinsheng.app.more.subapp.adapter.AllAppNavAdapter;
import com.huawei.it.xinsheng.app.more.subapp.adapter.BaseAppNavAdapter;
import com.huawei.it.xinsheng.lib.publics.app.publics.AppModuleInfoManager;
import com.huawei.it.xinsheng.app.more.bean.AppInfoBean;
import com.huawei.it.xinsheng.lib.publics.publics.manager.hwa.HwaManager;

import z.td.component.holder.helper.OnRecyclerItemClickListener;
import z.td.component.utils.ResourceUtil;

/**
 * 用途：全部导航
 */
public class AllAppNavHolder extends BaseAppNavViewHolder {

    public AllAppNavHolder(Context context) {
        super(context);
    }

    @Override
    public BaseAppNavAdapter getAppNavAdapter() {
        return new AllAppNavAdapter(mContext, results);
    }

    @Override
    public void initView4Other() {
        title.setText(ResourceUtil.getString(R.string.str_app_all));
    }

    @Override
    protected void initListener() {
        super.initListener();
        mRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mRecyclerView) {
            @Override
            public boolean onItemClick(RecyclerView.ViewHolder vh) {
                int position = vh.getLayoutPosition();
                final AppInfoBean bean = mAdapter.getData().get(position);

                // Every tap is reported before the mode is checked, so both add taps and launch
                // taps are logged.
                HwaManager.get().performEvent(2047475861, 2047149310,
                        ResourceUtil.getString(2047149442),
                        new String[]{ResourceUtil.getString(2047149731), bean.getUrl()});

                if (isAction) {
                    // The listener is told before the bean is marked and the cell redrawn, so it
                    // still sees isAdded() as false. appEditListener must already be set before
                    // any edit-mode tap.
                    if (!bean.isAdded() && !appEditListener.isAddLimit()) {
                        appEditListener.onAddAPP(bean);
                        bean.setAdded();
                        mAdapter.notifyItemChanged(vh.getLayoutPosition());
                    }
                } else {
                    AppModuleInfoManager.skipAppModuleByData(mContext, bean);
                }
                return true;
            }
        });
    }
}
