/*
 * Shows a card of hot circles with a title row and a list of circles that can be joined. initView
 * builds the title row and wraps an empty vertical list in a state view. refreshView() fetches the
 * hot groups, keeps the response and rebuilds the rows, one item holder per circle, each routing
 * its actions to onHolderViewHandle. A join whose result status is "1" sends JOIN_QUIT_GROUP. The
 * receiver registered while attached patches the matching circle from any such broadcast and
 * rebuilds the list, and sendBroadcastFlag makes it skip the rebuild for the broadcast this holder
 * sent itself.
 */
package com.huawei.it.xinsheng.app.more.find.holder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.huawei.it.xinsheng.app.more.R;
import com.huawei.it.xinsheng.app.more.find.bean.FindCardTitleBean;
import com.huawei.it.xinsheng.lib.publics.app.publics.ConfigInfoManager;
import com.huawei.it.xinsheng.lib.publics.cirle.bean.CircleListItemBean;
import com.huawei.it.xinsheng.lib.publics.cirle.bean.CircleListResultObject;
import com.huawei.it.xinsheng.lib.publics.cirle.holder.CircleListItemHolder;
import com.huawei.it.xinsheng.lib.publics.publics.bean.LineBean;
import com.huawei.it.xinsheng.lib.publics.publics.config.UrlManager;
import com.huawei.it.xinsheng.lib.publics.publics.config.UserInfo;
import com.huawei.it.xinsheng.lib.publics.publics.request.AppRequest;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.ActivitySkipUtils;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.XsIntent;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.LineHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.json.JSONObject;

import z.td.component.base.BaseActivity;
import z.td.component.constant.Broadcast;
import z.td.component.holder.base.BaseHolder;
import z.td.component.holder.base.BoxBaseHolder;
import z.td.component.holder.base.IZShowable;
import z.td.component.holder.base.XShowView;
import z.td.component.holder.listener.IHolderViewHandler;
import z.td.component.manager.toast.ToastEngine;
import z.td.component.protocol.ProtocolEngine;
import z.td.component.protocol.publics.callback.impl.ZBaseCallImpl;
import z.td.component.utils.ResourceUtil;

public class HotCircleHolder extends BoxBaseHolder implements IHolderViewHandler<CircleListItemHolder.ICircleListItemable> {

    /**
     * Holds one row per circle; its child count decides whether loading and error states are
     * shown, so a failed refresh leaves rows that are already there in place.
     */
    private LinearLayout mContentView;
    private IZShowable xShowView;
    /**
     * Last successful response, null until the first one arrives; the receiver patches and
     * rebuilds from it without a new request.
     */
    private CircleListResultObject circleListResultObject;
    private JoinInOutReceiver joinInOutReceiver;
    /**
     * Set right after this holder sends a join broadcast; the receiver reads it to skip that
     * broadcast and resets it on every receive.
     */
    private boolean sendBroadcastFlag;

    public HotCircleHolder(Context context, boolean isAutoRefreshView) {
        super(context, isAutoRefreshView);
    }


    @Override
    protected void refreshView() {
        super.refreshView();
        ProtocolEngine.get().getNetProtocol(mContext)
                .setReqUrl(UrlManager.phpUrlMobile("group", "hotGroup"))
                .setListener(new ZBaseCallImpl<CircleListResultObject>(CircleListResultObject.class) {
                    @Override
                    public void onErrorResponse(int code, @NonNull String msg) {
                        super.onErrorResponse(code, msg);
                        // The error state only replaces an empty list; with rows present the
                        // failure shows nothing here.
                        if (mContentView.getChildCount() == 0)
                            xShowView.setStateError(msg);
                    }

                    @Override
                    public void onResponseClass(@NonNull CircleListResultObject response) {
                        super.onResponseClass(response);
                        // Drops the response if the activity is being destroyed, so no views are
                        // rebuilt for a dead screen.
                        if (!BaseActivity.isPerformOnDestroy(mContext)) {
                            circleListResultObject = response;
                            refreshView(response);
                        }
                    }

                    @Override
                    public void onRequestPre() {
                        super.onRequestPre();
                        if (mContentView.getChildCount() == 0)
                            xShowView.setStateLoading(true);
                    }
                })
                .loadData();
    }

