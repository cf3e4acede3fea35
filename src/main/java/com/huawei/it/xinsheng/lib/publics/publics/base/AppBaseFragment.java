package com.huawei.it.xinsheng.lib.publics.publics.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;
import com.huawei.it.xinsheng.lib.publics.publics.manager.hwa.HwaManager;
import com.huawei.it.xinsheng.lib.publics.widget.dialog.DialogUtil;
import com.huawei.it.xinsheng.lib.publics.widget.dialog.UploadProgressDialog;

import z.td.component.constant.Broadcast;
import z.td.component.utils.ResourceUtil;

/**
 * Base of the module's fragments. The view comes from initContentView; then initViewListener
 * runs and the day or night colours are applied (again on each DAY_NIGHT broadcast);
 * initViewData runs once the fragment is visible, or at once when it is a preview (loads before
 * it is shown). Each time it shows, changeHwaData reports the page view.
 */
public abstract class AppBaseFragment extends Fragment {
    protected Activity mContext;
    private View rootView;
    private boolean isDataInit;
    private UploadProgressDialog loadingDialog;
    private final BroadcastReceiver dayNightReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            initDayOrNight(ModeInfo.isDay(), true);
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isDataInit = false;
        rootView = initContentView(savedInstanceState);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViewListener();
        initDayOrNight(ModeInfo.isDay(), false);
        Broadcast.DAY_NIGHT.registerReceiver(dayNightReceiver);
        tryInitViewData();
    }

    private void tryInitViewData() {
        if (!isDataInit && rootView != null && (isPreview() || getUserVisibleHint())) {
            isDataInit = true;
            initViewData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            tryInitViewData();
            changeHwaData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            changeHwaData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Broadcast.unregisterReceiver(dayNightReceiver);
    }

    protected abstract View initContentView(Bundle savedInstanceState);

    protected void initViewData() {
    }

    protected void initViewListener() {
    }

    /** True: the data loads as soon as the view is made, before the fragment is shown. */
    protected boolean isPreview() {
        return false;
    }

    /** Applies the day or night colours; isBroadcast tells a switch from the first show. */
    protected void initDayOrNight(boolean isDay, boolean isBroadcast) {
    }

    protected boolean isPaddingLR() {
        return false;
    }

    protected boolean isChangeSysStatusBar() {
        return false;
    }

    protected boolean isTabFragment() {
        return false;
    }

    protected void changeHwaData() {
        performPv();
    }

    protected void performPv() {
    }

    protected void performPv(int pageId) {
        HwaManager.get().performPv(pageId);
    }

    /** True in day mode, false at night. */
    protected boolean getDayOrNight() {
        return ModeInfo.isDay();
    }

    public Activity getActivityZ() {
        return getActivity();
    }

    public View getRootView() {
        return rootView;
    }

    public int getColorZ(int colorId) {
        return mContext.getResources().getColor(colorId);
    }

    protected View inflate(int layoutId) {
        return View.inflate(mContext, layoutId, null);
    }

    public String toString(int stringId) {
        return ResourceUtil.getString(stringId);
    }

    public void startLoading() {
        if (loadingDialog == null) {
            loadingDialog = DialogUtil.createProgressDialog(mContext, 0);
        }
        DialogUtil.showDialogSafe(loadingDialog);
    }

    public void startLoading(int messageId) {
        startLoading();
        loadingDialog.setMessage(ResourceUtil.getString(messageId));
    }

    public void endLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
