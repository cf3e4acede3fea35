/*
 * Shows a "hot video" card: a title bar, a two-column grid of video items loaded page by page from
 * a network list, and a bottom read-more bar. doRequest lazily builds the paging protocol, whose
 * listener appends each page into result and keeps the shared count, isReqing and
 * loading/empty/error view state up to date. changData decides how many of the loaded items the
 * grid shows, in groups of four, and may fetch the next page. The title click, the read-more click
 * and configuration changes all call changData(true). refreshView resets every paging field before
 * loading again from the first page.
 */
package com.huawei.it.xinsheng.app.more.find.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.more.R;
import com.huawei.it.xinsheng.app.more.find.bean.FindCardTitleBean;
import com.huawei.it.xinsheng.lib.publics.app.publics.ConfigInfoManager;
import com.huawei.it.xinsheng.lib.publics.publics.bean.LineBean;
import com.huawei.it.xinsheng.lib.publics.publics.config.UrlManager;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.LayoutManagerFactory;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.XsPage;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.XsViewUtil;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.HolderUtils;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.ReadMoreHolder;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.LineHolder;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.ListBigPicItemHolder;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.ListBigPicItemHolder.IListBigPicItemable;

import java.util.ArrayList;
import java.util.List;

import z.td.component.base.BaseActivity;
import z.td.component.bean.base.BaseBean;
import z.td.component.holder.base.BaseHolder;
import z.td.component.holder.base.BoxBaseHolder;
import z.td.component.holder.base.IZShowable;
import z.td.component.holder.base.XShowView;
import z.td.component.holder.listener.IHolderViewHandler;
import z.td.component.holder.v7.RecyclerViewHolder;
import z.td.component.manager.toast.ToastEngine;
import z.td.component.protocol.ProtocolEngine;
import z.td.component.protocol.publics.callback.impl.ZPageCallImpl;
import z.td.component.protocol.publics.protocol.IProtPageAble;
import z.td.component.utils.ResourceUtil;

public class HotVideoHolder extends BoxBaseHolder {
    public HotVideoHolder(Context context, boolean autoRefreshView) {
        super(context, autoRefreshView);
    }

    /**
     * Advances to the next group of four exactly like a title or read-more click, so it can also
     * trigger a page fetch.
     */
    public void onConfigurationChanged() {
        changData(true);
    }

    @Override
    protected void refreshView() {
        // On the very first refresh the protocol does not exist yet, so there is nothing to stop
        // or reset and doRequest creates it.
        if (protocol != null) {
            // Stops a request still in flight, so a late response cannot append an old page into
            // the list that is cleared below.
            if (isReqing) {
                isReqing = false;
                protocol.stopLoad();
            }
            // Putting count back to -1 makes doRequest call LoadFirstPageData instead of
            // LoadNextPageData.
            index = 0;
            count = -1;
            changeDataCount = -1;
            result.clear();
            protocol.setCurrenPage(protocol.getPageStartPage());
        }
        doRequest();
    }

    /**
     * Created once by doRequest and reused afterwards; its current page is moved back to the start
     * page on each refresh.
     */
    private IProtPageAble<VideoItemWapperBean> protocol;

