/*
 * Shows a normal card detail page with floor-style replies, reusing the normal H5 fragment and
 * handing floor work to a FloorDetailCardView. The HTML path and both JS bridge helpers are read
 * lazily from mDelegateCardView, so it must be assigned before their first access.
 */
package com.huawei.it.xinsheng.app.more.card.detail.normalfloor

import com.huawei.it.xinsheng.app.more.R
import android.view.ViewGroup
import com.huawei.it.xinsheng.app.more.card.detail.floor.FloorDetailCardView
import com.huawei.it.xinsheng.app.more.card.detail.normal.NormalCardDetailH5Fragment

/**
 * <pre>
 *     desc : 一般楼层样式view层
 * </pre>
 */
open class NormalFloorDetailH5Fragment : NormalCardDetailH5Fragment(), INormalFloorContract.INormalFloorView {

    lateinit var mDelegateCardView: FloorDetailCardView

    override val localHtmlPath: String by lazy {
        mDelegateCardView.localHtmlPath
    }

    override val mGeneralAppCallJsHelper: INormalFloorContract.INormalFloorAppCallJs by lazy {
        NormalFloorAppCallJsHelper(mTxWebViewHolder, this, mDelegateCardView.mGeneralAppCallJsHelper)
    }

    override val mGeneralJsCallAppHelper: INormalFloorContract.INormalFloorJsCallApp by lazy {
        // Casts the presenter to the floor presenter; a presenter of another type fails with
        // ClassCastException on first access.
        NormalFloorJsCallAppHelper(mCardPresenter as INormalFloorContract.INormalFloorPresenter, this, mDelegateCardView.mGeneralJsCallAppHelper)
    }

    override fun initBottomBarView(container: ViewGroup) {
        super.initBottomBarView(container)
        mCardBottomBarHolder.setHolderViewHandler { _, _, _, view ->
            when (view.id) {
                //点击楼层按钮
                R.id.tv_reply -> {
                    //弹出楼层
                    mDelegateCardView.clickReplyFloor()
                }
            }
            // Returns true for every view id, including those not matched above.
            true
        }
    }
}
