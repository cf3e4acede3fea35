/*
 * Shows a screen of three app navigation sections (favourite apps, all apps and joined groups),
 * filled from one server request, and lets the user edit the favourites. initContentView builds
 * the views and the three holders, and initViewData then creates the protocol and its callback and
 * starts the first load. The callback routes each response to processSuccess or processError,
 * which fill or clear the holders. During editing the holders call back into onAddAPP, onDeleteApp
 * and isAddLimit, all of which work on the shared m_obj. Leaving edit mode posts the favourites to
 * the server, and cancelling restores the snapshot taken when editing began.
 */
package com.huawei.it.xinsheng.app.more;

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

import com.huawei.it.xinsheng.app.more.bean.AppInfoBean;
import com.huawei.it.xinsheng.app.more.bean.MoreMainResultObject;
import com.huawei.it.xinsheng.app.more.holder.AllAppNavHolder;
import com.huawei.it.xinsheng.app.more.holder.BaseAppNavViewHolder;
import com.huawei.it.xinsheng.app.more.holder.CustomAppNavHolder;
import com.huawei.it.xinsheng.app.more.holder.MyGroupAppNavHolder;
import com.huawei.it.xinsheng.app.more.util.MoreUtils;
import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseFragment;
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

/**
 * 更多页面
 */
public class MoreFragment extends AppBaseFragment implements CustomAppNavHolder.IManageClickListener, BaseAppNavViewHolder.IAppEditListener {

    private Activity mContext;
    private ViewGroup contentContain;
    private CustomAppNavHolder customHolder;//我的应用
    private AllAppNavHolder allAppHolder;//全部应用
    private MyGroupAppNavHolder myGroupAppHolder;//我参与的圈子
    /**
     * Current data shown by all three holders; it is replaced wholesale on each successful load
     * and changed in place while editing.
     */
    private MoreMainResultObject m_obj = new MoreMainResultObject();
    /**
     * Snapshot taken by onManageClick(true) and restored by onCancelManage, so it must be set
     * before a cancel happens.
     */
    private MoreMainResultObject m_objCopy;
    /**
     * Used as the page size on page 1, so a single request asks for all entries at once.
     */
    private int mPageLimitNum = 9999;
    private static final int defaultAppNum = 10;//我的应用默认数量
    /**
     * Ceiling checked by isAddLimit; with the default of 10, a tenth favourite blocks any further
     * add.
     */
    private int appNum = defaultAppNum;//我的应用数量上限
    private IProtNetAble<MoreMainResultObject> protocol;
    private ZBaseCallImpl<MoreMainResultObject> zPageCall;
    private IZShowable isShowable;
    /**
     * Tells the next onRequestPre whether the loading state should hide existing content; true for
     * the first load and after an error, false for pull refreshes.
     */
    private boolean isHideContent = false;
    private View rootView;
    private PullToRefreshOnScrollScrollView refreshView;
    private LocalBroadcastManager mLbcManager;
    private UploadProgressDialog mProDialog;
    private BroadcastReceiver joinInOutReceiver;
    private XsActionBarHolder xsActionBarHolder;//标题Bar

    /**
     * Inflates the layout, attaches the action bar and the three holders to their containers, and
     * registers this fragment as each holder's edit listener. It returns the ZShowView wrapper
     * rather than rootView, so loading, error and empty states can overlay the content.
     */
    protected View initContentView(Bundle savedInstanceState) {
        mContext = getActivityZ();
        rootView = View.inflate(mContext, R.layout.fragment_more, null);

        FrameLayout fl_contain_title = (FrameLayout) rootView.findViewById(R.id.fl_contain_title);
        xsActionBarHolder = new XsActionBarHolder(this);
        xsActionBarHolder.addSelf2View(fl_contain_title);
        ViewGroup.LayoutParams layoutParams = xsActionBarHolder.activityTitleTv.getLayoutParams();
        // The title fills the bar's height.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        xsActionBarHolder.activityTitleTv.setLayoutParams(layoutParams);

        refreshView = (PullToRefreshOnScrollScrollView) rootView.findViewById(R.id.refreshView);
        contentContain = (ViewGroup) rootView.findViewById(R.id.ll_all_container);
        FrameLayout customContain = (FrameLayout) rootView.findViewById(R.id.fl_custom);
        FrameLayout allAppContain = (FrameLayout) rootView.findViewById(R.id.fl_app_nav);
        FrameLayout groupContain = (FrameLayout) rootView.findViewById(R.id.fl_group);
        customHolder = new CustomAppNavHolder(mContext, this);
        customContain.addView(customHolder.getRootView());
        customHolder.setAppEditListener(this);

        allAppHolder = new AllAppNavHolder(mContext);
        allAppContain.addView(allAppHolder.getRootView());
        allAppHolder.setAppEditListener(this);

        myGroupAppHolder = new MyGroupAppNavHolder(mContext);
        groupContain.addView(myGroupAppHolder.getRootView());
        myGroupAppHolder.setAppEditListener(this);

        // Pull-down is enabled from the start; it is only turned off while the favourites are
        // being edited.
        setRefreshViewEnable(true);


        isShowable = new ZShowView(mContext, rootView) {
            @Override
            public void onErrorRetry() {
                super.onErrorRetry();
                refreshView.setRefreshing(true);
            }
        };
        xsActionBarHolder.activityTitleTv.setText(ResourceUtil.getString(R.string.app_common_search));
        return isShowable.getRootViewZshow();
    }

