/*
 * Shows a card of recommended forum posts for one type and reveals them in steps as the user taps
 * the title bar or the read-more bar. Items arrive in pages of 25 from the appCommend lists
 * endpoint through one lazily built paging protocol, and they accumulate in result while count
 * holds the server total. changData converts a slice of result into targetDataList, the list given
 * to the recycler, and index tracks how far the reveal has gone. refreshView resets this state and
 * reloads from page 1, and doRequest fetches one more page when needed. initView must run before
 * any request, since the callbacks use xShowView, readMoreHolder and recyclerViewHolder.
 */
package com.huawei.it.xinsheng.app.more.find.holder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.it.xinsheng.app.more.R;
import com.huawei.it.xinsheng.app.more.find.bean.AdvForumResultList;
import com.huawei.it.xinsheng.app.more.find.bean.FindCardTitleBean;
import com.huawei.it.xinsheng.lib.publics.app.headline.bean.AdvForumResultWapper;
import com.huawei.it.xinsheng.lib.publics.bbs.bean.ModuleResultWapper;
import com.huawei.it.xinsheng.lib.publics.bbs.holder.CardActivityDescHolder;
import com.huawei.it.xinsheng.lib.publics.bbs.holder.CardPKDescHolder;
import com.huawei.it.xinsheng.lib.publics.bbs.holder.CardVoteDescHolder;
import com.huawei.it.xinsheng.lib.publics.publics.base.ScreenManager;
import com.huawei.it.xinsheng.lib.publics.publics.bean.LineBean;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;
import com.huawei.it.xinsheng.lib.publics.publics.config.UrlManager;
import com.huawei.it.xinsheng.lib.publics.publics.history.HistoryType;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.LayoutManagerFactory;
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.bean.PersonalResult;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.Attach7ImgListHodler;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.HolderUtils;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.IAttachListable;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.ReadMoreHolder;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.LineHolder;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.ListHolder;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.ListItemHolder;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.ListItemHolder2;
import com.huawei.it.xinsheng.lib.publics.widget.picturebrowser.PictureViewActivity;

import java.util.ArrayList;
import java.util.List;

import z.td.component.base.BaseActivity;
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

public class HotBbsHolder extends BoxBaseHolder implements Attach7ImgListHodler.Attach7ImgListener, RecyclerViewHolder.OnItemClickListener<ListHolder.IListHolderable> {
    private IZShowable xShowView;
    /**
     * Reveal step: -1 shows only the top items, 0 shows the first block, and n > 0 also shows
     * chunk n.
     */
    private int index = -1;
    /**
     * Server total from the latest response. A value of -1 means nothing has loaded since the last
     * reset, which makes doRequest ask for the first page.
     */
    private int count = -1;
    private RecyclerViewHolder<ListHolder.IListHolderable> recyclerViewHolder;
    /**
     * Rows handed to the recycler, built from a leading part of result.
     */
    private List<ListHolder.IListHolderable> targetDataList = new ArrayList<>();
    private ReadMoreHolder readMoreHolder;
    /**
     * All items fetched so far, across pages.
     */
    private List<AdvForumResultWapper> result = new ArrayList<>();
    private IProtPageAble<AdvForumResultList> protocol;
    /**
     * Set in onRequestPre and cleared in onRequestAfter; doRequest returns early while it is true,
     * so requests never overlap.
     */
    private boolean isReqing = false;
    private String type;

    public HotBbsHolder(Context context, boolean isAutoRefreshView, String type) {
        super(context, isAutoRefreshView);
        this.type = type;
    }

    @Override
    protected void refreshView() {
        // Before the first request there is no protocol and nothing to reset. Otherwise any
        // in-flight request is stopped, and the counters, lists and page number return to their
        // starting values, so doRequest loads page 1 again.
        if (null != protocol) {
            if (isReqing) {
                isReqing = false;
                protocol.stopLoad();
            }
            index = -1;
            count = -1;
            result.clear();
            protocol.setCurrenPage(protocol.getPageStartPage());
            targetDataList.clear();
        }
        doRequest();
    }

