/*
 * Adapter for the user's group grid. After the shared binding, it chooses the edit badge image by
 * added state. The badge shows only in edit mode and only for entries that are not empty
 * placeholders. A long press opens the shortcut dialog.
 */
package com.huawei.it.xinsheng.app.more.subapp.adapter;

import android.content.Context;
import android.view.View;

import com.huawei.it.xinsheng.app.more.bean.AppInfoBean;

import java.util.List;

public class MyGroupAppNavAdapter extends BaseAppNavAdapter {

    public MyGroupAppNavAdapter(Context context, List<AppInfoBean> results) {
        super(context, results);
    }

    @Override
    public void onBindViewHolder(AppNavItemViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        if (mData.get(position).isAdded()) {
            holder.iv_nav_edit.setImageResource(2046951840);
        } else {
            holder.iv_nav_edit.setImageResource(2046951839);
        }

        if (!isAction || mData.get(position).isEmptyData()) {
            holder.iv_nav_edit.setVisibility(View.GONE);

        } else {
            holder.iv_nav_edit.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnLongClickListener(new InnerLongClickListener(mData.get(position)));
    }
}
