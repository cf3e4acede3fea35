/*
 * Shows the user's circles as an app grid and handles taps on them. In edit mode a tap adds the
 * circle to favourites through the edit listener, unless it is already added, is flagged
 * isEmptyData, or the add limit is reached. Outside edit mode an isEmptyData entry opens circle
 * recommendations, and any other entry opens that circle's home page with its param data and
 * title. Every path that acts records an analytics event first.
 */
package com.huawei.it.xinsheng.app.more.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.huawei.it.xinsheng.app.more.R;
import com.huawei.it.xinsheng.app.more.adapter.BaseAppNavAdapter;
import com.huawei.it.xinsheng.app.more.adapter.MyGroupAppNavAdapter;
import com.huawei.it.xinsheng.app.more.bean.AppInfoBean;
import com.huawei.it.xinsheng.lib.publics.publics.manager.hwa.HwaManager;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.ActivitySkipUtils;

import z.td.component.holder.helper.OnRecyclerItemClickListener;
import z.td.component.utils.ResourceUtil;

/**
 * <p>
 * 我的圈子应用管理
 * </p>
 */
public class MyGroupAppNavHolder extends BaseAppNavViewHolder {

    public MyGroupAppNavHolder(Context mContext) {
        super(mContext);
    }

    @Override
    public BaseAppNavAdapter getAppNavAdapter() {
        return new MyGroupAppNavAdapter(mContext, results);
    }

    @Override
    public void initView4Other() {
        title.setText(ResourceUtil.getString(R.string.str_app_groups));
    }

    @Override
    protected void initListener() {
        mRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mRecyclerView) {
            @Override
            public boolean onItemClick(RecyclerView.ViewHolder vh) {
                AppInfoBean mData = mAdapter.getData().get(vh.getLayoutPosition());
                if (isAction) {
                    // All three checks must pass. A blocked add records no event here, unlike
                    // AllAppNavHolder, which records its event before checking.
                    if (!mData.isAdded() && !mData.isEmptyData() && !appEditListener.isAddLimit()) {
                        HwaManager.get().performEvent(2047475853,
                                2047149136,
                                mData.getId(),
                                ResourceUtil.getString(2047149492),
                                mData.getUrl());
                        appEditListener.onAddAPP(mData);
                        // Flagged added and rebound, so a second tap on the same entry fails the
                        // first check.
                        mData.setAdded();
                        mAdapter.notifyItemChanged(vh.getLayoutPosition());
                    }
                } else {
                    // An isEmptyData entry goes to the recommendations screen instead, with an
                    // event that carries no id or url.
                    if (mData.isEmptyData()) {
                        HwaManager.get().performEvent(2047475853,
                                2047149204,
                                ResourceUtil.getString(2047149223));
                        ActivitySkipUtils.CircleRecommendFragmentSkip(mContext);
                    } else {
                        HwaManager.get().performEvent(2047475853,
                                2047149136,
                                mData.getId(),
                                ResourceUtil.getString(2047149492),
                                mData.getUrl());

                        // Reads getParam().data, so a non-empty entry needs a non-null param here.
                        ActivitySkipUtils.circleHomeSkip(mContext, mData.getParam().data, mData.getTitle(), "");
                    }
                }
                return true;
            }
        });
    }

}
