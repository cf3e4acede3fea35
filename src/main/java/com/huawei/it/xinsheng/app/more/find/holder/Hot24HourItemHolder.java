/*
 * Shows a ranked list of hot forum topics for one type inside a box holder. refreshView requests
 * the board-topic endpoint with from=find and the holder's type. On success, fillView rebuilds the
 * rows from the click list when type is "click" and from the reply list otherwise, and first
 * reports the row count to the optional load-more listener. initView must run before any response
 * arrives, since the callbacks use mContentView and xShowView, and the retry actions of xShowView
 * call performRefresh again.
 */
package com.huawei.it.xinsheng.app.more.find.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.more.R;
import com.huawei.it.xinsheng.lib.publics.bbs.bean.HeatFroumBean;
import com.huawei.it.xinsheng.lib.publics.bbs.bean.HeatFroumBeanObj;
import com.huawei.it.xinsheng.lib.publics.bbs.bl.BbsAuthority;
import com.huawei.it.xinsheng.lib.publics.publics.config.FontMode;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;
import com.huawei.it.xinsheng.lib.publics.publics.config.UrlManager;
import com.huawei.it.xinsheng.lib.publics.publics.history.HistoryType;
import com.huawei.it.xinsheng.lib.publics.request.Requester;

import java.util.List;

import z.td.component.base.BaseActivity;
import z.td.component.holder.base.BoxBaseHolder;
import z.td.component.holder.base.IZShowable;
import z.td.component.holder.base.XShowView;
import z.td.component.manager.toast.ToastEngine;
import z.td.component.protocol.publics.callback.impl.ZBaseCallImpl;
import z.td.component.utils.ResourceUtil;

public class Hot24HourItemHolder extends BoxBaseHolder{
    /**
     * Chooses the ranking: "click" picks the click list, and any other value picks the reply list.
     * It is also sent as the request's type parameter.
     */
    private final String type;
    private LinearLayout mContentView;
    private IZShowable xShowView;
    /**
     * May be null; fillView checks it before calling it.
     */
    private final Hot24HourHolder.OnUpdateLoadMoreLisenter onUpdateLoadMoreLisenter;

    public Hot24HourItemHolder(Context context, boolean isAutoRefreshView, String type, Hot24HourHolder.OnUpdateLoadMoreLisenter onUpdateLoadMoreLisenter) {
        super(context, isAutoRefreshView);
        this.type = type;
        this.onUpdateLoadMoreLisenter = onUpdateLoadMoreLisenter;
    }

    @Override
    protected void refreshView() {
        String requestUrl = UrlManager.phpUrlMobile("Forum", "getBoardTopic", new String[]{"from", "find","type",type});
        Requester.req(mContext,
                requestUrl,
                HeatFroumBeanObj.class,
                new ZBaseCallImpl<HeatFroumBeanObj>(HeatFroumBeanObj.class){
                    @Override
                    public void onResponseClass(@NonNull HeatFroumBeanObj resp) {
                        super.onResponseClass(resp);
                        // Drops the response if the activity behind mContext is already being
                        // destroyed, so no views are touched after teardown.
                        if (BaseActivity.isPerformOnDestroy(mContext)){
                            return;
                        }
                        fillView("click".equals(type)?resp.result.getClick():resp.result.getReply());
                    }

                    @Override
                    public void onRequestPre() {
                        super.onRequestPre();
                        // Shows the loading state only on a first load; when rows are already on
                        // screen, a refresh leaves them visible while it runs.
                        if(mContentView.getChildCount() == 0){
                            xShowView.setStateLoading(true);
                        }
                    }

                    @Override
                    public void onErrorResponse(int code, @NonNull String msg) {
                        super.onErrorResponse(code, msg);
                        // The same rule applies to errors: the error page replaces the list only
                        // when no rows are shown yet.
                        if(mContentView.getChildCount() == 0){
                            xShowView.setStateError(msg);
                        }
                    }
                });
    }

