/*
 * Shows a PK card's floor detail as an H5 page by reusing a FloorDetailCardView. The page path,
 * the reply action and both JS bridge helpers come from that delegate, and the helpers are wrapped
 * in PK-floor versions. Because those values are lazy, mDelegateCardView must be assigned before
 * any of them is first read.
 */
package com.huawei.it.xinsheng.app.more.card.detail.pkfloor

import com.huawei.it.xinsheng.app.more.R
import android.content.Intent
import android.view.View
import android.view.ViewGroup

import com.huawei.it.xinsheng.app.more.card.detail.floor.FloorDetailCardView
import com.huawei.it.xinsheng.app.more.card.detail.pk.PkCardDetailH5Fragment
import com.huawei.it.xinsheng.app.more.card.detail.pkfloor.IPkFloorContract.IPkFloorAppCallJs
import com.huawei.it.xinsheng.app.more.card.detail.pkfloor.IPkFloorContract.IPkFloorJsCallApp
import com.huawei.it.xinsheng.app.more.card.detail.pkfloor.IPkFloorContract.IPkFloorPresenter
import com.huawei.it.xinsheng.app.more.card.detail.pkfloor.IPkFloorContract.IPkFloorView

import z.td.component.constant.Broadcast
import z.td.component.holder.base.BaseHolder
import z.td.component.holder.listener.IHolderViewHandler

class PkFloorDetailH5Fragment : PkCardDetailH5Fragment(), IPkFloorView {

    /**
     * Must be set before localHtmlPath or either helper is first read, or lateinit throws; the
     * lazy values keep what they read then, even if this field is later reassigned.
     */
    lateinit var mDelegateCardView: FloorDetailCardView

    override val localHtmlPath: String by lazy { mDelegateCardView.localHtmlPath }

    // appcall js
    override fun pkFloorPraiseSuccess(pid: String, status: Boolean, pk: String) {
        mGeneralAppCallJsHelper.pkFloorPraiseSuccess(status, pk)

        // The broadcast carries the negation of status, so a success reported with status true is
        // sent with status false.
        sendFloorPraiseBroadCast(pid, !status, pk)
    }

    /**
     * The parent's bottom bar stays visible while the PK bottom bar is hidden, so the reply
     * handler set below acts on the parent's bar.
     */
    override fun isHideSuperBottomBar() = false

    override fun isHidePkBottomBar() = true

    override fun initBottomBarView(container: ViewGroup) {
        super.initBottomBarView(container)

        // the reply button opens the floor reply of the delegate card view
        mCardBottomBarHolder.holderViewHandler = object : IHolderViewHandler<Any> {
            // Returns true for every view id, including ones with no branch in the when.
            override fun onHolderViewHandle(id: String, holder: BaseHolder<Any>, data: Any?, convertView: View): Boolean {
                when (convertView.id) {
                    R.id.tv_reply -> mDelegateCardView.clickReplyFloor()
                }
                return true
            }
        }
    }

    // js helper
    override val mGeneralJsCallAppHelper: IPkFloorJsCallApp by lazy {
        PkFloorJsCallAppHelper(mCardPresenter as IPkFloorPresenter, this, mDelegateCardView.mGeneralJsCallAppHelper)
    }

    override val mGeneralAppCallJsHelper: IPkFloorAppCallJs by lazy {
        PkFloorAppCallJsHelper(mTxWebViewHolder, this, mDelegateCardView.mGeneralAppCallJsHelper)
    }

    private fun sendFloorPraiseBroadCast(pid: String, status: Boolean, pk: String) {
        // sender is the simple class name of the host context, or null when the fragment has no
        // context.
        Broadcast.send2(Intent(ACTION_PK_PRAISE_SYNC).putExtra("pid", pid).putExtra("status", status).putExtra("pk", pk).putExtra("sender", this.context?.javaClass?.simpleName))
    }
}
