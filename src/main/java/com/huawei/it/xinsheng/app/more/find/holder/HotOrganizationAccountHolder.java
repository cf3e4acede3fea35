/*
 * Shows a card of hot organization accounts that the user can follow or unfollow. initView builds
 * the title row and a content list wrapped in a state view. refreshView() fetches the hot
 * accounts, parses the result list into beans and rebuilds one row per account. A row's action
 * toggles the follow state through a request, and on success the local bean is flipped and the
 * list redrawn. While attached, a receiver for ORGANIZE_ACCOUNT_FOLLOW flips the matching account
 * and rebuilds the rows.
 */
package com.huawei.it.xinsheng.app.more.find.holder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.huawei.it.xinsheng.app.more.R;
import com.huawei.it.xinsheng.app.more.find.bean.FindCardTitleBean;
import com.huawei.it.xinsheng.app.more.find.bean.OrganizationAccountBean;
import com.huawei.it.xinsheng.app.more.subapp.OrganizationAccountPlazaActivity;
import com.huawei.it.xinsheng.lib.publics.app.publics.ConfigInfoManager;
import com.huawei.it.xinsheng.lib.publics.cirle.holder.CircleListItemHolder;
import com.huawei.it.xinsheng.lib.publics.news.bean.SpaceHeadBean;
import com.huawei.it.xinsheng.lib.publics.publics.bean.LineBean;
import com.huawei.it.xinsheng.lib.publics.publics.config.UrlManager;
import com.huawei.it.xinsheng.lib.publics.publics.config.UserInfo;
import com.huawei.it.xinsheng.lib.publics.publics.request.AppRequest;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.ActivitySkipUtils;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.XsIntent;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.LineHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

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

public class HotOrganizationAccountHolder extends BoxBaseHolder implements IHolderViewHandler<CircleListItemHolder.ICircleListItemable> {

    private LinearLayout mContentView;
    private IZShowable xShowView;