    protected boolean isPreview() {
        return true;
    }

    /**
     * Only the pull-from-start mode is ever used, since pull-up refreshing has no action here.
     */
    private void setRefreshViewEnable(boolean b) {
        refreshView.setMode(b ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.DISABLED);
    }

    /**
     * Creates the protocol and callback shared with loadNet, then sends the first request.
     * protocol stays null until this runs, which is why loadNet checks it.
     */
    protected void initViewData() {
        mLbcManager = LocalBroadcastManager.getInstance(getActivity());
        // The first request should show a full loading state over the empty content.
        isHideContent = true;
        protocol = ProtocolEngine.get().getNetProtocol(mContext);
        zPageCall = new ZBaseCallImpl<MoreMainResultObject>(MoreMainResultObject.class) {
            @Override
            public void onResponseClass(@NonNull MoreMainResultObject response) {
                super.onResponseClass(response);
                processSuccess(response);
            }

            @Override
            public void onErrorResponse(int errorCode, @NonNull String msg) {
                super.onErrorResponse(errorCode, msg);
                processError(msg);
            }

            @Override
            public void onRequestPre() {
                super.onRequestPre();
                // The flag is consumed here, so only the request right after it is set hides
                // content; later pull refreshes keep the current lists visible.
                isShowable.setStateLoading(isHideContent);
                isHideContent = false;
            }

            @Override
            public void onRequestAfter() {
                super.onRequestAfter();
                // Ends the pull animation whether the request succeeded or failed.
                refreshView.onRefreshComplete();
            }
        };
        protocol.setReqUrl(UrlController.getPHPUrlByFormat("mobile", "AppCommend", "apps", "p", "1", "limit", mPageLimitNum + ""))
                .setListener(zPageCall)
                .loadData();
    }

    /**
     * Empty lists are pushed to every holder before the container is hidden, so no stale entries
     * reappear when it is shown again.
     */
    private void hideContentView() {
        customHolder.setViewData(Collections.<AppInfoBean>emptyList());
        allAppHolder.setViewData(Collections.<AppInfoBean>emptyList());
        myGroupAppHolder.setViewData(Collections.<AppInfoBean>emptyList());
        contentContain.setVisibility(View.GONE);
    }

    //显示错误态
    private void processError(String msg) {
        // Makes the next request, such as an error retry, show the full loading state again.
        isHideContent = true;
        hideContentView();
        // Tells a failure without connectivity apart from a server error, so the user sees the
        // matching state.
        if (TdZ.isNetworkConnected()) {
            isShowable.setStateError(msg);
        } else {
            isShowable.setStateNoNetwork();
        }
    }

    private void processSuccess(MoreMainResultObject response) {
        // Results that arrive after the fragment has been detached are dropped, because the views
        // can no longer be updated.
        if (isAdded()) {
            m_obj = response;
            fillNavView();
            // The screen counts as empty only when all three lists are empty; a single group with
            // no apps still shows content.
            boolean isEmpty = response.result.myCircle.size() == 0 &&
                    response.result.favourites.size() == 0 &&
                    response.result.app.size() == 0;
            isShowable.setStateSuccess();
            // The success state is set first, then overridden by the empty state when nothing came
            // back.
            if (isEmpty) {
                isShowable.setStateEmpty();
            }
        }
    }