    private void doRequest() {
        if (isReqing){
            return;
        }
        // Paging stops once result holds as many items as the server counted, for example 50 items
        // when count is 50.
        if(count!=-1&&result.size()>=count){
            return;
        }
        // The protocol is built once, on the first call, with start page 1 and 25 items per page;
        // later calls reuse it.
        if (null == protocol) {
            protocol = ProtocolEngine.get().getUnionPageNetProtocol(mContext);
            protocol.setPageStartPage(1)
                    .setPageLimitNum(25);
            String url = UrlManager.phpUrlMobile("appCommend", "lists", new String[]{"type",type});
            protocol.setReqUrl(url)
                    .setListener(new ZPageCallImpl<AdvForumResultList>(mContext, protocol, AdvForumResultList.class) {

                        @Override
                        public void onResponse(AdvForumResultList resp, int startPage, int nextPage, int limitSize) {
                            super.onResponse(resp, startPage, nextPage, limitSize);
                            if (BaseActivity.isPerformOnDestroy(mContext)){
                                return;
                            }
                            // A first-page response replaces earlier results instead of appending
                            // to them.
                            if(isFirstPage()){
                                result.clear();
                            }
                            // count is overwritten by every response, so the latest page's total
                            // wins.
                            count = resp.count;
                            result.addAll(resp.result);
                            if(result.isEmpty()){
                                xShowView.setStateEmpty();
                                readMoreHolder.getRootView().setVisibility(View.GONE);
                            }else{
                                xShowView.setStateSuccess();
                                showReadMoreHolder();
                                // Only the first page redraws the list, at the current index (-1
                                // after a reset). Later pages just extend result, and the next
                                // reveal step uses them.
                                if(isFirstPage()){
                                    changData(false);
                                }
                            }
                        }

                        @Override
                        public void onErrorResponse(int code, @NonNull String msg) {
                            super.onErrorResponse(code, msg);
                            // When items are already held, an error becomes a toast and the list
                            // stays; when none are held, the error page is shown.
                            if(result==null||result.isEmpty()){
                                xShowView.setStateError(msg);
                            }else{
                                ToastEngine.$(msg);
                            }
                        }

                        @Override
                        protected int curDataSize(AdvForumResultList resp, int startPage, int nextPage, int limitSize) {
                            // Reports how many items this page carried to the paging base class.
                            return resp.result.size();
                        }

                        @Override
                        public void onRequestPre() {
                            super.onRequestPre();
                            // The loading state and the hidden read-more bar apply only when
                            // nothing is held or drawn yet, so loading further pages leaves the
                            // list in place.
                            if ((result == null || result.isEmpty()) && recyclerViewHolder.getInstanceView().getChildCount() == 0) {
                                xShowView.setStateLoading(true);
                                hideReadMoreHolder();
                            }
                            isReqing = true;
                        }

                        @Override
                        public void onRequestAfter() {
                            super.onRequestAfter();
                            isReqing = false;
                        }
                    });
        }
        // With no response yet (count is -1), the first page is requested; otherwise the next page
        // is.
        if (count==-1) {
            protocol.LoadFirstPageData();
        } else {
            protocol.LoadNextPageData();
        }

    }

