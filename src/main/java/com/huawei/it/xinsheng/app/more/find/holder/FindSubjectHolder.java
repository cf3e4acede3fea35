/*
 * Builds the topic card on the find screen: a divider and a title row on top, and below them a
 * vertical list of RecommSubjectItemHolder rows wrapped in an XShowView that switches between
 * loading, empty, error and content states. Each refreshView sends one request for the subject
 * list and, on success, rebuilds the rows from scratch. Tapping the title's description or arrow
 * opens the topic square, either as a web page or as SubjectHallActivity depending on a config
 * flag. Retry actions in the state view call performRefresh, which runs the same request again.
 */
package com.huawei.it.xinsheng.app.more.find.holder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.huawei.it.xinsheng.app.more.R;
import com.huawei.it.xinsheng.app.more.find.bean.FindCardTitleBean;
import com.huawei.it.xinsheng.lib.publics.app.headline.bean.RecommSubjectItemBean;
import com.huawei.it.xinsheng.lib.publics.app.headline.bean.RecommSubjectParser;
import com.huawei.it.xinsheng.lib.publics.app.headline.holder.RecommSubjectItemHolder;
import com.huawei.it.xinsheng.lib.publics.app.publics.ConfigInfoManager;
import com.huawei.it.xinsheng.lib.publics.app.subject.activity.SubjectHallActivity;
import com.huawei.it.xinsheng.lib.publics.app.subject.bean.SubjectListResultBean;
import com.huawei.it.xinsheng.lib.publics.publics.bean.LineBean;
import com.huawei.it.xinsheng.lib.publics.publics.config.UrlManager;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.ActivitySkipUtils;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.XsIntent;
import com.huawei.it.xinsheng.lib.publics.request.Requester;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.LineHolder;

import java.util.List;

import z.td.component.base.BaseActivity;
import z.td.component.holder.base.BaseHolder;
import z.td.component.holder.base.BoxBaseHolder;
import z.td.component.holder.base.IZShowable;
import z.td.component.holder.base.XShowView;
import z.td.component.holder.listener.IHolderViewHandler;
import z.td.component.protocol.publics.callback.impl.ZBaseCallImpl;
import z.td.component.utils.ResourceUtil;

public class FindSubjectHolder extends BoxBaseHolder {
    private IZShowable xShowView;
    private LinearLayout mContentView;

    public FindSubjectHolder(Context context, boolean isAutoRefreshView) {
        super(context, isAutoRefreshView);
    }

    @Override
    protected void refreshView() {
        super.refreshView();
        String url;
        url = UrlManager.phpUrlMobile("Subject", "lists", new String[]{"sortType", "4", "from", "find"});
        Requester.req(mContext, url, SubjectListResultBean.SubjectListResultWapperBean.class, new ZBaseCallImpl<SubjectListResultBean.SubjectListResultWapperBean>(SubjectListResultBean.SubjectListResultWapperBean.class) {
            @Override
            public void onResponseClass(@NonNull SubjectListResultBean.SubjectListResultWapperBean response) {
                super.onResponseClass(response);

                // A response can arrive after the activity is gone; in that case the rebuild is
                // skipped entirely and no state changes.
                if (!BaseActivity.isPerformOnDestroy(mContext)) {
                    List<RecommSubjectItemBean.RecommSubjectItemBeanWapper> recommSubjectItemBeanWappers = RecommSubjectParser.parseSubjectItemDataList(response.result);
                    // Old rows are cleared first so that a refresh replaces the list instead of
                    // appending to it.
                    mContentView.removeAllViews();
                    int size = recommSubjectItemBeanWappers.size();
                    for (int i = 0; i < size; i++) {
                        RecommSubjectItemBean.RecommSubjectItemBeanWapper beanWapper = recommSubjectItemBeanWappers.get(i);
                        // Only the final row hides its divider; for example, with 3 items, rows 0
                        // and 1 show a line and row 2 does not.
                        if (i == size - 1) {
                            //控制分割线样式
                            beanWapper.setShowLine(false);
                        } else {
                            beanWapper.setShowLine(true);
                        }

                        RecommSubjectItemHolder itemView = new RecommSubjectItemHolder(mContext);
                        itemView.setLineMatchParentWidth(true);
                        // Each row holder attaches itself to mContentView before its data is set,
                        // so rows appear in the order of the parsed response.
                        itemView.addSelf2View(mContentView);
                        itemView.setData(beanWapper);
                    }
                    // An empty result shows the empty state, and its retry issues the request
                    // again.
                    if (recommSubjectItemBeanWappers.isEmpty()) {
                        xShowView.setStateEmpty();
                    } else {
                        xShowView.setStateSuccess();
                    }
                }
            }

            @Override
            public void onErrorResponse(int errorCode, @NonNull String errorMsg) {
                super.onErrorResponse(errorCode, errorMsg);
                // The error state is shown only when no rows exist yet, so a failed refresh of a
                // filled list keeps the old rows on screen.
                if (mContentView.getChildCount() == 0) {
                    xShowView.setStateError(errorMsg);
                }
            }

            @Override
            public void onRequestPre() {
                super.onRequestPre();
                // In the same way, the loading state covers only the first load, so a refresh does
                // not blank rows that are already shown.
                if (mContentView.getChildCount() == 0) {
                    xShowView.setStateLoading(true);
                }
            }
        });
    }

    @Override
    protected View initView() {
        View view = inflate(R.layout.holder_subject_container);

        ViewGroup ll_contain_title = view.findViewById(R.id.ll_contain_title);
        LineHolder lineHolder = new LineHolder(mContext);
        lineHolder.addSelf2View(ll_contain_title);
        lineHolder.setData(new LineBean(2));

        FindCardTitleHolder titleHolder = new FindCardTitleHolder(mContext);
        titleHolder.addSelf2View(ll_contain_title);
        titleHolder.setData(new FindCardTitleBean(ResourceUtil.getString(2047149011), ResourceUtil.getString(2047149010), 2046952800, false));
        // One handler serves both clickable parts of the title row, because FindCardTitleHolder
        // reports the description and the arrow with the same tag; it returns true in either
        // branch.
        titleHolder.setHolderViewHandler(new IHolderViewHandler() {
            @Override
            public boolean onHolderViewHandle(String tag, BaseHolder holder, Object t, View v) {
                if (ConfigInfoManager.Companion.isOpenTopicSquareH5()) {
                    String url = UrlManager.getMAPPUrl("/m/topicSquare");
                    Intent intent = ActivitySkipUtils.getIntent(mContext, XsIntent.Public.SHOW_WEB);
                    intent.putExtra("url", url);
                    mContext.startActivity(intent);
                } else {
                    SubjectHallActivity.skipThis(mContext);
                }
                return true;
            }
        });
        ViewGroup fl_contain_content = view.findViewById(R.id.fl_contain_content);
        // mContentView is not added to the layout directly; XShowView wraps it, and the wrapper's
        // root view is what goes into fl_contain_content.
        mContentView = new LinearLayout(mContext);
        mContentView.setOrientation(LinearLayout.VERTICAL);
        mContentView.setPadding(0, 0, 0, ResourceUtil.dip2px(12));
        xShowView = new XShowView(mContext, mContentView) {
            @Override
            public void onErrorRetry() {
                super.onErrorRetry();
                // Both retry paths rerun refreshView through performRefresh; onErrorRetry calls
                // super first, while onEmptyRetry skips the super call.
                performRefresh();
            }

            @Override
            public void onEmptyRetry() {
                performRefresh();
            }
        };
        fl_contain_content.addView(xShowView.getRootViewZshow());

        return view;
    }
}
