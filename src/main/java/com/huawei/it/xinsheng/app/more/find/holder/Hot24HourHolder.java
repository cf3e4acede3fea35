/*
 * Builds a card with a tab strip, a fixed-height pager of two Hot24HourItemHolder pages keyed
 * "click" and "reply", and a read-more bar underneath. Each page reports its item count through
 * the shared OnUpdateLoadMoreImpl. The bar is shown only while some page has more than 5 items and
 * the pager has not been expanded. Tapping the bar doubles the pager height until refreshView
 * undoes it, clears the counts and refreshes both pages; all heights depend on whether FontMode's
 * value is 0.
 */
package com.huawei.it.xinsheng.app.more.find.holder;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.it.xinsheng.app.more.R;
import com.huawei.it.xinsheng.lib.publics.publics.bean.LineBean;
import com.huawei.it.xinsheng.lib.publics.publics.config.FontMode;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.ReadMoreHolder;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.LineHolder;

import org.jetbrains.annotations.NotNull;

import z.td.component.holder.CustomPagerSlidingTabScripHolder;
import z.td.component.holder.ViewPagerHolder;
import z.td.component.holder.adapter.interfaces.IAdapter;
import z.td.component.holder.base.BaseHolder;
import z.td.component.holder.base.BoxBaseHolder;
import z.td.component.holder.listener.IHolderViewHandler;
import z.td.component.manager.ContextManager;
import z.td.component.utils.ResourceUtil;

public class Hot24HourHolder extends BoxBaseHolder {
    private ViewPagerHolder viewPagerHolder;
    private CustomPagerSlidingTabScripHolder scripHolder;
    private ReadMoreHolder  readMoreHolder;
    /**
     * keys, nowData and hot24HourItemHolders are parallel arrays indexed by page, so they must
     * keep the same length; a null in nowData means that page has not reported a count since the
     * last refresh.
     */
    private String[] keys    = {"click", "reply"};
    private Integer[] nowData  = {null, null };
    private Hot24HourItemHolder[] hot24HourItemHolders  = {null, null};
    /**
     * Once true, the read-more bar stays hidden whatever counts arrive, until refreshView sets
     * this back to false.
     */
    private boolean hasExpand  = false;

    public Hot24HourHolder(Context mContext, boolean isAutoRefreshView) {
        super(mContext, isAutoRefreshView);
    }

    @Override
    protected void refreshView() {
        // Counts from the previous load are dropped so they cannot turn the bar on before the
        // pages report again.
        for(int i=0;i<nowData.length;i++){
            nowData[i] = null; //重置默认值
        }
        //恢复高度
        if (FontMode.getFontMode().getValue()==0){
            // The collapsed heights are 238 or 263 dp, and the expanded ones set by the read-more
            // handler are 476 or 526 dp, exactly twice as tall.
            viewPagerHolder.getRootView().getLayoutParams().height = ResourceUtil.dip2px(238);
        }else{
            viewPagerHolder.getRootView().getLayoutParams().height = ResourceUtil.dip2px(263);
        }
        // The params object was changed in place; passing it back through setLayoutParams makes
        // the view lay itself out again at the new height.
        viewPagerHolder.getRootView().setLayoutParams(viewPagerHolder.getRootView().getLayoutParams());

        readMoreHolder.getRootView().setVisibility(View.GONE);
        hasExpand = false;
        for(Hot24HourItemHolder holderView : hot24HourItemHolders){
            if(holderView != null){
                // An exception from one page's refresh is swallowed, so the other page still
                // refreshes.
                try {
                    holderView.performRefresh();
                }catch (Exception ignored){}
            }
        }

    }

