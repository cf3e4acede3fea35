/*
 * Extends the general card detail page with a two-sided yes/no bottom bar, cross-page syncing of
 * praise and a reply flow whose result goes back to the presenter. The bar is attached in
 * initBottomBarView and filled from pkInfo once data arrives. Tapping a side asks the presenter to
 * open the reply screen through openPkReplyActivityForResult, and that screen's result returns
 * through onActivityResult to pkHandleAfterReplyHostSuccess. Praise results are forwarded to the
 * page script. A receiver registered in initViewListener and released in onDestroy replays praise
 * changes broadcast by other pages.
 */
package com.huawei.it.xinsheng.app.more.card.detail.pk

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup

import com.huawei.it.xinsheng.app.more.R
import com.huawei.it.xinsheng.app.more.card.data.CardDetailDataBean
import com.huawei.it.xinsheng.app.more.card.detail.GeneralCardDetailH5Fragment
import com.huawei.it.xinsheng.app.more.card.detail.pk.widget.PkCardBottomBarHolder
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.ActivitySkipUtils

import z.td.component.constant.Broadcast
import z.td.component.holder.base.BaseHolder
import z.td.component.holder.listener.IHolderViewHandler

open class PkCardDetailH5Fragment : GeneralCardDetailH5Fragment<IPkCardContract.IPkCardPresenter>(), IPkCardContract.IPkCardView {

    companion object {

        //给同app内的其他pk实现此接口的页面相互通信用
        internal val ACTION_PK_PRAISE_SYNC = "action_pk_card_praise_sync"

        /**
         * Request code that onActivityResult uses to pick out the PK reply result; any other code
         * is passed to the parent handler.
         */
        internal val REPLY_REQUEST_CODE_PK = 201
    }

    /**
     * Narrows the parent's helper to the PK type, so pkPraiseSuccess can push praise results into
     * the page's script.
     */
    override val mGeneralAppCallJsHelper: IPkCardContract.IPkAppCallJs by lazy {
        PkAppCallJsHelper(mTxWebViewHolder, this@PkCardDetailH5Fragment)
    }

    override val mGeneralJsCallAppHelper: IPkCardContract.IPkJsCallApp by lazy {
        PkJsCallAppHelper(mCardPresenter, this@PkCardDetailH5Fragment)
    }

    /**
     * Every call on this bar is guarded by isHidePkBottomBar, so a subclass that hides the bar
     * never causes it to be built.
     */
    private val pkCardBottomBarHolder: PkCardBottomBarHolder by lazy { PkCardBottomBarHolder(mContext) }

    /**
     * An inner class so that onReceive can call pkPraiseSuccess on this fragment.
     */
    private val mInnerBroadcastReceiver: InnerBroadcastReceiver by lazy { InnerBroadcastReceiver() }

    override fun initViewListener() {
        super.initViewListener()
        // Pairs with unRegisterReceiver in onDestroy; the receiver's flag turns that later call
        // into a no-op if registration never ran.
        mInnerBroadcastReceiver.registerReceiver()
    }

    override fun successInitData2BindViewData(title: String, cardDetailDataBean: CardDetailDataBean) {
        super.successInitData2BindViewData(title, cardDetailDataBean)
        if (!isHidePkBottomBar()) {
            // A card without pkInfo leaves the bar with no option info.
            cardDetailDataBean.pkInfo?.let {
                pkCardBottomBarHolder.setOptionInfo(it)
            }
        }
    }

    override fun pkPraiseSuccess(pid: String, isHost: Boolean, status: Boolean, pk: String) {
        mGeneralAppCallJsHelper.pkPraiseSuccess(pid, isHost, status, pk)
    }

    override fun openPkReplyActivityForResult(tid: String, title: String, fid: String, tclass: String,
                                              realNameReply: Boolean, adduction: String, isYes: Boolean, chooseYes: Int) {
        val intent = ActivitySkipUtils.getBBSReplyPkCardIntent(mContext, tid, title, fid, tclass,
                realNameReply, adduction, if (isYes) "1" else "2", chooseYes.toString())
        startActivityForResult(intent, REPLY_REQUEST_CODE_PK)
    }

    override fun isHideSuperBottomBar(): Boolean {
        // Always hides the parent's bar so that the PK bar takes its place.
        return true
    }

    /**
     * Hook for subclasses; returning true skips adding the bar, filling it and theming it.
     */
    open fun isHidePkBottomBar(): Boolean {
        return false
    }

    override fun initBottomBarView(container: ViewGroup) {
        super.initBottomBarView(container)
        if (!isHidePkBottomBar()) {
            pkCardBottomBarHolder.addSelf2View(container)
            pkCardBottomBarHolder.setHolderViewHandler(object : IHolderViewHandler<Any> {
                override fun onHolderViewHandle(tag: String?, holder: BaseHolder<Any>?, data: Any?, view: View?): Boolean {
                    val isYes =
                            when (view!!.id) {
                                R.id.fl_pk_yes -> true
                                R.id.fl_pk_no -> false
                                else -> true
                            }
                    // The presenter may stop here via checkReplyOp before any screen opens.
                    mCardPresenter.clickReplyHostPk(isYes)
                    return true
                }
            })
        }
    }

    override fun initBottomBarViewDayOrNight(isDay: Boolean) {
        super.initBottomBarViewDayOrNight(isDay)
        if (!isHidePkBottomBar()) {
            pkCardBottomBarHolder.initDayOrNight(isDay)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A null data intent drops the result for every request code, so the parent handler is not
        // called either.
        if (data != null) {
            if (requestCode == REPLY_REQUEST_CODE_PK) {
                mCardPresenter.pkHandleAfterReplyHostSuccess(
                        data.getStringExtra("pid") ?: "0",
                        data.getStringExtra("PkYesOrNo"), data.getStringExtra("maskId"))
            } else {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mInnerBroadcastReceiver.unRegisterReceiver()
    }

    private inner class InnerBroadcastReceiver : BroadcastReceiver() {

        private var hasRegisterReceiver: Boolean = false

        fun registerReceiver() {
            Broadcast.registerReceiver(this, ACTION_PK_PRAISE_SYNC)
            hasRegisterReceiver = true
        }

        fun unRegisterReceiver() {
            if (hasRegisterReceiver) {
                Broadcast.unregisterReceiver(this)
                hasRegisterReceiver = false
            }
        }

        override fun onReceive(context: Context?, intent: Intent?) {
            if (null != intent && null != intent.action && intent.action == ACTION_PK_PRAISE_SYNC) {
                val sender = intent.getStringExtra("sender")
                // Skips broadcasts whose sender extra equals the simple class name of the host
                // activity, so a page does not apply its own praise a second time.
                if (sender != this@PkCardDetailH5Fragment.context?.javaClass?.simpleName) {//不是自己发送的广播
                    // Synced praise always reports isHost as false.
                    pkPraiseSuccess(intent.getStringExtra("pid"), false,
                            intent.getBooleanExtra("status", false), intent.getStringExtra("pk"))
                }
            }
        }
    }
}