    private void fillView(List<HeatFroumBean> heatFroumBeans) {
        if(null != onUpdateLoadMoreLisenter){
            // The count is reported before the rows are rebuilt, and this includes a size of 0 for
            // an empty result.
            onUpdateLoadMoreLisenter.onUpdate(type,heatFroumBeans.size());
        }
        // Rows are rebuilt from scratch on every response, so repeated refreshes never stack
        // duplicate rows.
        mContentView.removeAllViews();
        if (heatFroumBeans.isEmpty()) {
            xShowView.setStateEmpty();
        } else {
            xShowView.setStateSuccess();
            int size = heatFroumBeans.size();
            for (int i = 0; i < size; i++) {
                // The day or night row layout is chosen at inflate time, so rows keep that mode
                // until the next fillView.
                View realView = inflate(ModeInfo.isDay() ? R.layout.hot_24_list_item: R.layout.hot_24_list_item_night);
                final TextView tv_icon = (TextView) realView
                        .findViewById(R.id.tv_icon);
                final TextView tv_title = (TextView) realView.findViewById(R.id.tv_title);
                final HeatFroumBean heatFroumBean = heatFroumBeans.get(i);
                // The rank badge is 1-based: the item at i = 0 shows "1".
                tv_icon.setText(String.valueOf(i+1));
                tv_title.setText(heatFroumBean.getTitle());
                tv_title.setTextSize(FontMode.getFontMode().getListFontSize());
                // The first three ranks (i = 0, 1, 2) get the highlighted badge and white text;
                // rank 4 onward gets the plain badge and grey text.
                if (i<3) {
                    tv_icon.setBackgroundResource(R.drawable.hot_24_hour_item1_rect);
                    tv_icon.setTextColor(ResourceUtil.getColor(R.color.Night_Ffffff));
                } else {
                    tv_icon.setTextColor(ResourceUtil.getColor(R.color.Color_9B9B9B));
                    tv_icon.setBackgroundResource(R.drawable.hot_24_hour_item2_rect);
                }
                // Only the last row's divider gets a white background; with 10 items, that is the
                // row at i = 9.
                if (i == size-1) {
                    View vDivide = realView.findViewById(R.id.vDivide);
                    vDivide.setBackgroundResource(R.color.Color_ffffff);
                }
                realView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // tv_title is passed along so the click can recolor this row's title.
                        Hot24HourItemHolder.this.onClick(heatFroumBean,tv_title);
                    }
                });
                // Colors the title by browse history; a later click overrides this color.
                setTitleColor(heatFroumBean, tv_title);
                mContentView.addView(realView);
            }
        }
    }

    @Override
    protected View initView() {
        // mContentView is the container that fillView fills; xShowView wraps it, and its root view
        // is what this holder displays.
        mContentView = (LinearLayout) inflateByLayoutId(R.layout.holder_hot_float);
        mContentView.setOrientation(LinearLayout.VERTICAL);
        mContentView.setGravity(Gravity.NO_GRAVITY);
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
        return xShowView.getRootViewZshow();
    }

    private void onClick(HeatFroumBean heatFroumBean, TextView tv_title) {
        // The title is recolored before the permission check, so even a refused tap changes the
        // color.
        if (ModeInfo.isDay()) {
            tv_title.setTextColor(mContext.getResources().getColor(R.color.Color_555555));
        } else {
            tv_title.setTextColor(mContext.getResources().getColor(R.color.Color_1F1F1F));
        }
        // When READ_THREAD is not allowed for this forum id and class, a toast is shown and the
        // topic is not opened.
        if(!BbsAuthority.READ_THREAD.isAllowable(heatFroumBean.getFid(), heatFroumBean.getTclass())){
            ToastEngine.$(R.string.private_article_tip);
            return;
        }

        heatFroumBean.open(mContext);
    }


    private void setTitleColor(HeatFroumBean heatFroumBean, TextView tv_title) {
        // A sync_type of "2" looks the topic up in circle history; any other value, including
        // null, uses forum history.
        HistoryType type = HistoryType.FORUM;
        if ("2".equals(heatFroumBean.sync_type)) {
            type = HistoryType.CIRCLE;
        }
        // Topics already in that history get Color_1F1F1F, and the rest get Color_4A4A4A.
        boolean isBrowser = type.isBrowser(heatFroumBean.getTid());
        if (isBrowser) {
            tv_title.setTextColor(mContext.getResources().getColor(R.color.Color_1F1F1F));
        } else {
            tv_title.setTextColor(mContext.getResources().getColor(R.color.Color_4A4A4A));
        }
    }


}
