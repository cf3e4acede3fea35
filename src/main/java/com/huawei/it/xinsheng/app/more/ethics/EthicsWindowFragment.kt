/*
 * Shows a tabbed page with one RecommendedFragment per ethics sort type from ConfigInfoManager,
 * under a tab strip bound to a view pager. It also restyles the tabs for day or night mode and
 * blocks screenshots while the page is visible. initContentView builds the views and assigns the
 * lateinit fields, so it must run before initViewData, initViewListener or initDayOrNight touch
 * tabScrip. initViewData then builds the adapter and binds the strip to the pager. Visibility
 * changes and onDestroy update the screenshot state through the same two helpers.
 */
package com.huawei.it.xinsheng.app.more.ethics

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.huawei.anyoffice.sdk.sandbox.SDKScreenShot
import com.huawei.it.xinsheng.app.more.R
import com.huawei.it.xinsheng.lib.publics.app.publics.ConfigInfoManager
import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseFragment
import com.huawei.it.xinsheng.lib.publics.publics.config.DiskLogUtils
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.XsMdmHelper
import com.huawei.it.xinsheng.lib.publics.widget.viewpager.CustomPagerSlidingTabScrip

import z.td.component.holder.FragmentViewPagerHolder
import z.td.component.holder.adapter.interfaces.IAdapter
import z.td.component.holder.base.IZShowable
import z.td.component.holder.base.ZShowView
import z.td.component.utils.ResourceUtil

class EthicsWindowFragment : AppBaseFragment(), ViewPager.OnPageChangeListener {
    private lateinit var izShowable: IZShowable
    private lateinit var rootView: ViewGroup
    private lateinit var tabScrip: CustomPagerSlidingTabScrip
    /**
     * Built on first access, which is the addSelf2View call in initContentView.
     */
    private val mViewPagerHolder: FragmentViewPagerHolder by lazy {
        FragmentViewPagerHolder(mContext)
    }
    override fun isPaddingLR(): Boolean {
        return true
    }

    override fun initContentView(savedInstanceState: Bundle?): View {
        rootView = inflate(R.layout.activity_ethicals_window) as RelativeLayout
        val flContain: FrameLayout = rootView.findViewById(R.id.fl_contain)
        mViewPagerHolder.addSelf2View(flContain)
        tabScrip = rootView.findViewById<CustomPagerSlidingTabScrip>(R.id.tab_indicator)
        // Applies the screenshot policy when the view is built, as well as on each later
        // visibility change.
        setScreenShot()
        // On error retry, initViewData runs again, so a fresh adapter is built and the strip is
        // rebound to the pager.
        izShowable = object : ZShowView(mContext, rootView) {
            override fun onErrorRetry() {
                super.onErrorRetry()
                this@EthicsWindowFragment.initViewData()
            }
        }
        // The returned view is the ZShowView wrapper's root, not rootView itself.
        return izShowable.rootViewZshow
    }

    override fun initViewData() {
        super.initViewData()
        // Each page is one entry of this list: with three sort types there are three pages, each
        // titled with its entry's name and given its entry's sign as the RecommendedFragment type.
        val ethicsSortType = ConfigInfoManager.getEthicsSortType()
        val adapter = object : IAdapter<Fragment> {
            override fun getItem(position: Int): Fragment {
                val type: String = ethicsSortType[position].sign
                return RecommendedFragment.newInstance(type)
            }

            override fun getSize(): Int = ethicsSortType.size

            override fun getPageTitle(position: Int): CharSequence = ethicsSortType[position].name
        }
        // The adapter is set before the strip is bound, so the strip can read the page count and
        // titles from the pager.
        mViewPagerHolder.setFragmentAdapter(childFragmentManager, adapter)
        tabScrip.setViewPager(mViewPagerHolder.viewPager)
    }

    override fun initViewListener() {
        // Page changes reach onPageSelected through this registration on the strip, not on the
        // pager.
        tabScrip.setOnPageChangeListener(this)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        setTabSelectedColor(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun initDayOrNight(isDay: Boolean, isBroadcast: Boolean) {
        super.initDayOrNight(isDay, isBroadcast)
        // Calls super first and then restyles the tabs for the new mode.
        changeTabsAttribute(isDay)
    }

    private fun changeTabsAttribute(isDay: Boolean) {
        if (isDay) {
            tabScrip.setBackgroundResource(R.drawable.policy_shape)
            tabScrip.setTextColorResource(R.color.sub_title_text_day)
            tabScrip.setUnderlineColorResource(R.color.line_white)
            tabScrip.setIndicatorColorResource(R.color.app_theme)
        } else {
            tabScrip.setBackgroundResource(R.color.line_gray)
            tabScrip.setTextColorResource(R.color.sub_title_text)
            tabScrip.setUnderlineColorResource(R.color.line_blue)
            // The indicator uses app_theme in both modes; only the background, text and underline
            // colours change.
            tabScrip.setIndicatorColorResource(R.color.app_theme)
        }
    }

    private fun setTabSelectedColor(position: Int) {
        // First resets every tab to the base text colour, then highlights only the tab at
        // position. This relies on the strip's first child being a LinearLayout with one child per
        // page, in page order.
        tabScrip.setTextColorResource(if (dayOrNight) R.color.sub_title_text_day else R.color.sub_title_text)
        val linearLayout = tabScrip.getChildAt(0) as LinearLayout
        val childAt = linearLayout.getChildAt(position)

        if (childAt is TextView) {
            // Only a tab view that is a TextView gets the highlight; any other view type keeps the
            // base colour.
            childAt.setTextColor(ResourceUtil.getColor(if (dayOrNight) R.color.white_day else R.color.white))
        }
    }

    // Screenshots are blocked only while this page is visible to the user.
    private fun setScreenShot() {
        if(getUserVisibleHint()){
            XsMdmHelper.disableScreenShot(mContext)
        }else{
            ableScreenShot()
        }
    }

    private fun ableScreenShot() {
        // A failure to re-enable screenshots is written to the disk log and not rethrown, so
        // visibility changes and onDestroy still finish.
        try {
            SDKScreenShot.ableScreenShot(mContext)
        } catch (e: Exception) {
           DiskLogUtils.write(e)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // super runs first, so setScreenShot reads the new visibility value.
        setScreenShot()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Re-enables screenshots when the fragment is destroyed, so the block does not outlast the
        // page.
        ableScreenShot()
    }


}