    /**
     * Does nothing while a request is running, or once the number of loaded items has reached the
     * server total in count.
     */
    private void doRequest() {
        if (isReqing == false) {
            if (count == -1 || result.size() < count) {
                if (protocol == null) {
                    protocol = ProtocolEngine.get().getUnionPageNetProtocol(mContext);
                    // The page size is sent under the parameter name "rowCount", and pages are
                    // numbered from 0.
                    protocol.setPageLimitName("rowCount");
                    protocol.setPageStartPage(0);
                    protocol.setReqUrl(UrlManager.phpUrlMobile("Special", "lists", new String[]{"nodeId", ConfigInfoManager.Companion.getHotVideoNodeId()
                    })).setListener(new ZPageCallImpl<VideoItemWapperBean>(mContext, protocol, VideoItemWapperBean.class) {
                        @Override
                        public void onResponse(VideoItemWapperBean response, int startP, int p, int limit) {
                            super.onResponse(response, startP, p, limit);
                            if (!BaseActivity.isPerformOnDestroy(mContext)) {
                                // The total reported by the server; doRequest compares it with
                                // result.size() to decide whether more pages exist.
                                count = response.count;
                                // A first-page response replaces the list instead of appending to
                                // it, so repeated first-page loads never duplicate items.
                                if (isFirstPage()) {
                                    result.clear();
                                }
                                result.addAll(response.result);
                                // Even an empty page counts as a response, so the empty view is
                                // shown and read-more hidden instead of leaving the loading view
                                // up.
                                if (result.isEmpty()) {
                                    xShowView.setStateEmpty();//无数据
                                    readMoreHolder.getRootView().setVisibility(View.GONE);//隐藏read more

                                } else {
                                    xShowView.setStateSuccess();//有数据
                                    showReadMoreHolder();
                                    // Passing false redisplays the current group with the new
                                    // items without advancing index.
                                    changData(false);
                                }
                            }
                        }


                        @Override
                        protected int curDataSize(VideoItemWapperBean response, int startP, int p, int limit) {
                            return response.result.size();
                        }

                        @Override
                        public void onRequestPre() {
                            super.onRequestPre();
                            // The loading view appears only when nothing is on screen; loading a
                            // later page keeps the items already shown.
                            if (result == null || result.isEmpty()) {
                                xShowView.setStateLoading(true);//加载状态
                                hideReadMoreHolder();
                            }
                            isReqing = true;
                        }

                        @Override
                        public void onRequestAfter() {
                            super.onRequestAfter();
                            isReqing = false;
                        }

                        @Override
                        public void onErrorResponse(int code, @NonNull String msg) {
                            super.onErrorResponse(code, msg);
                            // If items are already shown, the error only appears as a toast;
                            // otherwise the error view replaces the empty grid.
                            if (result != null && !result.isEmpty()) {
                                ToastEngine.$(msg);
                            } else {
                                xShowView.setStateError(msg);//错误状态view
                            }
                        }
                    });
                }

                if (count == -1) {
                    protocol.LoadFirstPageData();
                } else {
                    protocol.LoadNextPageData();
                }

            }
        }
    }

    /**
     * index selects how many groups of four the grid shows (index + 1 groups); count is the server
     * total, -1 until the first response.
     */
    private int index = 0;
    private int count = -1;
    /**
     * Counts changData calls starting from -1, so the first call makes it 0; its parity decides
     * when the next page is fetched.
     */
    private int changeDataCount = -1;
    private List<VideoItemBean> result = new ArrayList<>();
    private boolean isReqing = false;

    /**
     * Example: with 10 loaded items, max is 9 and circle is 9 / 4 + 1 = 3 groups; from index 0 a
     * click moves to index 1 and shows items 0 to 7, and a second click moves to index 2 and shows
     * all 10.
     */
    private void changData(boolean changeIndex) {
        // The counter advances on every call, including the false calls made from onResponse; a
        // fetch is tried only when the new value is odd and changeIndex is true, and doRequest
        // itself skips it if a request is running or all items are loaded.
        if (++changeDataCount % 2 == 1 && changeIndex) {
            doRequest();
        }
        int circle_num = 4;
        int max = Math.max(0, result.size() - 1);
        int circle = max / circle_num + 1;
        if (circle > 1) {
            int indexTmp = index;
            if (changeIndex) {
                index++;
            }
            // On the last group, read-more is hidden only if the server has no more items;
            // otherwise it stays visible, so the next click can use newly fetched items.
            if (index == circle - 1) {
                //最后一页
                if (result.size() >= count) {
                    //底部没有更多
                    readMoreHolder.getRootView().setVisibility(View.GONE);
                }
            } else if (index > circle - 1) {
                // Already past the last group: the index advance is undone and the grid is left as
                // it is.
                index = indexTmp;
                return;//最后一页
            } else {
                readMoreHolder.getRootView().setVisibility(View.VISIBLE);//底部，换一批设置显示
            }
            // The grid shows a growing prefix of the list, not one group at a time, clipped to the
            // list size when the last group is short.
            int toIndex = (index + 1) * circle_num;
            if (toIndex > result.size()) {
                toIndex = result.size();
            }
            List<VideoItemBean> videoItemBeans = result.subList(0, toIndex);
            List<IListBigPicItemable> objects = HolderUtils.converListData(videoItemBeans);
            recyclerViewHolder.setData(objects);
        } else {
            // With four or fewer items there is only one group, so all items are shown and
            // read-more is hidden.
            List<IListBigPicItemable> objects = HolderUtils.converListData(result);
            recyclerViewHolder.setData(objects);
            readMoreHolder.getRootView().setVisibility(View.GONE);
        }
    }

    private ReadMoreHolder readMoreHolder;
    private RecyclerViewHolder<IListBigPicItemable> recyclerViewHolder;
    private IZShowable xShowView;

