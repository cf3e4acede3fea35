/*
 * Fragment that hosts a fragment view pager inside a FrameLayout, for shown content that itself
 * needs a separate pager.
 */
package com.huawei.it.xinsheng.app.more.card.widget

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View
import android.widget.FrameLayout

import com.huawei.it.xinsheng.app.more.R
import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseFragment

import z.td.component.holder.FragmentViewPagerHolder
import z.td.component.holder.adapter.interfaces.IAdapter

/**
 * 如果展示的fragment里面包含了viewpager，那么需要单独这个viewpager的fragment，那么使用这个
 */
class ViewPagerFragment : AppBaseFragment() {
    /**
     * Must be assigned before initViewData reads it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: IAdapter<out Fragment>
    lateinit var mViewPagerHolder: FragmentViewPagerHolder
    override fun initContentView(savedInstanceState: Bundle?): View = (inflate(R.layout.fragment_viewpager) as FrameLayout).also {
        mViewPagerHolder = FragmentViewPagerHolder(context)
        it.addView(mViewPagerHolder.rootView)
    }

    override fun initViewData() {
        super.initViewData()
        // childFragmentManager nests the paged fragments under this fragment instead of its
        // activity.
        mViewPagerHolder.setFragmentAdapter(childFragmentManager, adapter)

    }
}