    private void refreshView(@NonNull final CircleListResultObject circleListResultObject) {
        // Rows are rebuilt from scratch each time, so repeated calls from the receiver never
        // duplicate them.
        mContentView.removeAllViews();

        for (final CircleListItemBean circleListItemBean : circleListResultObject.result) {
            CircleListItemHolder circleListItemHolder = new CircleListItemHolder(mContext);
            circleListItemHolder.addSelf2View(mContentView);
            circleListItemHolder.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    ActivitySkipUtils.circleHomeSkip(mContext, circleListItemBean.gid, circleListItemBean.name, "");
                }
            });
            // Routes each row's actions to onHolderViewHandle of this holder.
            circleListItemHolder.setHolderViewHandler(this);
            // Set on the bean before setData so the row binds with it.
            circleListItemBean.rightViewType = 1;
            circleListItemHolder.setData(circleListItemBean);
        }

        // An empty result shows the empty state, whose retry runs the request again.
        if (circleListResultObject.result.isEmpty()) {
            xShowView.setStateEmpty();
        } else {
            xShowView.setStateSuccess();
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        // Registers a new receiver on every attach; detach unregisters it and clears the field.
        rigsterBroadCastReceiver();
    }

    @Override
    protected View initView() {
        // The layout supplies the title container and the content container used below.
        View rootView = inflateByLayoutId(R.layout.holder_subject_container);


        ViewGroup ll_contain_title = rootView.findViewById(R.id.ll_contain_title);
        LineHolder lineHolder = new LineHolder(mContext);
        lineHolder.addSelf2View(ll_contain_title);
        lineHolder.setData(new LineBean(2));
        FindCardTitleHolder findCardTitleHolder = new FindCardTitleHolder(mContext);
        findCardTitleHolder.addSelf2View(ll_contain_title);
        FindCardTitleBean findCardTitleBean = new FindCardTitleBean(ResourceUtil.getString(R.string.find_title_circle_hot), ResourceUtil.getString(R.string.find_title_circle_more), R.mipmap.icon_find_circle, false);
        findCardTitleHolder.setData(findCardTitleBean);
        findCardTitleHolder.setHolderViewHandler(new IHolderViewHandler<FindCardTitleBean>() {
            @Override
            public boolean onHolderViewHandle(String tag, BaseHolder<FindCardTitleBean> baseHolder, FindCardTitleBean data, View view) {

                // A config switch chooses between the web circle square page and the native
                // recommend screen.
                if (ConfigInfoManager.Companion.isOpenCircleSquareH5()) {
                    String url = UrlManager.getMAPPUrl("/m/circleSquare");
                    Intent intent = ActivitySkipUtils.getIntent(mContext, XsIntent.Public.SHOW_WEB);
                    intent.putExtra("url", url);
                    mContext.startActivity(intent);
                } else {
                    ActivitySkipUtils.CircleRecommendFragmentSkip(mContext);
                }

                return true;
            }
        });


        ViewGroup fl_contain_content = rootView.findViewById(R.id.fl_contain_content);
        //内容View构建
        mContentView = new LinearLayout(mContext);
        mContentView.setOrientation(LinearLayout.VERTICAL);

        //状态view
        xShowView = new XShowView(mContext, mContentView) {

            @Override
            public void onErrorRetry() {
                super.onErrorRetry();
                performRefresh();
            }

            @Override
            public void onEmptyRetry() {
                performRefresh();
            }
        };

        // Only the state view's root is added; mContentView is shown through it.
        fl_contain_content.addView(xShowView.getRootViewZshow());
        return rootView;
    }

    @Override
    public boolean onHolderViewHandle(String tag, BaseHolder<CircleListItemHolder.ICircleListItemable> baseHolder, final CircleListItemHolder.ICircleListItemable data, View view) {
        // The cast holds because refreshView sets this handler only on rows bound to
        // CircleListItemBean.
        final CircleListItemBean circleItemBean = (CircleListItemBean) data;
        // Checked in order: pending review, already joined, visitor (sent to login), and only then
        // a join request.
        if (circleItemBean.isNeedExamine()) {
            ToastEngine.$(2047149119);
        } else if (circleItemBean.isJoinCircle()) {
            ToastEngine.$(2047148478);
        } else {
            if (UserInfo.isVisitor()) {
                ActivitySkipUtils.customerLoginSkipVisitor(mContext);
            } else {
                AppRequest.reqCircleJoin(mContext, circleItemBean.gid, circleItemBean.joinType, new ZBaseCallImpl<JSONObject>() {
                    @Override
                    public void onResponseClass(@NonNull JSONObject response) {
                        super.onResponseClass(response);
                        ToastEngine.$(response.optString("desc"));
                        // If the response has no result object, json is null and the call throws;
                        // the empty catch then leaves joinType and the row as they were.
                        try {
                            JSONObject json = response.optJSONObject("result");
                            // Status defaults to "2" when absent. For "1" the gid and status are
                            // broadcast and the flag is set; any status is still stored in
                            // joinType and the row redraws itself.
                            String joinType = json.optString("status", "2");
                            if (joinType.equals("1")) {
                                Intent intent = new Intent();
                                intent.putExtra("gid", circleItemBean.gid);
                                intent.putExtra("status", joinType);
                                Broadcast.JOIN_QUIT_GROUP.send(intent);
                                sendBroadcastFlag = true;
                            }
                            circleItemBean.joinType = joinType;
                            baseHolder.performRefresh();
                        } catch (Exception e) {
                        }
                    }
                });
            }
        }
        return true;
    }


    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        //注销广播
        if (joinInOutReceiver != null) {
            Broadcast.unregisterReceiver(joinInOutReceiver);
            joinInOutReceiver = null;
        }
    }

    private void rigsterBroadCastReceiver() {
        joinInOutReceiver = new JoinInOutReceiver();
        Broadcast.JOIN_QUIT_GROUP.registerReceiver(joinInOutReceiver);
    }

    /**
     * Applies join or quit broadcasts to the cached list.
     */
    private class JoinInOutReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs only with data present and when the broadcast was not this holder's own. It
            // updates the first circle whose gid matches, where an exception on one item is caught
            // and the loop goes on, and then rebuilds every row.
            if (!sendBroadcastFlag && circleListResultObject != null) {
                for (CircleListItemBean circleListItemBean : circleListResultObject.result) {
                    try {
                        if (circleListItemBean.gid.equals(intent.getStringExtra("gid"))) {
                            circleListItemBean.joinType = intent.getStringExtra("status");
                            break;
                        }
                    } catch (Exception e) {
                    }
                }
                refreshView(circleListResultObject);
            }
            // Cleared on every broadcast, so the next one from elsewhere is processed.
            sendBroadcastFlag = false;
        }
    }
}
