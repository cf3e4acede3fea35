/*
 * Shows a pull-to-refresh list of hot organization accounts loaded page by page, and lets the user
 * open an account's space or follow and unfollow it in place. initViewData sets up a paged request
 * whose callback merges each page into hotOrganizationAccounts, and refreshView4Data turns that
 * list into list items. A follow tap sends a request, and on success a broadcast carries the
 * account's maskId. The fragment's own receiver then flips that account's state and rebuilds the
 * list. The receiver lives from initViewListener to onDestroyView, and loading is stopped on
 * detach.
 */
package com.huawei.it.xinsheng.app.more.subapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.huawei.it.xinsheng.app.more.R;
import com.huawei.it.xinsheng.app.more.find.bean.OrganizationAccountBean;
import com.huawei.it.xinsheng.lib.publics.cirle.holder.CircleListItemHolder;
import com.huawei.it.xinsheng.lib.publics.news.bean.SpaceHeadBean;
import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseFragment;
import com.huawei.it.xinsheng.lib.publics.publics.config.UrlManager;
import com.huawei.it.xinsheng.lib.publics.publics.config.UserInfo;
import com.huawei.it.xinsheng.lib.publics.publics.request.AppRequest;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.ActivitySkipUtils;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.LineHolder;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.ListHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import z.td.component.constant.Broadcast;
import z.td.component.holder.PullListViewHolder;
import z.td.component.holder.base.BaseHolder;
import z.td.component.holder.listener.IHolderViewHandler;
import z.td.component.manager.toast.ToastEngine;
import z.td.component.protocol.ProtocolEngine;
import z.td.component.protocol.publics.callback.IPerformPull;
import z.td.component.protocol.publics.callback.impl.ZBaseCallImpl;
import z.td.component.protocol.publics.callback.impl.ZPageCallImpl;
import z.td.component.protocol.publics.protocol.IProtPageAble;

public class OrganizationAccountPlazaFragment extends AppBaseFragment implements AdapterView.OnItemClickListener, IHolderViewHandler<CircleListItemHolder.ICircleListItemable> {

    private IProtPageAble<JSONObject> protocol;
    private PullListViewHolder<ListHolder.IListHolderable> pullListViewHolder;
    private Context mContext;
    /**
     * Holds every account loaded so far; it stays null until the first page arrives, which the
     * receiver checks for.
     */
    public List<OrganizationAccountBean> hotOrganizationAccounts;
    /**
     * Sums the "count" field of each page: a first page with count 20 and a second with count 20
     * give 40.
     */
    public int hotAccountCount;
    private int token_type_gm_tok = R.string.token_type_gm_tok;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // mContext is set before super.onCreate, so it is already in place if the base class's
        // creation path uses it.
        mContext = getActivityZ();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View initContentView(Bundle bundle) {
        pullListViewHolder = new PullListViewHolder<ListHolder.IListHolderable>(getActivity()) {
            @Override
            protected BaseHolder<ListHolder.IListHolderable> getHolder(int position) {
                ListHolder holder;
                // Type 1 rows are account rows whose follow button calls back into
                // onHolderViewHandle. Any other type gets a plain LineHolder row.
                switch (getHolderType(position)) {
                    case 1:
                        CircleListItemHolder itemHolder = new CircleListItemHolder(mContext);
                        itemHolder.setHolderViewHandler(OrganizationAccountPlazaFragment.this);
                        holder = new ListHolder(mContext, itemHolder);
                        break;
                    default:
                        holder = new ListHolder(mContext, new LineHolder(mContext));
                        break;
                }
                return holder;
            }

            @Override
            protected int getHolderTypeCount() {
                // Must match the number of distinct row types that getHolder can build, here type
                // 1 and the default.
                return 2;
            }

            @Override
            protected int getHolderType(int position) {
                return getData().get(position).getHolderType();
            }
        };
        final AbsListView absListView = pullListViewHolder.getAbsListView();
        absListView.setSelector(R.drawable.holder_click_bg);
        return pullListViewHolder.getRootView();
    }

    @Override
    protected void initViewData() {
        protocol = ProtocolEngine.get().getUnionPageNetProtocol(mContext);
        // The paged callback feeds pullListViewHolder. Each response goes through onResponse and
        // curDataSize before the list is rebuilt.
        ZPageCallImpl<JSONObject> zPageCall = new ZPageCallImpl<JSONObject>(mContext, protocol, JSONObject.class, pullListViewHolder, 2) {
            @Override
            public void onResponse(JSONObject response, int requestTimes, int pageTotal, int curPage) {
                super.onResponse(response, requestTimes, pageTotal, curPage);
                // Stops if the fragment is no longer attached when the response arrives, so that
                // no list state is touched after removal.
                if (!OrganizationAccountPlazaFragment.this.isAdded()) return;

                JSONObject result = response.optJSONObject("result");
                int count = result.optInt("count");
                JSONArray optJSONArray = result.optJSONArray("list");
                List<OrganizationAccountBean> accounts = JSON.parseArray(optJSONArray.toString(), OrganizationAccountBean.class);
                // The first page replaces the stored list and count. Later pages append accounts
                // and add their count, so paging down keeps earlier rows.
                if (isFirstPage()) {
                    hotAccountCount = count;
                    hotOrganizationAccounts = accounts;
                }else  {
                    hotAccountCount +=  count;
                    hotOrganizationAccounts.addAll(accounts);
                }

                refreshView4Data();
            }

            @Override
            protected int curDataSize(JSONObject response, int startPage, int page, int limit) {
                JSONObject result = response.optJSONObject("result");
                JSONArray jsonArray = result.optJSONArray("list");
                // Reports how many accounts this page returned. The paging base uses this size,
                // together with the page and limit values it is given, for its paging.
                return jsonArray.length();
            }

            @Override
            public void onErrorResponse(@NonNull String msg) {
                super.onErrorResponse(msg);
            }
        }.setIPerformPull(new IPerformPull() {
            @Override
            public boolean onPull(int model) {
                return false;
            }
        });
        // The request URL is built from the "space" and "pubUser" parts plus the "getHot" and "0"
        // segments.
        String reqUrl = UrlManager.phpUrlMobile("space", "pubUser", new String[]{"getHot", "0"});
        // Pages start at 1 and the page size is sent under the "limit" parameter. loadData fires
        // the first request, whose result reaches zPageCall.
        protocol.setReqUrl(reqUrl).setListener(zPageCall).setPageStartPage(1).setPageLimitName("limit").loadData();
    }