    /**
     *是否移动索引 true移动索引
     * @param changeIndex
     */
    private void changData(boolean changeIndex) {
        // A reveal step also fetches the next page in the background. Its response only extends
        // result, so the slice below can only use items already loaded.
        if (changeIndex) {
            doRequest();
        }

        // Example: type "1" gives top 2, first block 11 and chunk 11. With count 50, circle = (50
        // - 11 + 10) / 11 + 1 = 5, so index runs 0..4 and the last chunk holds the rest. Any other
        // type gives 2, 15 and 15.
        int offset_top_num = type.equals("1")? 2 : 2;
        int offset_num = type.equals("1") ? 9 : 13;
        offset_num = offset_num + offset_top_num;
        int circle_num = type.equals("1") ? 11 : 15;
        int size = result.size();
        // circle counts the indices that have content: one for the first block, plus the items
        // beyond it divided into chunks and rounded up.
        int circle = (Math.max(0, count - offset_num) + circle_num - 1) / circle_num + 1;
        // Saved so that a step with nothing to show can be undone.
        int indexTmp = index;
        if (changeIndex) {
            index++;
        }
        // Indices above 0 append a chunk; -1 and 0 rebuild the list in the else branch.
        if (index != -1 && index != 0) {
            if (circle > 1) {
                // At the last index, the read-more bar hides once every counted item is held;
                // earlier indices make it visible.
                if (index == circle-1) {
                    if(size >= count){
                        readMoreHolder.getRootView().setVisibility(View.GONE);
                    }
                } else {
                    // A step past the last index is undone, and nothing changes.
                    if(index > circle-1){
                        index = indexTmp;
                        return;
                    }
                    readMoreHolder.getRootView().setVisibility(View.VISIBLE);
                }
                // Chunk n covers result positions (n-1)*circle_num+offset_num up to
                // n*circle_num+offset_num, cut at size. With type "1" and index 1 that is 11 to
                // 22, or 11 to 20 if only 20 items are loaded.
                int toIndex = index * circle_num + offset_num;

                if (toIndex > size) {
                    toIndex = size;
                }
                int fromIndex = (index - 1) * circle_num + offset_num;
                // If this chunk's items have not arrived yet, the index is rolled back, so the
                // next tap tries the same chunk again.
                if (fromIndex >= toIndex) {
                    index = indexTmp;
                    return;
                }
                List<AdvForumResultWapper> forumItems = result.subList(fromIndex, toIndex);
                List<ListHolder.IListHolderable> objects = HolderUtils.converListData(createTargetData(forumItems));
                targetDataList.addAll(objects);
                recyclerViewHolder.getAdapter().notifyItemRangeInserted(fromIndex, toIndex - fromIndex);
            }

        } else {
            // Rebuilds from position 0: index -1 shows offset_top_num items and index 0 shows
            // offset_num items, each cut at size.
            targetDataList.clear();
            int toIndex;
            if (index == -1) {
                toIndex = offset_top_num;
            } else {
                toIndex = offset_num;
            }
            if (toIndex > size) {
                toIndex = size;
            }
            List<ListHolder.IListHolderable> objects = HolderUtils.converListData(createTargetData(result.subList(0, toIndex)));
            targetDataList.addAll(objects);
            recyclerViewHolder.getAdapter().notifyDataSetChanged();
            // The read-more bar disappears once every item from the server total is shown.
            if(toIndex >= count){
                readMoreHolder.getRootView().setVisibility(View.GONE);
            }
        }
    }


    @NonNull
    private List<ListHolder.IListHolderable> createTargetData(List<AdvForumResultWapper> forumItems) {
        List<ListHolder.IListHolderable> targetDataList = new ArrayList<>();
        for (int i = 0; i < forumItems.size(); i++) {
            AdvForumResultWapper forumItem = forumItems.get(i);
            int holderType= 1;
            if (forumItem.isActivityCard()) {
                holderType = 2;
                targetDataList.add(ListHolder.createIListHoderable(holderType,forumItem));
            }else if (forumItem.isVoteCard()) {
                holderType = 3;
                targetDataList.add(ListHolder.createIListHoderable(holderType,forumItem));
            }else if (forumItem.isPkCard()) {
                holderType = 4;
                targetDataList.add(ListHolder.createIListHoderable(holderType,forumItem));
            }else{
                holderType =forumItem.isSmallImgType()?0:1;
                targetDataList.add(ListHolder.createIListHoderable(holderType,forumItem));
            }
        }
        return targetDataList;
    }