    @Override
    protected View initView() {
        View rootView = inflateByLayoutId(R.layout.holder_subject_container);

        // The title container holds a separator line followed by the card title.
        ViewGroup ll_contain_title = rootView.findViewById(R.id.ll_contain_title);
        {
            LineHolder lineHolder = new LineHolder(mContext);
            lineHolder.addSelf2View(ll_contain_title);
            lineHolder.setData(new LineBean(2));
            FindCardTitleHolder findCardTitleHolder = new FindCardTitleHolder(mContext);
            findCardTitleHolder.addSelf2View(ll_contain_title);
            findCardTitleHolder.setData(new FindCardTitleBean(ResourceUtil.getString(R.string.find_title_video_hot), "", R.mipmap.icon_find_video, true));
            // A click on the title bar shows the next group, just like read-more.
            findCardTitleHolder.setHolderViewHandler(new IHolderViewHandler<FindCardTitleBean>() {
                @Override
                public boolean onHolderViewHandle(String tag, BaseHolder<FindCardTitleBean> baseHolder, FindCardTitleBean data, View view) {
                    changData(true);
                    return true;
                }
            });
        }

        ViewGroup fl_contain_bottombar = rootView.findViewById(R.id.fl_contain_bottombar);
        {
            readMoreHolder = new ReadMoreHolder(mContext, true, true);
            readMoreHolder.addSelf2View(fl_contain_bottombar);
            readMoreHolder.setHolderViewHandler(new IHolderViewHandler() {
                @Override
                public boolean onHolderViewHandle(String tag, BaseHolder baseHolder, Object data, View view) {
                    changData(true);
                    return true;
                }
            });
        }

        ViewGroup fl_contain_content = rootView.findViewById(R.id.fl_contain_content);
        {
            // Every cell uses the same holder type, 0.
            recyclerViewHolder = new RecyclerViewHolder<IListBigPicItemable>(mContext) {
                @Override
                public BaseHolder<IListBigPicItemable> getHolder(int viewType) {
                    ListBigPicItemHolder listBigPicItemHolder = new ListBigPicItemHolder(mContext);
                    listBigPicItemHolder.setHolderViewHandler(new IHolderViewHandler<IListBigPicItemable>() {
                        @Override
                        public boolean onHolderViewHandle(String tag, BaseHolder<IListBigPicItemable> baseHolder, IListBigPicItemable data, View view) {
                            // The cast to VideoItemBean holds because the grid data is always
                            // built from result; fast repeated taps are ignored so the page opens
                            // only once.
                            if (!XsViewUtil.isFastDoubleClick()) {
                                XsPage.Companion.skip(mContext, ((VideoItemBean)data).url);
                            }
                            return true;
                        }
                    });
                    return listBigPicItemHolder;
                }

                @Override
                public int getHolderType(int position) {
                    return 0;
                }
            };
            // Two columns; nested scrolling is turned off so the grid scrolls along with the page
            // around it and not on its own.
            RecyclerView.LayoutManager gridLayoutManager = LayoutManagerFactory.createGridLayoutManager(mContext, 2);
            recyclerViewHolder.setLayoutManager(gridLayoutManager);
            recyclerViewHolder.getInstanceView().setNestedScrollingEnabled(false);
            // Wraps the grid so that it can switch between loading, empty, error and content
            // states; both retry actions request a full refresh.
            xShowView = new XShowView(mContext, recyclerViewHolder.getRootView()) {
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

            // Assumes the grid's root view already has margin layout params once it has been
            // placed in the state wrapper.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) recyclerViewHolder.getRootView().getLayoutParams();
            layoutParams.bottomMargin = ResourceUtil.dip2px(13);
        }

        return rootView;
    }

    private void showReadMoreHolder() {
        View view = readMoreHolder.getRootView();
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    private void hideReadMoreHolder() {
        View view = readMoreHolder.getRootView();
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Response of one list page: count is the server total and result holds this page's items,
     * empty by default.
     */
    static class VideoItemWapperBean extends BaseBean {
        private static final long serialVersionUID = -4863881626643712801L;
        public int count;
        public List<VideoItemBean> result = new ArrayList<>(0);
    }

    /**
     * One video entry, which the grid cell reads for its title, description and image.
     */
    static class VideoItemBean extends BaseBean implements IListBigPicItemable {
        private static final long serialVersionUID = 7215332194310699579L;
        public String name;
        public String url;
        public String img_url;
        public String infoId;
        public int visitCount;
        public int replyCount;

        @Override
        public boolean zsetTitleStr(Context context, TextView titleView) {
            titleView.setText(name);
            return true;
        }

        @Override
        public boolean zsetDesc(Context context, TextView descView) {
            // Joins two formatted strings, one filled with the visit count and one with the reply
            // count, with " · " between them.
            String desc = ResourceUtil.getString(2047148934, visitCount) + " · " + ResourceUtil.getString(2047148998, replyCount);
            descView.setText(desc);
            return true;
        }

        @Override
        public String zgetImgUrl() {
            return img_url;
        }
    }
}