    @Override
    protected View initView() {
        View view = inflateByLayoutId(R.layout.holder_subject_container);

        ViewGroup ll_contain_title = view.findViewById(R.id.ll_contain_title);
        LineHolder lineHolder = new LineHolder(mContext);
        lineHolder.addSelf2View(ll_contain_title);
        lineHolder.setData( new LineBean(2));

        scripHolder = new CustomPagerSlidingTabScripHolder(mContext);
        scripHolder.addSelf2View(ll_contain_title);
        scripHolder.getRootView().getLayoutParams().height = ResourceUtil.dip2px(35);
        scripHolder.setTabTextColorSelect(Color.parseColor(ModeInfo.isDay()?"#333333":"#999999"));
        scripHolder.setTabTextColor(Color.parseColor(ModeInfo.isDay()?"#7E7B76":"#444444"));
        scripHolder.setIndicatorColor(Color.parseColor("#ff8833"));

        ViewGroup fl_contain_bottombar = view.findViewById(R.id.fl_contain_bottombar);
        readMoreHolder = new ReadMoreHolder(mContext,true,true);
        readMoreHolder.addSelf2View(fl_contain_bottombar);
        // A tap on the bar grows the pager, hides the bar and sets hasExpand, which stops
        // OnUpdateLoadMoreImpl from showing the bar again. The handler reads viewPagerHolder only
        // when tapped, and by then the field has been assigned further down.
        readMoreHolder.setHolderViewHandler(new IHolderViewHandler() {
            @Override
            public boolean onHolderViewHandle(String tag, BaseHolder holder, Object t, View v) {
                if (FontMode.getFontMode().getValue()==0){
                    viewPagerHolder.getRootView().getLayoutParams().height = ResourceUtil.dip2px(476);
                }else{
                    viewPagerHolder.getRootView().getLayoutParams().height = ResourceUtil.dip2px(526);
                }

                viewPagerHolder.getRootView().setLayoutParams(viewPagerHolder.getRootView().getLayoutParams());
                readMoreHolder.getRootView().setVisibility(View.GONE);
                hasExpand = true;
                return true;
            }
        });

        viewPagerHolder = new ViewPagerHolder(mContext);
        viewPagerHolder.addSelf2View(view.findViewById(R.id.fl_contain_content));
        if (FontMode.getFontMode().getValue()==0){
            viewPagerHolder.getRootView().getLayoutParams().height = ResourceUtil.dip2px(238);
        }else{
            viewPagerHolder.getRootView().getLayoutParams().height = ResourceUtil.dip2px(263);
        }
        // getSize uses the length of this title array while getItem indexes hot24HourItemHolders,
        // so the array must not have more entries than keys.
        String[] strings = ResourceUtil.getStringArray(R.array.find_title_24hour);
        // A single listener serves both pages; the type string each page passes picks its slot.
        OnUpdateLoadMoreImpl updateLoadMore = new OnUpdateLoadMoreImpl();
        for(int i=0;i<keys.length;i++) {
            hot24HourItemHolders[i] = new Hot24HourItemHolder(mContext,false, keys[i],updateLoadMore);
            hot24HourItemHolders[i].getRootView();
        }
        viewPagerHolder.setAdapter(new IAdapter<BaseHolder>() {
            @Override
            public BaseHolder getItem(int position) {
                return hot24HourItemHolders[position];
            }

            @Override
            public int getSize() {
                return strings.length;
            }

            @NotNull
            @Override
            public CharSequence getPageTitle(int position) {
                return strings[position];
            }
        });
        scripHolder.setViewPager(viewPagerHolder.getViewPager());

        return view;
    }

    /**
     * Only the tab strip is restyled here; the pages and the read-more bar are not touched.
     */
    public void initDayOrNight(boolean isDayMode) {
        scripHolder.initDayOrNight(isDayMode);
    }


    public interface OnUpdateLoadMoreLisenter{
        void onUpdate(String type, Integer nowDataCount);
    }
    private class OnUpdateLoadMoreImpl implements OnUpdateLoadMoreLisenter{

        @Override
        public void onUpdate(String type, Integer nowDataCount) {
            // A type that matches no key stores nothing, but visibility is still recomputed below.
            for(int i=0;i<keys.length;i++){
                if(keys[i].equals(type)){
                    nowData[i] = nowDataCount;
                }
            }

            boolean showLoadMore = false;
            // For example, counts {3, 8} show the bar because 8 is above 5, while {5, null} hide
            // it; after expanding, the bar stays hidden either way.
            for(Integer count : nowData){
                if(count != null && count > 5){
                    showLoadMore = true;
                    break;
                }
            }
            readMoreHolder.getRootView().setVisibility(hasExpand || !showLoadMore?View.GONE:View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        ViewPager.SimpleOnPageChangeListener onPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

            }
        };
        scripHolder.getTabScrip().setOnPageChangeListener(onPageChangeListener);
        //延迟触发一次首个标签的选中
        ContextManager.doSomeDelayedTime(new Runnable() {
            @Override
            public void run() {
                // Fires the selection callback for page 0 once after a delay, so the first tab is
                // handled as selected without the user swiping.
                onPageChangeListener.onPageSelected(0);
            }
        },53);
    }
}
