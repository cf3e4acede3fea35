/*
 * Binds the full app list: after the base binding, the edit badge shows cancel for added apps and
 * add otherwise, visible only in edit mode.
 */
package com.huawei.it.xinsheng.app.more.adapter;

import android.content.Context;
import android.view.View;

import com.huawei.it.xinsheng.app.more.R;
import com.huawei.it.xinsheng.app.more.bean.AppInfoBean;

import java.util.List;

public class AllAppNavAdapter extends BaseAppNavAdapter {

    public AllAppNavAdapter(Context context, List<AppInfoBean> results) {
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
        if (isAction) {
            holder.iv_nav_edit.setVisibility(View.VISIBLE);
        } else {
            holder.iv_nav_edit.setVisibility(View.GONE);
        }
        // Each rebind attaches a new listener holding this row's bean, so a long press offers
        // shortcut creation or removal for that app.
        holder.itemView.setOnLongClickListener(new InnerLongClickListener(mData.get(position)));
    }
}
