/*
 * Binds the user's own app list, where each item carries a remove badge shown only in edit mode.
 * Items are reordered or removed in response to drag and swipe callbacks. Binding row 0 also
 * triggers a one-time guide highlight on its icon.
 */
package com.huawei.it.xinsheng.app.more.adapter;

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

public class CustomAppNavAdapter extends BaseAppNavAdapter implements DragItemTouchCallback.OnItemTouchCallbackListener {

    public CustomAppNavAdapter(Context context, List<AppInfoBean> results) {
        super(context, results);
    }

    @Override
    public void onBindViewHolder(final AppNavItemViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        holder.iv_nav_edit.setImageResource(R.mipmap.more_ic_style_remove);
        if (isAction) {
            holder.iv_nav_edit.setVisibility(View.VISIBLE);
        } else {
            holder.iv_nav_edit.setVisibility(View.GONE);
        }
        // The feature is marked displayed before the post, so later rebinds of row 0 never queue
        // the guide again; post runs it on the UI thread after the current bind.
        if (position == 0 && !Feature.VER304_CHILD_APP.hasDisplayed()) {
            Feature.VER304_CHILD_APP.setDisplayed();
            holder.iv_nav_edit.post(new Runnable() {
                @Override
                public void run() {
                    new ImageLightGuideShowDecorator(holder.iv_nav_icon, R.mipmap.more_ic_sort, new LeadPagerCanvas(mContext), 2.0f, false)
                            .show(2);
                }
            });
        }
    }

    /**
     * Shifts the dragged item with adjacent swaps, keeping the order of everything between. Moving
     * from 1 to 3 swaps (1,2) then (2,3), so the item lands at 3 and the former items 2 and 3 move
     * up to 1 and 2. Returns false without notifying when mData is null.
     */
    @Override
    public boolean onMove(int fromPosition, int toPosition) {
        if (mData != null) {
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
        return false;
    }

    /**
     * Swipe deletes the row through the inherited remove.
     */
    @Override
    public void onSwiped(int position) {
        remove(position);
    }
}
