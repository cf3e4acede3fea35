/*
 * Lays out each screen as a vertical stack of an optional title bar above the subclass's content,
 * then drives the subclass hooks in a fixed order. The title-bar holder exists only when
 * isShowActionBar() answers true, and every action-bar call goes through it. A DAY_NIGHT receiver
 * is registered at the end of onCreate and dropped in onDestroy. On each broadcast it re-runs
 * initActionBarView with the current mode. One progress dialog is made on first use and is shared
 * by startLoading and endLoading.
 */
package com.huawei.it.xinsheng.lib.publics.publics.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.XsActionBarHolder;
import com.huawei.it.xinsheng.lib.publics.widget.dialog.DialogUtil;
import com.huawei.it.xinsheng.lib.publics.widget.dialog.UploadProgressDialog;

import z.td.component.base.BaseActivity;
import z.td.component.constant.Broadcast;

/**
 * Base of the module's Activities: the title bar (unless isShowActionBar() is false) over the
 * content (getContentLayoutView, by default the layout getContentLayoutId), then initContentView,
 * initActionBarView (again on each DAY_NIGHT broadcast), initViewData and initViewListener.
 */
public abstract class AppBaseActivity extends BaseActivity {
    protected Activity mContext;
    private XsActionBarHolder actionBarHolder;
    private boolean isFinishLeft = true;
    private UploadProgressDialog loadingDialog;
    private final BroadcastReceiver dayNightReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Screens without a title bar have no holder, and initActionBarView would dereference
            // it, so those screens ignore the broadcast.
            if (actionBarHolder != null) {
                initActionBarView(ModeInfo.isDay());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before onCreatePre so that hook can already use mContext.
        mContext = this;
        onCreatePre(savedInstanceState);
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (isShowActionBar()) {
            actionBarHolder = new XsActionBarHolder(this);
            actionBarHolder.addSelf2View(root);
        }
        // Width matches the parent, and height 0 with weight 1 lets the content take all the
        // height the title bar leaves.
        root.addView(getContentLayoutView(), new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
        // Runs after setContentView so subclasses can find their views; the title bar is styled
        // only after that.
        initContentView(savedInstanceState);
        if (actionBarHolder != null) {
            initActionBarView(ModeInfo.isDay());
        }
        initViewData();
        initViewListener();
        // Registered last, once every setup hook has run.
        Broadcast.DAY_NIGHT.registerReceiver(dayNightReceiver);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no mode switch reaches a screen that is being
        // torn down.
        Broadcast.unregisterReceiver(dayNightReceiver);
        super.onDestroy();
    }

    /** Runs first in onCreate, before the Activity's own creation. */
    protected void onCreatePre(Bundle savedInstanceState) {
    }

    protected boolean isShowActionBar() {
        return true;
    }

    protected abstract int getContentLayoutId();

    protected View getContentLayoutView() {
        return inflate(getContentLayoutId());
    }

    protected void initContentView(Bundle savedInstanceState) {
    }

    /**
     * The default dereferences actionBarHolder; both calls in this class come only when the holder
     * exists.
     */
    protected void initActionBarView(boolean isDay) {
        actionBarHolder.initActionBarView(isDay);
    }

    protected void initViewData() {
    }

    protected void initViewListener() {
    }

    protected View inflate(int layoutId) {
        return View.inflate(this, layoutId, null);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (actionBarHolder != null) {
            // String.valueOf turns a null title into the text "null".
            actionBarHolder.setTitle(String.valueOf(title));
        }
    }

    public void listenBackBtn(View.OnClickListener listener) {
        actionBarHolder.listenBackBtn(listener);
    }

    public void setRightBtnBg(int resId) {
        actionBarHolder.setRightBtnBg(resId);
    }

    public void listenRightBtn(View.OnClickListener listener) {
        actionBarHolder.listenRightBtn(listener);
    }

    /** Whether the host may close this screen by a swipe from its left edge. */
    public void setIsFinishLeft(boolean isFinishLeft) {
        this.isFinishLeft = isFinishLeft;
    }

    /** Reports a view of this screen, by the given name, to the analytics. */
    public void trackViewScreen(String screenName) {
        try {
            com.sensorsdata.analytics.android.sdk.SensorsDataAPI.sharedInstance()
                    .trackViewScreen(getClass().getName(), new org.json.JSONObject().put("$title", screenName));
        } catch (org.json.JSONException e) {
            // JSONObject.put throws only for a null key or a non-finite number, and neither can
            // occur with this fixed key and a string value; the checked exception is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }

    public void startLoading() {
        // Created once and reused, so repeated starts show the same dialog.
        if (loadingDialog == null) {
            loadingDialog = DialogUtil.createProgressDialog(this, 0);
        }
        DialogUtil.showDialogSafe(loadingDialog);
    }

    public void endLoading() {
        // Does nothing if startLoading never ran.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
