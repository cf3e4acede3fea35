/*
 * Shows three app lists (favourites, all apps and the user's groups), fetched from the server in
 * one request, and lets the user edit the favourites. The first load and every pull-to-refresh
 * send the same page-1 request; success fills the three holders from m_obj and failure empties
 * them and shows an error or no-network state. Manage mode snapshots m_obj into m_objCopy,
 * disables pull-to-refresh and switches every holder to edit mode. Leaving manage mode posts the
 * favourites to the server, while cancelling restores the snapshot. A local broadcast receiver
 * reloads the list whenever a matching broadcast arrives.
 */
package com.huawei.it.xinsheng.app.more.subapp;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.it.xinsheng.app.more.R;
import com.huawei.it.xinsheng.app.more.subapp.holder.AllAppNavHolder;
import com.huawei.it.xinsheng.app.more.subapp.holder.BaseAppNavViewHolder;
import com.huawei.it.xinsheng.app.more.subapp.holder.CustomAppNavHolder;
import com.huawei.it.xinsheng.app.more.subapp.holder.MyGroupAppNavHolder;
import com.huawei.it.xinsheng.app.more.subapp.util.MoreUtils;
import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseFragment;
import com.huawei.it.xinsheng.app.more.bean.AppInfoBean;
import com.huawei.it.xinsheng.app.more.bean.MoreMainResultObject;
import com.huawei.it.xinsheng.lib.publics.publics.config.UrlController;
import com.huawei.it.xinsheng.lib.publics.publics.manager.hwa.HwaManager;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.ActivitySkipUtils;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.XsActionBarHolder;
import com.huawei.it.xinsheng.lib.publics.widget.dialog.DialogUtil;
import com.huawei.it.xinsheng.lib.publics.widget.dialog.UploadProgressDialog;
import com.huawei.it.xinsheng.lib.widget.pulltorefresh.PullToRefreshBase;
import com.huawei.it.xinsheng.lib.widget.pulltorefresh.PullToRefreshOnScrollScrollView;
import com.huawei.it.xinsheng.lib.widget.view.OnScrollScrollView;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import z.td.component.holder.base.IZShowable;
import z.td.component.holder.base.ZShowView;
import z.td.component.manager.toast.ToastEngine;
import z.td.component.protocol.ProtocolEngine;
import z.td.component.protocol.publics.callback.impl.ZBaseCallImpl;
import z.td.component.protocol.publics.protocol.IProtNetAble;
import z.td.component.protocol.publics.widget.RequestBody;
import z.td.component.utils.ResourceUtil;
import z.td.component.utils.TdZ;

public class MoreFragment extends AppBaseFragment implements CustomAppNavHolder.IManageClickListener, BaseAppNavViewHolder.IAppEditListener {

    /**
     * Upper bound on favourites, copied into appNum and enforced by isAddLimit.
     */
    private static final int defaultAppNum = 10;
    private ViewGroup contentContain;
    private CustomAppNavHolder customHolder;
    private MyGroupAppNavHolder myGroupAppHolder;
    private AllAppNavHolder allAppHolder;

    private View rootView;
    private PullToRefreshOnScrollScrollView refreshView;
    private XsActionBarHolder xsActionBarHolder;
    private Activity mContext;
    private ZBaseCallImpl<MoreMainResultObject> zPageCall;
    /**
     * Replaced by each successful response and edited in place by onAddAPP and onDeleteApp while
     * managing.
     */
    private MoreMainResultObject m_obj = new MoreMainResultObject();
    /**
     * Snapshot taken when manage mode starts, so onCancelManage can restore it.
     */
    private MoreMainResultObject m_objCopy;

    /**
     * Sent as the limit with page 1, so the whole list arrives in one request.
     */
    private int mPageLimitNum = 9999;
    private int appNum = defaultAppNum;
    private IProtNetAble<MoreMainResultObject> protocol;
    /**
     * When true, the next request shows loading with the content hidden; onRequestPre clears it,
     * and processError sets it again.
     */
    private boolean isHideContent = false;
    private IZShowable isShowable;
    private BroadcastReceiver joinInOutReceiver;
    private LocalBroadcastManager mLbcManager;
    private UploadProgressDialog mProDialog;