    @Override
    protected View initView() {
        View inflateView = inflateByLayoutId(R.layout.holder_subject_container);
        ViewGroup ll_contain_title = (ViewGroup) inflateView.findViewById(R.id.ll_contain_title);
        // Every type except "1" gets a divider line above the title.
        if(!type.equals("1")){
            LineHolder lineHolder = new LineHolder(mContext);
            lineHolder.addSelf2View(ll_contain_title);
            lineHolder.setData(new LineBean(2));
        }
        FindCardTitleHolder findCardTitleHolder = new FindCardTitleHolder(mContext);
        findCardTitleHolder.addSelf2View(ll_contain_title);
        // Type "1" and the empty type each get their own title and icon, and any other type gets a
        // third pair; the icon also follows day or night mode.
        findCardTitleHolder.setData(new FindCardTitleBean(ResourceUtil.getString(type.equals("1")?R.string.find_title_bbs_hwjs:"".equals(type)?R.string.find_title_newfind:R.string.find_title_bbs_qcsh),
                "",
                ModeInfo.isDay() ? (type.equals("1")?R.mipmap.icon_find_bbs_hwjs : ("".equals(type)?R.mipmap.icon_find_find:R.mipmap.icon_find_bbs_qcsh)) : (type.equals("1")?R.mipmap.icon_find_bbs_hwjs_night : ( "".equals(type) ?R.mipmap.icon_find_find_night:R.mipmap.icon_find_bbs_qcsh_night)),
                true));
        // Tapping the title bar and tapping the read-more bar both advance the reveal through
        // changData(true).
        findCardTitleHolder.setHolderViewHandler(new IHolderViewHandler<FindCardTitleBean>() {
            @Override
            public boolean onHolderViewHandle(String tag, BaseHolder<FindCardTitleBean> holderSelf, FindCardTitleBean data, View view) {
                changData(true);
                return true;
            }
        });
        ViewGroup fl_contain_bottombar = (ViewGroup) inflateView.findViewById(R.id.fl_contain_bottombar);
        readMoreHolder = new ReadMoreHolder(mContext,false,true);
        readMoreHolder.addSelf2View(fl_contain_bottombar);
        readMoreHolder.setHolderViewHandler(new IHolderViewHandler() {
            @Override
            public boolean onHolderViewHandle(String tag, BaseHolder holderSelf, Object data, View view) {
                changData(true);
                return true;
            }
        });



        ViewGroup fl_contain_content = (ViewGroup) inflateView.findViewById(R.id.fl_contain_content);

        recyclerViewHolder = new RecyclerViewHolder<ListHolder.IListHolderable>(mContext) {

            @Override
            public int getHolderType(int position) {
                return getData().get(position).getHolderType();
            }

            @Override
            public BaseHolder<ListHolder.IListHolderable> getHolder(int holderType) {
                ListHolder listHolder;
                // Type 1 rows get an image strip whose taps come back to onAttach7ImgItemClick,
                // and types 2 to 4 wrap the card holders. Types 7 and 8 are a line and a title,
                // and anything else, including type 0, uses the plain ListItemHolder.
                switch (holderType) {
                    case 1:
                        Attach7ImgListHodler attach7ImgListHodler = new Attach7ImgListHodler(mContext);
                        attach7ImgListHodler.setAttach7ImgListener(HotBbsHolder.this);
                        listHolder = new ListHolder(mContext, new ListItemHolder2(mContext, attach7ImgListHodler));
                        break;
                    case 2:
                        //活动卡片
                        CardActivityDescHolder cardActivityDescHolder = new CardActivityDescHolder(mContext);
                        listHolder = new ListHolder(mContext, new ListItemHolder2(mContext, cardActivityDescHolder));
                        break;
                    case 3:
                        //投票卡片
                        CardVoteDescHolder cardVoteDescHolder = new CardVoteDescHolder(mContext);
                        listHolder = new ListHolder(mContext, new ListItemHolder2(mContext, cardVoteDescHolder));
                        break;
                    case 4:
                        //PK卡片
                        CardPKDescHolder cardPKDescHolder = new CardPKDescHolder(mContext);
                        listHolder = new ListHolder(mContext, new ListItemHolder2(mContext, cardPKDescHolder));
                        break;
                    case 7:
                        LineHolder lineHolder = new LineHolder(mContext);
                        listHolder = new ListHolder(mContext, lineHolder);
                        break;
                    case 8:
                        FindCardTitleHolder titleHolder = new FindCardTitleHolder(mContext);
                        listHolder = new ListHolder(mContext, titleHolder);
                        break;
                    default:
                        ListItemHolder listItemHolder = new ListItemHolder(mContext);
                        listHolder = new ListHolder(mContext, listItemHolder);
                }

                return listHolder;
            }
        };

        recyclerViewHolder.setLayoutManager(LayoutManagerFactory.createLinearLayoutManager(mContext));
        recyclerViewHolder.getInstanceView().setNestedScrollingEnabled(false);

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
        // The recycler is given targetDataList here; changData changes that list and then notifies
        // the adapter.
        recyclerViewHolder.setData(targetDataList);
        return inflateView;
    }