    private void fillNavView() {
        contentContain.setVisibility(View.VISIBLE);
        customHolder.setViewData(m_obj.result.favourites);
        allAppHolder.setViewData(m_obj.result.app);
        myGroupAppHolder.setViewData(m_obj.result.myCircle);
    }

    /**
     * Repeats the initial request using the same callback, so success and error handling are
     * identical for pull refreshes and broadcast reloads.
     */
    private void loadNet() {
        if (protocol != null) {
            protocol.setReqUrl(UrlController.getPHPUrlByFormat("mobile", "AppCommend", "apps", "p", "1", "limit", mPageLimitNum + ""))
                    .setListener(zPageCall)
                    .loadData();
        }
    }

    protected void initViewListener() {
        // The receiver is nulled in onDestroyView, so it is registered again once each time the
        // view is recreated.
        if (joinInOutReceiver == null) {
            rigsterBroadCastReceiver();
        }

        refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<OnScrollScrollView>() {
            public void onPullDownToRefresh(PullToRefreshBase<OnScrollScrollView> refreshView) {
                loadNet();
                HwaManager.get().performEvent(2047475853, 2047149388, "");
                HwaManager.get().performPv(2047475853);
            }

            public void onPullUpToRefresh(PullToRefreshBase<OnScrollScrollView> refreshView) {

            }
        });