    @Override
    protected View initContentView(Bundle savedInstanceState) {
        mContext = getActivityZ();
        rootView = View.inflate(mContext, R.layout.fragment_more, null);

        FrameLayout fl_contain_title = (FrameLayout)rootView.findViewById(R.id.fl_contain_title);

        xsActionBarHolder = new XsActionBarHolder(this);
        xsActionBarHolder.addSelf2View(fl_contain_title);

        ViewGroup.LayoutParams layoutParams = xsActionBarHolder.activityTitleTv.getLayoutParams();
        // The title text fills the action bar height.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        xsActionBarHolder.activityTitleTv.setLayoutParams(layoutParams);

        refreshView = (PullToRefreshOnScrollScrollView)rootView.findViewById(R.id.refreshView);
        contentContain =(ViewGroup)rootView.findViewById(R.id.ll_all_container);
        FrameLayout customContain = (FrameLayout)rootView.findViewById(R.id.fl_custom);
        FrameLayout allAppContain = (FrameLayout)rootView.findViewById(R.id.fl_app_nav);
        FrameLayout groupContain = (FrameLayout)rootView.findViewById(R.id.fl_group);

        customHolder = new CustomAppNavHolder(mContext, this);
        customContain.addView(customHolder.getRootView());
        customHolder.setAppEditListener(this);

        allAppHolder = new AllAppNavHolder(mContext);
        allAppContain.addView(allAppHolder.getRootView());
        allAppHolder.setAppEditListener(this);

        myGroupAppHolder = new MyGroupAppNavHolder(mContext);
        groupContain.addView(myGroupAppHolder.getRootView());
        myGroupAppHolder.setAppEditListener(this);

        this.setRefreshViewEnable(true);

        // Wraps rootView in a view that can switch between loading, error, empty and success
        // states; retrying from the error state starts the refresh indicator.
        this.isShowable = new ZShowView(mContext, rootView) {
            public void onErrorRetry() {
                super.onErrorRetry();
                MoreFragment.this.refreshView.setRefreshing(true);
            }
        };

        xsActionBarHolder.activityTitleTv.setText(ResourceUtil.getString(2047148893));

        // The wrapper is returned rather than rootView, so the state views can cover the content.
        return this.isShowable.getRootViewZshow();
    }

    protected boolean isPreview() {
        return true;
    }

    /**
     * Only pull-from-start is allowed; manage mode turns pulling off so a reload cannot replace
     * edited data.
     */
    private void setRefreshViewEnable(boolean enable) {
        this.refreshView.setMode(enable ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.DISABLED);
    }

    @Override
    protected void initViewData() {
        this.mLbcManager = LocalBroadcastManager.getInstance(this.getActivity());
        // Makes the first request show the full loading state.
        this.isHideContent = true;
        this.protocol = ProtocolEngine.get().getNetProtocol(this.mContext);
        this.zPageCall = new ZBaseCallImpl<MoreMainResultObject>(MoreMainResultObject.class) {
            public void onResponseClass(@NonNull MoreMainResultObject response) {
                super.onResponseClass(response);
                MoreFragment.this.processSuccess(response);
            }

            public void onErrorResponse(int code, @NonNull String msg) {
                super.onErrorResponse(code, msg);
                MoreFragment.this.processError(msg);
            }

            // The first request, and the first one after an error, passes true; later refreshes
            // pass false because the flag is cleared here.
            public void onRequestPre() {
                super.onRequestPre();
                MoreFragment.this.isShowable.setStateLoading(MoreFragment.this.isHideContent);
                MoreFragment.this.isHideContent = false;
            }

            // Ends the refresh indicator once the request has finished.
            public void onRequestAfter() {
                super.onRequestAfter();
                MoreFragment.this.refreshView.onRefreshComplete();
            }
        };

        // Same request as loadNet, sent once the callback is ready.
        protocol.setReqUrl(UrlController.getPHPUrlByFormat("mobile", "AppCommend", "apps", new String[]{"p", "1", "limit", "" + mPageLimitNum}))
            .setListener(zPageCall).loadData();
    }

