/*
 * Section holder for the user's own app list: it adds drag reordering when the adapter supports
 * the drag callback, a Manage/Complete toggle in the header, and touch handlers for taps and long
 * presses. In edit mode, a long press starts a drag and a tap removes the entry and reports the
 * deletion. Outside edit mode, a tap opens the module and a long press offers a shortcut. New data
 * is saved through MoreUtils and decides whether the grid or the empty hint is shown.
 */
package com.huawei.it.xinsheng.app.more.subapp.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.huawei.it.xinsheng.app.more.R;
import com.huawei.it.xinsheng.app.more.subapp.adapter.BaseAppNavAdapter;
import com.huawei.it.xinsheng.app.more.subapp.adapter.CustomAppNavAdapter;
import com.huawei.it.xinsheng.app.more.subapp.util.MoreUtils;
import com.huawei.it.xinsheng.app.more.subapp.util.VibratorUtil;
import com.huawei.it.xinsheng.lib.publics.app.publics.AppModuleInfoManager;
import com.huawei.it.xinsheng.app.more.bean.AppInfoBean;
import com.huawei.it.xinsheng.lib.publics.publics.config.UserInfo;
import com.huawei.it.xinsheng.lib.publics.publics.manager.hwa.HwaManager;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.ActivitySkipUtils;

import java.util.List;

import z.td.component.holder.helper.DragItemTouchCallback;
import z.td.component.holder.helper.OnRecyclerItemClickListener;
import z.td.component.utils.LogUtil;
import z.td.component.utils.ResourceUtil;

/**
 * 用途：我的工作导航
 */
public class CustomAppNavHolder extends BaseAppNavViewHolder {
    private IManageClickListener listener;

    public CustomAppNavHolder(Context context, IManageClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public BaseAppNavAdapter getAppNavAdapter() {
        return new CustomAppNavAdapter(mContext, results);
    }

    @Override
    public void initView4Other() {

        // 拖动事件
        if (mAdapter instanceof DragItemTouchCallback.OnItemTouchCallbackListener) {
            // itemTouchHelper is set only in this branch, and the edit-mode long press below
            // relies on it.
            DragItemTouchCallback itemTouchCallback = new DragItemTouchCallback((DragItemTouchCallback.OnItemTouchCallbackListener) mAdapter);
            itemTouchHelper = new ItemTouchHelper(itemTouchCallback);
            itemTouchHelper.attachToRecyclerView(mRecyclerView);
        }

        line_big.setVisibility(View.GONE);
        title.setText(ResourceUtil.getString(R.string.str_app_favorites));
        tv_action.setText(ResourceUtil.getString(R.string.str_manage));
        tv_action.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mRecyclerView) {
            @Override
            public void onLongClick(RecyclerView.ViewHolder vh) {
                super.onLongClick(vh);
                if (isAction) {
                    // Dragging starts only in edit mode, with a short vibration as feedback.
                    itemTouchHelper.startDrag(vh);//开始拖动
                    VibratorUtil.vibrate(mContext, 70);//长按震动
                }else{
                    // Outside edit mode, the long press reuses the adapter's shortcut prompt for
                    // the entry under the finger.
                    mAdapter.doCreateShortcut(mAdapter.getData().get(vh.getLayoutPosition()));
                }
            }

            @Override
            public boolean onItemClick(RecyclerView.ViewHolder vh) {
                // Any exception during lookup, reporting, removal or navigation is logged and
                // swallowed, and the tap still counts as handled.
                try {
                    AppInfoBean bean = mAdapter.getData().get(vh.getLayoutPosition());

                    if (isAction) {
                        HwaManager.get().performEvent(2047475861,
                                2047149336,
                                ResourceUtil.getString(2047149442),
                                new String[]{ResourceUtil.getString(2047149731), bean.getUrl()});

                        // The entry leaves the grid before the listener hears of it. The bean read
                        // above is passed because the position no longer maps to it.
                        mAdapter.remove(vh.getLayoutPosition());
                        appEditListener.onDeleteApp(bean);

                    } else {
                        HwaManager.get().performEvent(2047475861, 2047149424,
                                ResourceUtil.getString(2047149442),
                                new String[]{ResourceUtil.getString(2047149731), bean.getUrl()});

                        AppModuleInfoManager.skipAppModuleByData(mContext, bean);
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
                //游客 不允许操作
                if (UserInfo.isVisitor()) {
                    ActivitySkipUtils.customerLoginSkipVisitor(mContext);
                } else {
                    // Only the local flag and the label change here; the new state is passed on
                    // through onManageClick.
                    isAction = !isAction;
                    tv_action.setText(ResourceUtil.getString(isAction ? R.string.str_complete : R.string.str_manage));
                    if (null != listener) {
                        listener.onManageClick(isAction);
                    }
                }
            }
        });
    }

    @Override
    public void setViewData(List<AppInfoBean> data) {
        super.setViewData(data);
        // The list passed in is persisted on every call, before the visibility check.
        MoreUtils.saveAppFavourList(mContext, data);

        // A null or empty list hides the grid and shows the empty hint instead.
        if (data == null || data.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            tv_empty_tip.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            tv_empty_tip.setVisibility(View.GONE);
        }
    }

    @Override
    public void notifyEditChanged(boolean action) {
        // After the shared update, the header label follows the new mode, and emptiness is checked
        // again because taps in edit mode may have removed every entry.
        super.notifyEditChanged(action);
        tv_action.setText(ResourceUtil.getString(action ? R.string.str_complete : R.string.str_manage));

        refreshEmptyStatus();
    }

    /**
     * Uses the adapter's count rather than a passed list, so it reflects removals made by taps;
     * mAdapter must already exist.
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
     * Receives each toggle of the header action with the new mode; true means editing.
     */
    public interface IManageClickListener {
        /**
         * 管理状态
         */
        void onManageClick(boolean isAction);
    }
}