    private void showReadMoreHolder() {
        View rootView = readMoreHolder.getRootView();
        if (null != rootView) {
            rootView.setVisibility(View.VISIBLE);
        }
    }

    private void hideReadMoreHolder() {
        View rootView = readMoreHolder.getRootView();
        if (null != rootView) {
            rootView.setVisibility(View.GONE);
        }
    }


    @Override
    protected void initListener() {
        super.initListener();
        // Row taps come back to onItemClick.
        recyclerViewHolder.setOnItemClickListener(this);
    }

    @Override
    public void onAttach7ImgItemClick(View view, int index, IAttachListable data) {
        try {
            // The attachment at the tapped index of the post's attach list supplies the title and
            // image id, and the post supplies tid, lock and hide. Any exception while building or
            // starting the intent is caught, and nothing opens.
            final ModuleResultWapper resultWapper = (ModuleResultWapper) data;
            Intent pictureIntent = new Intent(mContext, PictureViewActivity.class);
            pictureIntent.putExtra("dis_mode", "0");
            pictureIntent.putExtra("title", resultWapper.getAttach().get(index).getName());
            pictureIntent.putExtra("imageId", resultWapper.getAttach().get(index).getAttachId());
            pictureIntent.putExtra("tid", resultWapper.getTid());
            pictureIntent.putExtra("type", "forum");
            pictureIntent.putExtra("isLock", resultWapper.isLock());
            pictureIntent.putExtra("hide", resultWapper.getHide());
            mContext.startActivity(pictureIntent);
        } catch (Exception e) {
        }
    }

    @Override
    public void onItemClick(View view, int position, ListHolder.IListHolderable ldata) {
        // Only rows backed by a forum item react to taps.
        if(ldata.getHolderData() instanceof AdvForumResultWapper){
            AdvForumResultWapper data = (AdvForumResultWapper) ldata.getHolderData();
            // In magic-window mode, the item is recorded in forum history before it opens, with a
            // flag that is true unless its type is "special". The adapter is then refreshed so the
            // rows rebind.
            if(ScreenManager.isInMagicWindow(mContext)){
                PersonalResult personalResult = PersonalResult.create(data);
                HistoryType.FORUM.setBrowser(personalResult, !"special".equals(data.getType()));
            }

            data.open(mContext);

            if(ScreenManager.isInMagicWindow(mContext)){
                notifyDataSetChanged();
            }
        }
    }

    public void notifyDataSetChanged() {
        // Adapter exceptions are caught, so a call before initView has built the recycler does
        // nothing.
        try {
            recyclerViewHolder.getAdapter().notifyDataSetChanged();
        }catch (Exception e){
        }

    }
}
