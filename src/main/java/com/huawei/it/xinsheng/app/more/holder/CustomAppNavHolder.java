/*
 * Shows the user's favourite apps with a manage button that toggles edit mode. In edit mode, a
 * long press starts a drag through the ItemTouchHelper set up in initView4Other, and a tap removes
 * the app and reports it to the edit listener. Outside edit mode, a tap opens the app and a long
 * press asks the adapter to create a shortcut. setViewData also saves the list through MoreUtils
 * and switches between the grid and the empty tip. The manage button sends visitors to login
 * instead, and reports each toggle to the IManageClickListener passed to the constructor.
 */
package com.huawei.it.xinsheng.app.more.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.huawei.it.xinsheng.app.more.R;
import com.huawei.it.xinsheng.app.more.adapter.BaseAppNavAdapter;
import com.huawei.it.xinsheng.app.more.adapter.CustomAppNavAdapter;
import com.huawei.it.xinsheng.app.more.bean.AppInfoBean;
import com.huawei.it.xinsheng.app.more.util.MoreUtils;
import com.huawei.it.xinsheng.app.more.subapp.util.VibratorUtil;
import com.huawei.it.xinsheng.lib.publics.app.publics.AppModuleInfoManager;
import com.huawei.it.xinsheng.lib.publics.publics.config.UserInfo;
import com.huawei.it.xinsheng.lib.publics.publics.manager.hwa.HwaManager;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.ActivitySkipUtils;

import java.util.List;

import z.td.component.holder.helper.DragItemTouchCallback;
import z.td.component.holder.helper.OnRecyclerItemClickListener;
import z.td.component.utils.LogUtil;
import z.td.component.utils.ResourceUtil;

/**
 * <p>
 * 收藏或是管理应用
 * </p>
 */
public class CustomAppNavHolder extends BaseAppNavViewHolder {
    /**
     * May be null; the action button then skips the toggle callback.
     */
    private IManageClickListener listener;

    public CustomAppNavHolder(Context mContext, IManageClickListener listener) {
        super(mContext);
        this.listener = listener;
    }

    @Override
    public BaseAppNavAdapter getAppNavAdapter() {
        return new CustomAppNavAdapter(mContext, results);
    }

    @Override
    public void initView4Other() {
        // Dragging only works when the adapter implements the touch callback. Otherwise
        // itemTouchHelper stays null, and the long press in edit mode (initListener) depends on it.
        if (mAdapter instanceof DragItemTouchCallback.OnItemTouchCallbackListener) {
            DragItemTouchCallback itemTouchCallback = new DragItemTouchCallback((DragItemTouchCallback.OnItemTouchCallbackListener) mAdapter);
            itemTouchHelper = new ItemTouchHelper(itemTouchCallback);
            itemTouchHelper.attachToRecyclerView(mRecyclerView);
        }
        // Only this section hides line_big and shows tv_action, which starts with the manage
        // label.
        line_big.setVisibility(View.GONE);
        title.setText(ResourceUtil.getString(R.string.str_app_favorites));
        tv_action.setText(ResourceUtil.getString(R.string.str_manage));
        tv_action.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        mRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mRecyclerView) {
            @Override
            public void onLongClick(RecyclerView.ViewHolder vh) {
                super.onLongClick(vh);
                if (isAction) {
                    itemTouchHelper.startDrag(vh);
                    // Vibrates as feedback once the drag has started.
                    VibratorUtil.vibrate(mContext, 70L);
                } else {
                    // Outside edit mode a long press never drags; it passes the pressed app to the
                    // adapter's shortcut creation.
                    mAdapter.doCreateShortcut(mAdapter.getData().get(vh.getLayoutPosition()));
                }
            }

            @Override
            public boolean onItemClick(RecyclerView.ViewHolder vh) {
                try {
                    // 编辑状态下点击删除，否则打开对应应用
                    AppInfoBean mData = mAdapter.getData().get(vh.getLayoutPosition());
                    if (isAction) {
                        HwaManager.get().performEvent(2047475853, 2047149119,
                                ResourceUtil.getString(2047149223),
                                ResourceUtil.getString(2047149492),
                                mData.getUrl());
                        // The bean was read before removal, so the listener still gets the removed
                        // item after the adapter has dropped it.
                        mAdapter.remove(vh.getLayoutPosition());
                        appEditListener.onDeleteApp(mData);
                    } else {
                        HwaManager.get().performEvent(2047475853, 2047149206,
                                ResourceUtil.getString(2047149223),
                                ResourceUtil.getString(2047149492),
                                mData.getUrl());
                        AppModuleInfoManager.skipAppModuleByData(mContext, mData);
                    }
                } catch (Exception e) {
                    LogUtil.$_sys("---Exception---" + e.getMessage());
                }
                return true;
            }

        });

        tv_action.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Visitors cannot manage favourites; they are sent to login and edit mode stays
                // unchanged.
                if (UserInfo.isVisitor()) {
                    ActivitySkipUtils.customerLoginSkipVisitor(mContext);
                } else {
                    // Flips edit mode and the label here only. This handler does not update the
                    // adapter; that happens when notifyEditChanged is called.
                    isAction = !isAction;
                    tv_action.setText(ResourceUtil.getString(isAction ? R.string.str_complete : R.string.str_manage));

                    if (listener != null) {
                        listener.onManageClick(isAction);
                    }
                }
            }
        });
    }

    @Override
    public void setViewData(List<AppInfoBean> data) {
        // The adapter gets the list first, then the same list is saved, then visibility follows
        // it. A null or empty list shows the tip instead of the grid.
        super.setViewData(data);
        MoreUtils.saveAppFavourList(mContext, data);
        if (data == null || data.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            tv_empty_tip.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            tv_empty_tip.setVisibility(View.GONE);
        }
    }

    @Override
    public void notifyEditChanged(boolean isAction) {
        super.notifyEditChanged(isAction);
        // Keeps the label in step when edit mode is set from outside, and rechecks emptiness
        // because edit-mode removals may have emptied the grid.
        tv_action.setText(ResourceUtil.getString(isAction ? R.string.str_complete : R.string.str_manage));
        refreshEmptyStatus();
    }

    /**
     * Uses the adapter's count rather than a passed list, so it reflects removals made by taps.
     */
    public void refreshEmptyStatus() {
        if (mAdapter.getItemCount() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            tv_empty_tip.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            tv_empty_tip.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the new edit state each time a signed-in user presses the action button.
     */
    public interface IManageClickListener {
        void onManageClick(boolean isEdit);
    }

}
