/*
 * Adapter for the full app grid. On top of the shared icon and title binding, it picks the edit
 * badge image from whether the entry is already added. It shows the badge only in edit mode and
 * opens the shortcut dialog on a long press.
 */
package com.huawei.it.xinsheng.app.more.subapp.adapter;

import android.content.Context;
import android.view.View;

import com.huawei.it.xinsheng.app.more.bean.AppInfoBean;

import java.util.List;

public class AllAppNavAdapter extends BaseAppNavAdapter {

    public AllAppNavAdapter(Context context, List<AppInfoBean> results) {
        super(context, results);
    }

    @Override
    public void onBindViewHolder(AppNavItemViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // 添加到工作状态
        if (mData.get(position).isAdded()) {
            holder.iv_nav_edit.setImageResource(2046951840);
        } else {
            holder.iv_nav_edit.setImageResource(2046951839);
        }

        // 编辑状态
        if (isAction) {
            holder.iv_nav_edit.setVisibility(View.VISIBLE);
        } else {
            holder.iv_nav_edit.setVisibility(View.GONE);
        }
        // Each bind makes a fresh listener that captures the entry at this position, so a recycled
        // view always acts on the item it currently shows.
        holder.itemView.setOnLongClickListener(new InnerLongClickListener(mData.get(position)));
    }
}
