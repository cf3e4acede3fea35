/*
 * Backs the reorderable list of chosen apps: each bind sets the row's remove icon, shown only in
 * edit mode, and the first bind of row 0 shows the sort guide once. The drag callback calls onMove
 * while a row is dragged, which walks the item through mData by adjacent swaps, and onSwiped,
 * which drops the row through the base adapter's remove.
 */
package com.huawei.it.xinsheng.app.more.subapp.adapter;

import android.content.Context;
import android.view.View;

import com.example.leadpage.show.impl.LeadPagerCanvas;
import com.huawei.it.xinsheng.app.more.R;
import com.huawei.it.xinsheng.app.more.bean.AppInfoBean;
import com.huawei.it.xinsheng.lib.publics.publics.config.Feature;
import com.huawei.it.xinsheng.lib.publics.widget.decorator.ImageLightGuideShowDecorator;

import java.util.Collections;
import java.util.List;

import z.td.component.holder.helper.DragItemTouchCallback;

/**
 * Adapter for the chosen apps (My apps): rows can be dragged to reorder. The first row offers
 * the sort guide once.
 */
public class CustomAppNavAdapter extends BaseAppNavAdapter implements DragItemTouchCallback.OnItemTouchCallbackListener {

    public CustomAppNavAdapter(Context context, List<AppInfoBean> results) {
        super(context, results);
    }

    @Override
    public void onBindViewHolder(final AppNavItemViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // The icon and its visibility are set on every bind because holders are recycled, and a
        // reused row would otherwise keep the previous row's state.
        holder.iv_nav_edit.setImageResource(R.mipmap.more_ic_style_remove);
        if (isAction) {
            holder.iv_nav_edit.setVisibility(View.VISIBLE);
        } else {
            holder.iv_nav_edit.setVisibility(View.GONE);
        }
        // The flag is set before the guide is posted, so a later rebind of row 0 finds it
        // displayed and never queues a second guide.
        if (position == 0 && !Feature.VER304_CHILD_APP.hasDisplayed()) {
            Feature.VER304_CHILD_APP.setDisplayed();
            // Posting defers the guide until after this bind has returned, rather than building it
            // while the row is still being bound.
            holder.iv_nav_edit.post(new Runnable() {
                @Override
                public void run() {
                    new ImageLightGuideShowDecorator(holder.iv_nav_icon, R.mipmap.more_ic_sort, new LeadPagerCanvas(mContext), 2.0f, false)
                            .show(2);
                }
            });
        }
    }

    @Override
    public boolean onMove(int fromPosition, int toPosition) {
        if (mData != null) {
            // Adjacent swaps carry the dragged item step by step and shift the rows between by
            // one: moving 1 to 3 swaps (1,2) then (2,3), so the item lands at 3 and the old 2 and
            // 3 become 1 and 2. Equal positions run neither loop.
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(mData, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(mData, i, i - 1);
                }
            }
            notifyItemMoved(fromPosition, toPosition);
            return true;
        }
        // With no data there is nothing to reorder, and the drag is refused.
        return false;
    }

    @Override
    public void onSwiped(int position) {
        remove(position);
    }
}