    private List<ListHolder.IListHolderable> targetList;
    /**
     * Rebuilds the whole row list from hotOrganizationAccounts on every call, so the rows always
     * mirror the stored beans.
     */
    private void refreshView4Data() {
        targetList = new ArrayList<>();
        for (int i = 0; i < hotOrganizationAccounts.size(); i++) {
            OrganizationAccountBean organizationAccountBean = hotOrganizationAccounts.get(i);
            organizationAccountBean.rightViewType = 1;
            // Passes each bean its index and the list size: three accounts give (0,3), (1,3) and
            // (2,3).
            organizationAccountBean.setPosition7Count(i, hotOrganizationAccounts.size());
            // Every bean is wrapped as holder type 1, so all rows built here are account rows.
            targetList.add(ListHolder.createIListHoderable(1, organizationAccountBean));
        }
        pullListViewHolder.setData(targetList);
    }

    @Override
    protected void initViewListener() {
        pullListViewHolder.setOnItemClickListener(this);
        // Registered here and unregistered in onDestroyView. A follow change sent from any screen
        // reaches this list while its view exists.
        Broadcast.ORGANIZE_ACCOUNT_FOLLOW.registerReceiver(followBroadcastReceiver);
    }

    private BroadcastReceiver followBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast that arrives before the first page has loaded is ignored, because there
            // is nothing yet to update.
            if (null != hotOrganizationAccounts) {
                for (OrganizationAccountBean account : hotOrganizationAccounts) {
                    // Only the first account whose maskId matches the broadcast extra is flipped.
                    // The loop then stops, and the list is redrawn whether or not a match was
                    // found.
                    if (account.maskId.equals(intent.getStringExtra("maskId"))) {
                        account.reverseFollow();
                        break;
                    }
                }
                refreshView4Data();
            }

        }
    };

    @Override
    protected void performPv() {

    }

    @Override
    protected void initDayOrNight(boolean isDay, boolean isBroadcast) {
        // Forces the list to redraw with the day or night flag after a theme change.
        pullListViewHolder.notifyDataSetChangedForce(isDay);
    }

    @Override
    public boolean onHolderViewHandle(String tag, BaseHolder<CircleListItemHolder.ICircleListItemable> holder, final CircleListItemHolder.ICircleListItemable data, View view) {
        final OrganizationAccountBean account = (OrganizationAccountBean) data;
        // Visitors are sent to login instead of following. The request chooses "unfollow" when the
        // account is currently followed, else "dofollow".
        if (UserInfo.isVisitor()) {
            ActivitySkipUtils.customerLoginSkipVisitor(mContext);
        } else {
            AppRequest.reqFollow(mContext, account.maskId, SpaceHeadBean.isFollowStatus(account.isfollow) ? "unfollow" : "dofollow", new ZBaseCallImpl<JSONObject>() {
                @Override
                public void onResponseClass(@NonNull JSONObject response) {
                    super.onResponseClass(response);
                    // The toast reads isfollow before the broadcast flips it. An account that was
                    // followed therefore shows the unfollowed message, and the receiver then
                    // reverses its state.
                    ToastEngine.$(SpaceHeadBean.isFollowStatus(account.isfollow) ? R.string.common_yet_unfollow : R.string.common_yet_follow);
                    Broadcast.ORGANIZE_ACCOUNT_FOLLOW.send("maskId", account.maskId);
                }

                @Override
                public void onErrorResponse(int code, @NonNull String msg) {
                    super.onErrorResponse(code, msg);
                    ToastEngine.$(SpaceHeadBean.isFollowStatus(account.isfollow) ? R.string.common_unfollow_fail : R.string.common_follow_fail);
                }
            });
        }
        return true;
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        // Rows of holder type 0 are skipped. Other rows open the space of the account they hold,
        // by its maskId.
        if(targetList.get(position).getHolderType() != 0){
            OrganizationAccountBean organizationAccount = (OrganizationAccountBean) targetList.get(position).getHolderData();
            ActivitySkipUtils.friendSpaceSkip(mContext,organizationAccount.maskId);
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (null != protocol) {
            // Stops any paged request still in flight, since its callback would otherwise arrive
            // for a detached fragment.
            protocol.stopLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the registration made in initViewListener, so the receiver no longer reacts
        // once the view is gone.
        Broadcast.unregisterReceiver(followBroadcastReceiver);
    }
}