    /**
     * List from the last successful response, null before it; the receiver and the follow callback
     * both read it and rebuild from it.
     */
    public  List<OrganizationAccountBean> hotOrganizationAccounts;
    /**
     * Flips the follow state of the first account whose maskId equals the broadcast's maskId, then
     * rebuilds all rows; nothing happens before data has loaded.
     */
    private BroadcastReceiver followBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (hotOrganizationAccounts != null) {
                for (OrganizationAccountBean organizationAccountBean : hotOrganizationAccounts) {
                    if (organizationAccountBean.maskId.equals(intent.getStringExtra("maskId"))) {
                        organizationAccountBean.reverseFollow();
                        break;
                    }
                }
                refreshView(hotOrganizationAccounts);
            }
        }
    };
    /**
     * Taken from the response's result object and stored as given; the rows come from the list,
     * not from this value.
     */
    public int count;

    public HotOrganizationAccountHolder(Context context, boolean isAutoRefreshView) {
        super(context, isAutoRefreshView);
    }


    @Override
    protected void refreshView() {
        super.refreshView();
        ProtocolEngine.get().getNetProtocol(mContext)
                .setReqUrl(UrlManager.phpUrlMobile("space", "pubUser", "getHot", "1", "p", "0", "limit", "5"))
                .setListener(new ZBaseCallImpl<JSONObject>(JSONObject.class) {
                    @Override
                    public void onResponseClass(@NonNull JSONObject response) {
                        super.onResponseClass(response);
                        if (!BaseActivity.isPerformOnDestroy(mContext)) {
                            // Reads result, stores its count, and converts the list array back to
                            // JSON text so fastjson can map it onto OrganizationAccountBean.
                            JSONObject result = response.optJSONObject("result");
                            count = result.optInt("count");
                            hotOrganizationAccounts = JSON.parseArray(result.optJSONArray("list").toString() , OrganizationAccountBean.class);
                            refreshView(hotOrganizationAccounts);
                        }
                    }

                    @Override
                    public void onErrorResponse(int code, @NonNull String msg) {
                        super.onErrorResponse(code, msg);
                        // The error state only replaces an empty list, so rows that are already
                        // shown stay after a failure.
                        if (mContentView.getChildCount() == 0)
                            xShowView.setStateError(msg);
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

    private void refreshView(@NonNull List<OrganizationAccountBean> organizationAccounts) {
        // Clears and rebuilds every row, so redrawing after a follow change never duplicates
        // entries.
        mContentView.removeAllViews();

        for (final OrganizationAccountBean organizationAccountBean : organizationAccounts) {
            CircleListItemHolder circleListItemHolder = new CircleListItemHolder(mContext);
            circleListItemHolder.addSelf2View(mContentView);
            circleListItemHolder.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    // A row tap opens that account's space page by its maskId.
                    ActivitySkipUtils.friendSpaceSkip(mContext, organizationAccountBean.maskId);
                }
            });
            circleListItemHolder.setHolderViewHandler(this);
            // Set before setData so the row binds with it.
            organizationAccountBean.rightViewType = 1;
            circleListItemHolder.setData(organizationAccountBean);
        }

        // An empty list shows the empty state, whose retry runs the request again.
        if (organizationAccounts.isEmpty()) {
            xShowView.setStateEmpty();
        } else {
            xShowView.setStateSuccess();
        }
    }

    @Override
    protected View initView() {
        View rootView = inflateByLayoutId(R.layout.holder_subject_container);


        ViewGroup ll_contain_title = rootView.findViewById(R.id.ll_contain_title);
        LineHolder lineHolder = new LineHolder(mContext);
        lineHolder.addSelf2View(ll_contain_title);
        lineHolder.setData(new LineBean(2));
        FindCardTitleHolder findCardTitleHolder = new FindCardTitleHolder(mContext);
        findCardTitleHolder.addSelf2View(ll_contain_title);
        FindCardTitleBean findCardTitleBean = new FindCardTitleBean(ResourceUtil.getString(R.string.hot_organization_account), ResourceUtil.getString(R.string.organization_account_plaza), R.mipmap.icon_find_organize, false);
        findCardTitleHolder.setData(findCardTitleBean);
        findCardTitleHolder.setHolderViewHandler(new IHolderViewHandler<FindCardTitleBean>() {
            @Override
            public boolean onHolderViewHandle(String tag, BaseHolder<FindCardTitleBean> baseHolder, FindCardTitleBean data, View view) {

                // A config switch chooses between the web account square page and the native plaza
                // activity.
                if (ConfigInfoManager.Companion.isOpenPubUserSquareH5()) {
                    String url = UrlManager.getMAPPUrl("/m/pubUserSquare");
                    Intent intent = ActivitySkipUtils.getIntent(mContext, XsIntent.Public.SHOW_WEB);
                    intent.putExtra("url", url);
                    mContext.startActivity(intent);
                } else {
                    OrganizationAccountPlazaActivity.skip(mContext);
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

        fl_contain_content.addView(xShowView.getRootViewZshow());
        return rootView;
    }

    @Override
    public boolean onHolderViewHandle(String tag, BaseHolder<CircleListItemHolder.ICircleListItemable> baseHolder, final CircleListItemHolder.ICircleListItemable data, View view) {
        // The cast holds because refreshView sets this handler only on rows bound to
        // OrganizationAccountBean.
        final OrganizationAccountBean account = (OrganizationAccountBean) data;
        if (UserInfo.isVisitor()) {
            ActivitySkipUtils.customerLoginSkipVisitor(mContext);
        } else {
            // The action follows the current state: a followed account gets "unfollow", otherwise
            // "dofollow".
            AppRequest.reqFollow(mContext, account.maskId, SpaceHeadBean.isFollowStatus(account.isfollow) ? "unfollow" : "dofollow", new ZBaseCallImpl<JSONObject>() {
                @Override
                public void onResponseClass(@NonNull JSONObject response) {
                    super.onResponseClass(response);
                    // The toast is chosen before reverseFollow, so it matches the action just
                    // done. For example, a followed account picks the unfollow message, then flips
                    // to not followed, and both the row and the whole list are redrawn.
                    ToastEngine.$(SpaceHeadBean.isFollowStatus(account.isfollow) ? 2047148660 : 2047148656);
                    account.reverseFollow();
                    baseHolder.performRefresh();
                    refreshView(hotOrganizationAccounts);
                }

                @Override
                public void onErrorResponse(int code, @NonNull String msg) {
                    super.onErrorResponse(code, msg);
                    // On failure the follow state is not flipped, and the message is chosen from
                    // the action that was attempted.
                    int error = SpaceHeadBean.isFollowStatus(account.isfollow) ? 2047148659 : 2047148655;
                    ToastEngine.$(error);
                }
            });
        }
        return true;
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        // Unregisters the same receiver instance that the next attach registers again.
        Broadcast.unregisterReceiver(followBroadcastReceiver);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        // Registers on every attach, so follow changes broadcast elsewhere reach this card only
        // while it is shown.
        Broadcast.ORGANIZE_ACCOUNT_FOLLOW.registerReceiver(followBroadcastReceiver);
    }
}