    /**
     * Gives each holder an empty list and hides the container; fillNavView makes it visible again.
     */
    private void hideContentView() {
        customHolder.setViewData(Collections.<AppInfoBean>emptyList());
        allAppHolder.setViewData(Collections.<AppInfoBean>emptyList());
        myGroupAppHolder.setViewData(Collections.<AppInfoBean>emptyList());
        contentContain.setVisibility(View.GONE);
    }

    private void processError(String msg) {
        // Ensures that the next request hides the content while loading.
        this.isHideContent = true;
        this.hideContentView();
        // The connection state decides between a message-bearing error view and the no-network
        // view.
        if(TdZ.isNetworkConnected()) {
            this.isShowable.setStateError(msg);
        } else {
            this.isShowable.setStateNoNetwork();
        }
    }

    private void processSuccess(MoreMainResultObject response) {
        // Ignores responses that arrive after the fragment has left its activity.
        if(this.isAdded()) {
            this.m_obj = response;
            this.fillNavView();
            // Empty only if all three lists have size 0; for example sizes 0, 0, 0 show the empty
            // state, while 0, 2, 0 stay in the success state set just before.
            boolean isEmpty = response.result.getMyCircle().size() == 0 && response.result.getFavourites().size() == 0 && response.result.getApp().size() == 0;
            this.isShowable.setStateSuccess();
            if(isEmpty) {
                this.isShowable.setStateEmpty();
            }

        }
    }

    private void fillNavView() {
        // Undoes the GONE set by hideContentView.
        this.contentContain.setVisibility(View.VISIBLE);
        this.customHolder.setViewData(this.m_obj.result.getFavourites());
        this.allAppHolder.setViewData(this.m_obj.result.getApp());
        this.myGroupAppHolder.setViewData(this.m_obj.result.getMyCircle());
    }

    private void loadNet() {
        // protocol is null until initViewData has run, so the broadcast receiver or a pull cannot
        // load before then.
        if (this.protocol != null) {
            this.protocol.setReqUrl(UrlController.getPHPUrlByFormat("mobile", "AppCommend", "apps", new String[]{"p", "1", "limit", "" + mPageLimitNum}))
                .setListener(zPageCall).loadData();
        }
    }

    protected void initViewListener() {
        // Registers once; onDestroyView clears the field so a recreated view registers again.
        if (this.joinInOutReceiver == null) {
            this.rigsterBroadCastReceiver();
        }

        this.refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<OnScrollScrollView>() {
            public void onPullDownToRefresh(PullToRefreshBase<OnScrollScrollView> refreshView) {
                MoreFragment.this.loadNet();
                // Pulling down reloads the list and reports an event and a page view through
                // HwaManager.
                HwaManager.get().performEvent(2047475861,
                    2047149616, "");
                HwaManager.get().performPv(2047475861);
            }

            public void onPullUpToRefresh(PullToRefreshBase<OnScrollScrollView> refreshView) {
            }
        });