        xsActionBarHolder.openActivityRightTwoAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HwaManager.get().performEvent(2047475853, 2047149198, "");
                ActivitySkipUtils.searchSkip(getActivity(), "");
            }
        });
    }

    /**
     * Throws away the edits by restoring the snapshot, leaves edit mode without posting, and
     * refills the holders from the restored data.
     */
    protected void onCancelManage() {
        HwaManager.get().performPv(2047475853);
        m_obj = m_objCopy.copy();
        setRefreshViewEnable(true);
        notifyEditChanged(false);
        fillNavView();
    }

    @Override
    public void onManageClick(boolean isManage) {
        HwaManager.get().performPv(isManage ? 2047475768 : 2047475853);
        if (isManage) {
            m_objCopy = m_obj.copy();
            HwaManager.get().performEvent(2047475853, 2047149165, "1");
        }
        setRefreshViewEnable(!isManage);
        notifyEditChanged(isManage);
        //状态从拖拽中回到查看
        if (!isManage) {
            HwaManager.get().performEvent(2047475853, 2047149165, "2");
            postCustomResult();
        }
    }

    /**
     * Switches all three holders together, so that add and delete controls show in every section
     * at once.
     */
    public void notifyEditChanged(boolean isEdit) {
        customHolder.notifyEditChanged(isEdit);
        allAppHolder.notifyEditChanged(isEdit);
        myGroupAppHolder.notifyEditChanged(isEdit);
    }

    /**
     * Runs only after the server accepts the new favourites. It then shares the list with local
     * listeners and saves it through MoreUtils.
     */
    private void sendBroadcast() {
        Intent intent = new Intent("com.huawei.it.xinsheng.app.more.broadcast.custom.app");
        intent.putExtra("data", m_obj.result.favourites);
        mLbcManager.sendBroadcast(intent);
        MoreUtils.saveAppFavourList(mContext, m_obj.result.favourites);
    }

    /**
     * Builds a comma-separated list from favourites in their current order, where group content
     * entries use their param data and all others their id. For example, a group with data 12
     * followed by an app with id 5 gives "group_12,apps_5". An empty list gives "", and otherwise
     * the trailing comma is cut at lastIndexOf.
     */
    private String getPostCustomData() {
        StringBuilder sb = new StringBuilder("");
        for (AppInfoBean bean : m_obj.result.favourites) {
            if ("group".equals(bean.getType()) && "group_content".equals(bean.getSubType())) {
                sb.append("group_").append(bean.getParam().data).append(",");
                continue;
            }

            sb.append("apps_").append(bean.getId()).append(",");
        }
        return TextUtils.isEmpty(sb.toString()) ? "" : sb.substring(0, sb.lastIndexOf(","));
    }

    //发送
    private void postCustomResult() {
        // The progress dialog is created lazily once and then reused for every later post.
        if (mProDialog == null) {
            mProDialog = DialogUtil.createProgressDialog(mContext, 1);
        }
        mProDialog.show();
        Map<String, String> parame = UrlController.handlePostUrlPHP(mContext);

        // The favourites string is added to the common post parameters built by UrlController.
        parame.put("data", getPostCustomData());

        // Uses the application context for the request, separate from the fragment's own protocol,
        // so stopLoad in onDetach does not cancel it.
        ProtocolEngine.get().getNetProtocol(mContext.getApplicationContext())
                .setReqMethod(1)
                .setReqUrl(UrlController.getPHPUrlByFormat("mobile", "AppCommend", "setAppsConfig"))
                .setReqPostParams(RequestBody.create(parame))
                .setListener(new ZBaseCallImpl<String>() {

                    @Override
                    public void onResponseClass(@NonNull String response) {
                        super.onResponseClass(response);
                        sendBroadcast();
                    }

                    @Override
                    public void onErrorResponse(int errorCode, @NonNull String msg) {
                        super.onErrorResponse(errorCode, msg);
                        // On failure only a toast is shown. The local edits stay in m_obj and
                        // nothing is broadcast or saved.
                        ToastEngine.$(msg);
                    }

                    @Override
                    public void onRequestAfter() {
                        super.onRequestAfter();
                        // Runs after success and after failure alike, so the dialog shown above is
                        // always dismissed.
                        mProDialog.cancel();
                    }
                }).loadData();

    }

    @Override
    public void onAddAPP(AppInfoBean appInfoBean) {
        m_obj.result.favourites.add(appInfoBean);
        customHolder.refreshEmptyStatus();
        customHolder.notifyEditChanged();
    }

    @Override
    public void onDeleteApp(AppInfoBean appInfoBean) {
        customHolder.refreshEmptyStatus();
        if ("group".equals(appInfoBean.getType()) && "group_content".equals(appInfoBean.getSubType())) {
            for (AppInfoBean group : m_obj.result.myCircle) {
                if (group.getParam().data.equals(appInfoBean.getParam().data)) {
                    group.setUnAdded();
                    myGroupAppHolder.notifyEditChanged();
                    break;
                }
            }
            return;
        }


        for (AppInfoBean app : m_obj.result.app) {
            if (app.getId().equals(appInfoBean.getId())) {
                app.setUnAdded();
                allAppHolder.notifyEditChanged();
                break;
            }
        }

    }

    @Override
    public boolean isAddLimit() {
        boolean limit = false;
        if (m_obj.result.favourites != null && m_obj.result.favourites.size() >= appNum) {
            ToastEngine.$(ResourceUtil.getString(R.string.app_add_limit));
            limit = m_obj.result.favourites != null && m_obj.result.favourites.size() >= appNum;
        }
        return limit;
    }

    @Override
    protected void initDayOrNight(boolean isDay, boolean isBroadcast) {
        super.initDayOrNight(isDay, isBroadcast);
        customHolder.notifyDataSetChangedForce();
        allAppHolder.notifyDataSetChangedForce();
        myGroupAppHolder.notifyDataSetChangedForce();
        xsActionBarHolder.initActionBarView(isDay);
        if (isDay) {
            rootView.setBackgroundColor(getColorZ(R.color.white));
            xsActionBarHolder.activityRightTwoBtn.setBackgroundResource(R.drawable.more_search_day);
        } else {
            rootView.setBackgroundColor(getColorZ(R.color.divider_line_night));
            xsActionBarHolder.activityRightTwoBtn.setBackgroundResource(R.drawable.more_search_night);
        }
        // Guarded because the state view exists only after initContentView has run.
        if (isShowable != null)
            isShowable.onDisModeChangeZ(isDay);
    }


    /**
     * Listens on the local broadcast manager for the circle action and reloads the screen on each
     * such broadcast.
     */
    private void rigsterBroadCastReceiver() {
        joinInOutReceiver = new JoinInOutReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.huawei.it.xinsheng.circle.activity.CircleContentListActivity");
        LocalBroadcastManager.getInstance(mContext).registerReceiver(joinInOutReceiver, intentFilter);
    }

    private class JoinInOutReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            loadNet();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (joinInOutReceiver != null) {
            // Unregistering here matches the registration made in initViewListener, so no receiver
            // is left registered after the view is gone.
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(joinInOutReceiver);
            joinInOutReceiver = null;
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops the screen's load request so its callbacks do not arrive after the fragment has
        // detached.
        if (protocol != null) {
            protocol.stopLoad();
        }
    }

    @Override
    protected void changeHwaData() {
        super.changeHwaData();
        HwaManager.get().performPv(2047475853);
    }

}
