/*
 * Binds the user's group list like the full app list: the edit badge shows cancel for added
 * entries and add otherwise, and a long press offers a shortcut.
 */
package com.huawei.it.xinsheng.app.more.adapter;

import android.content.Context;
import android.view.View;

import com.huawei.it.xinsheng.app.more.R;
import com.huawei.it.xinsheng.app.more.bean.AppInfoBean;

import java.util.List;

public class MyGroupAppNavAdapter extends BaseAppNavAdapter {

    public MyGroupAppNavAdapter(Context context, List<AppInfoBean> results) {
        super(context, results);
    }

    @Override
    public void onBindViewHolder(AppNavItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (mData.get(position).isAdded()) {
            holder.iv_nav_edit.setImageResource(R.mipmap.more_ic_style_cancel);
        } else {
            holder.iv_nav_edit.setImageResource(R.mipmap.more_ic_style_add);
        }
        // Unlike the full list, entries with an empty type never show the badge, even in edit
        // mode.
        if (isAction && !mData.get(position).isEmptyData()) {
            holder.iv_nav_edit.setVisibility(View.VISIBLE);
        } else {
            holder.iv_nav_edit.setVisibility(View.GONE);
        }
        holder.itemView.setOnLongClickListener(new InnerLongClickListener(mData.get(position)));
    }
}