        xsActionBarHolder.openActivityRightTwoAction(new View.OnClickListener() {
            public void onClick(View v) {
                HwaManager.get().performEvent(2047475861, 2047149416, "");
                // The right-hand action opens search with an empty query.
                ActivitySkipUtils.searchSkip(MoreFragment.this.getActivity(), "");
            }
        });

    }

    protected void onCancelManage() {
        HwaManager.get().performPv(2047475861);
        // Takes a copy of the snapshot, so edits made in a later manage session cannot change it;
        // nothing is posted to the server.
        this.m_obj = this.m_objCopy.copy();
        this.setRefreshViewEnable(true);
        this.notifyEditChanged(false);
        this.fillNavView();
    }

    /**
     * true enters manage mode, and false saves and leaves it.
     */
    public void onManageClick(boolean action) {
        HwaManager.get().performPv(action ? 2047475769 : 2047475861);
        if(action) {
            // The snapshot must be taken before any edit, because onAddAPP and onDeleteApp change
            // m_obj directly.
            this.m_objCopy = this.m_obj.copy();
            HwaManager.get().performEvent(2047475861, 2047149382, "1");
        }
        this.setRefreshViewEnable(!action);
        this.notifyEditChanged(action);
        if(!action) {
            HwaManager.get().performEvent(2047475861, 2047149382, "2");
            // Saving happens only on leaving manage mode; onCancelManage skips it.
            this.postCustomResult();
        }
    }

    /**
     * Switches all three holders into or out of edit mode together.
     */
    public void notifyEditChanged(boolean action) {
        this.customHolder.notifyEditChanged(action);
        this.allAppHolder.notifyEditChanged(action);
        this.myGroupAppHolder.notifyEditChanged(action);
    }

    private void sendBroadcast() {
        // Runs only after the server accepts the post, sending the favourites to local receivers
        // and saving them locally.
        Intent intent = new Intent("com.huawei.it.xinsheng.app.more.broadcast.custom.app");
        intent.putExtra("data", this.m_obj.result.getFavourites());
        this.mLbcManager.sendBroadcast(intent);
        MoreUtils.saveAppFavourList(this.mContext, this.m_obj.result.getFavourites());
    }


    /**
     * Builds the comma-separated list posted as "data": group-content favourites use their param
     * data and all others use their id. For example, a group item with data 42 followed by an app
     * with id 7 gives "group_42,apps_7".
     */
    private String getPostCustomData() {
        StringBuilder sb = new StringBuilder();
        Iterator iterator = this.m_obj.result.getFavourites().iterator();

        while(iterator.hasNext()) {
            AppInfoBean data = (AppInfoBean)iterator.next();
            if("group".equals(data.getType()) && "group_content".equals(data.getSubType())) {
                sb.append("group_").append(data.getParam().data).append(",");
            } else {
                sb.append("apps_").append(data.getId()).append(",");
            }
        }

        // Cuts off the trailing comma; with no favourites the result is "".
        return TextUtils.isEmpty(sb.toString())?"":sb.substring(0, sb.lastIndexOf(","));
    }

    private void postCustomResult() {
        if(this.mProDialog == null) {
            // Created on first save and reused afterwards.
            this.mProDialog = DialogUtil.createProgressDialog(this.mContext, 1);
        }
        this.mProDialog.show();
        Map<String, String> parame = UrlController.handlePostUrlPHP(this.mContext);
        parame.put("data", this.getPostCustomData());
        // Uses the application context and a fresh protocol instance, separate from the
        // list-loading protocol stopped in onDetach.
        ProtocolEngine.get().getNetProtocol(this.mContext.getApplicationContext())
            .setReqMethod(1).setReqUrl(UrlController.getPHPUrlByFormat("mobile", "AppCommend", "setAppsConfig")).setReqPostParams(RequestBody.create(parame)).setListener(new ZBaseCallImpl<String>() {

            public void onResponseClass(@NonNull String response) {
                super.onResponseClass(response);
                MoreFragment.this.sendBroadcast();
            }

            public void onErrorResponse(int code, @NonNull String msg) {
                super.onErrorResponse(code, msg);
                // On failure only a toast is shown; m_obj keeps the edited favourites.
                ToastEngine.$(msg);
            }

            public void onRequestAfter() {
                super.onRequestAfter();
                // Closes the dialog whether the post succeeded or failed.
                MoreFragment.this.mProDialog.cancel();
            }

        }).loadData();
    }

    /**
     * Appends the bean to the favourites in m_obj and refreshes only the favourites holder; the
     * source list is not touched here.
     */
    public void onAddAPP(AppInfoBean bean) {
        this.m_obj.result.getFavourites().add(bean);
        this.customHolder.refreshEmptyStatus();
        this.customHolder.notifyEditChanged();
    }

    public void onDeleteApp(AppInfoBean bean) {
        // The matching item in the source list is reset so it can be added again; group-content
        // items are matched in the groups list by param data, and others in the all-apps list by
        // id.
        this.customHolder.refreshEmptyStatus();
        if("group".equals(bean.getType()) && "group_content".equals(bean.getSubType())) {
            Iterator iterator = this.m_obj.result.getMyCircle().iterator();

            while (iterator.hasNext()) {
                AppInfoBean data = (AppInfoBean)iterator.next();
                if (data.getParam().data.equals(bean.getParam().data)) {
                    data.setUnAdded();
                    this.myGroupAppHolder.notifyEditChanged();
                    // Stops at the first match; if nothing matches, no list changes.
                    break;
                }
            }
        } else {
            Iterator<AppInfoBean> iterator = this.m_obj.result.getApp().iterator();

            while (iterator.hasNext()) {
                AppInfoBean data = iterator.next();
                if (data.getId().equals(bean.getId())) {
                    data.setUnAdded();
                    this.allAppHolder.notifyEditChanged();
                    break;
                }
            }
        }
    }

    /**
     * Shows a toast and returns true once favourites reach appNum. With appNum 10, 10 favourites
     * return true and 9 return false; a null list returns false.
     */
    public boolean isAddLimit() {
        if(this.m_obj.result.getFavourites() != null && this.m_obj.result.getFavourites().size() >= appNum) {
            ToastEngine.$(ResourceUtil.getString(R.string.app_add_limit));
        }
        return this.m_obj.result.getFavourites() != null && this.m_obj.result.getFavourites().size() >= appNum;
    }

    /**
     * Any local broadcast with this action triggers loadNet through JoinInOutReceiver.
     */
    private void rigsterBroadCastReceiver() {
        this.joinInOutReceiver = new MoreFragment.JoinInOutReceiver();
        IntentFilter filter = new IntentFilter("com.huawei.it.xinsheng.circle.activity.CircleContentListActivity");
        LocalBroadcastManager.getInstance(this.mContext).registerReceiver(this.joinInOutReceiver, filter);
    }

    protected void initDayOrNight(boolean isDay, boolean isBroadcast) {
        super.initDayOrNight(isDay, isBroadcast);
        // Forces every holder to redraw so its items pick up the new mode.
        this.customHolder.notifyDataSetChangedForce();
        this.allAppHolder.notifyDataSetChangedForce();
        this.myGroupAppHolder.notifyDataSetChangedForce();
        this.xsActionBarHolder.initActionBarView(isDay);

        // Background colour and search button image are chosen by mode.
        if (isDay) {
            this.rootView.setBackgroundColor(this.getColorZ(1057488918));
            this.xsActionBarHolder.activityRightTwoBtn.setBackgroundResource(2046952009);
        } else {
            this.rootView.setBackgroundColor(this.getColorZ(1057488907));
            this.xsActionBarHolder.activityRightTwoBtn.setBackgroundResource(2046952010);
        }

        // Null-checked before the state views are told about the mode change.
        if (this.isShowable != null) {
            this.isShowable.onDisModeChangeZ(isDay);
        }

    }

    public void onDestroyView() {
        super.onDestroyView();
        if (this.joinInOutReceiver != null) {
            // Unregisters and clears the field so initViewListener registers a new receiver next
            // time.
            LocalBroadcastManager.getInstance(this.mContext).unregisterReceiver(this.joinInOutReceiver);
            this.joinInOutReceiver = null;
        }

    }

    public void onDetach() {
        super.onDetach();
        if(this.protocol != null) {
            // Stops any list request still in progress once the fragment is detached.
            this.protocol.stopLoad();
        }
    }

    protected void changeHwaData() {
        super.changeHwaData();
        // Reports a page view through HwaManager.
        HwaManager.get().performPv(2047475861);
    }

    private class JoinInOutReceiver extends BroadcastReceiver {
        private JoinInOutReceiver() {
        }

        /**
         * Ignores the intent's contents and reloads the whole list.
         */
        public void onReceive(Context context, Intent intent) {
            MoreFragment.this.loadNet();
        }
    }
}
