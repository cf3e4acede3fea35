/*
 * Stand-in for the in-house component framework (z.td.component), which no registry serves:
 * a short working replacement written from its callers in this module.
 */
package z.td.component.holder;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.huawei.it.xinsheng.lib.publics.widget.viewpager.CustomPagerSlidingTabScrip;

import z.td.component.holder.base.BaseHolder;

/** A tab strip over a ViewPager, in day or night colours. */
public class CustomPagerSlidingTabScripHolder extends BaseHolder<Object> {
    private CustomPagerSlidingTabScrip tabScrip;

    public CustomPagerSlidingTabScripHolder(Context context) {
        super(context);
    }

    @Override
    protected View initView() {
        tabScrip = new CustomPagerSlidingTabScrip(mContext);
        return tabScrip;
    }

    @Override
    protected void refreshView() {
    }

    public CustomPagerSlidingTabScrip getTabScrip() {
        getRootView();
        return tabScrip;
    }

    public void setViewPager(ViewPager viewPager) {
        getTabScrip().setViewPager(viewPager);
    }

    public void setTabTextColorSelect(int color) {
        getTabScrip().setSelectedTextColor(color);
    }

    public void setTabTextColor(int color) {
        getTabScrip().setTextColor(color);
    }

    public void setIndicatorColor(int color) {
        getTabScrip().setIndicatorColor(color);
    }

    public void initDayOrNight(boolean isDay) {
        getTabScrip().setBackgroundColor(Color.parseColor(isDay ? "#ffffff" : "#2a2a2a"));
        setTabTextColorSelect(Color.parseColor(isDay ? "#333333" : "#999999"));
        setTabTextColor(Color.parseColor(isDay ? "#7E7B76" : "#444444"));
    }
}
