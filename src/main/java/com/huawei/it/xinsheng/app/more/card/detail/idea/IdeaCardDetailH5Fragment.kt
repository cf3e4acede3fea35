/*
 * Shows the idea card's H5 detail page and turns the presenter's requests into screen launches.
 * Its own idea bottom bar replaces the parent's bar. The two bar buttons and the JavaScript
 * messages go to the presenter, which calls back the open methods here. Those methods start
 * activities with request codes 210 or 211. The results return through onActivityResult and go
 * back to the presenter, which then rebuilds the card. The bridge helpers and the bar are lazy, so
 * nothing is built until first use.
 */
package com.huawei.it.xinsheng.app.more.card.detail.idea

import android.content.Intent
import android.view.View
import android.view.ViewGroup

import com.huawei.it.xinsheng.app.more.R
import com.huawei.it.xinsheng.app.more.card.data.CardDetailDataBean
import com.huawei.it.xinsheng.app.more.card.detail.GeneralCardDetailH5Fragment
import com.huawei.it.xinsheng.app.more.card.detail.idea.IIdeaCardContract.IIdeaAppCallJs
import com.huawei.it.xinsheng.app.more.card.detail.idea.IIdeaCardContract.IIdeaCardPresenter
import com.huawei.it.xinsheng.app.more.card.detail.idea.IIdeaCardContract.IIdeaCardView
import com.huawei.it.xinsheng.app.more.card.detail.idea.IIdeaCardContract.IIdeaJsCallApp
import com.huawei.it.xinsheng.app.more.card.detail.idea.widget.IdeaCardBottomBarHolder
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.ActivitySkipUtils
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.ActivitySkipUtilsKtx


import z.td.component.holder.base.BaseHolder
import z.td.component.holder.listener.IHolderViewHandler

open class IdeaCardDetailH5Fragment : GeneralCardDetailH5Fragment<IIdeaCardPresenter>(),
    IIdeaCardView {
    /**
     * Lazy, so mTxWebViewHolder is read on first use rather than while the fragment is being
     * constructed.
     */
    override val mGeneralAppCallJsHelper: IIdeaAppCallJs by lazy {
        IdeaAppCallJsHelper(mTxWebViewHolder, this)
    }
    /**
     * Turns messages posted by the page's JavaScript into presenter calls such as clickIdea or
     * clickPresentAward.
     */
    override val mGeneralJsCallAppHelper: IIdeaJsCallApp by lazy { IdeaJsCallAppHelper(mCardPresenter, this) }

    /**
     * Both uses are guarded by isHideIdeaBottomBar, so when it returns true this holder is never
     * created.
     */
    private val ideaCardBottomBarHolder by lazy {
        IdeaCardBottomBarHolder(mContext)
    }

    /**
     * Returning true hides the parent's bottom bar, which lets the idea bar take its place.
     */
    override fun isHideSuperBottomBar(): Boolean {
        return true
    }

    /**
     * Override hook for subclasses. It is checked in both initBottomBarView and
     * initBottomBarViewDayOrNight, so it should give the same answer each time.
     */
    open fun isHideIdeaBottomBar(): Boolean {
        return false
    }

    override fun initBottomBarView(container: ViewGroup) {
        super.initBottomBarView(container)
        if (!isHideIdeaBottomBar()) {
            // The bar is added to the container first, and the click handler is attached
            // afterwards.
            ideaCardBottomBarHolder.addSelf2View(container)
            ideaCardBottomBarHolder.holderViewHandler =
                object : IHolderViewHandler<Any> {
                    override fun onHolderViewHandle(
                        name: String,
                        holder: BaseHolder<Any>,
                        data: Any?,
                        view: View
                    ): Boolean {
                        // Only the two button ids lead to presenter calls. Taps on any other view
                        // do nothing but are still reported as handled.
                        when (view.id) {
                            R.id.bt_idea -> mCardPresenter.clickIHaveIdea()
                            R.id.bt_reply_zc -> mCardPresenter.clickReplyHost()
                        }
                        return true
                    }
                }
        }
    }

    override fun successInitData2BindViewData(title: String, cardDetailDataBean: CardDetailDataBean) {
        super.successInitData2BindViewData(title, cardDetailDataBean)
        // After the parent binds the data, the floating scroll button is hidden on this page.
        mCardFloatOperateHolder.showScrollBtn(false)
    }

    override fun initBottomBarViewDayOrNight(isDay: Boolean) {
        super.initBottomBarViewDayOrNight(isDay)
        if (!isHideIdeaBottomBar()) {
            ideaCardBottomBarHolder.initDayOrNight(isDay)
        }
    }

    override fun toggleCommon7Idea(isComment: Boolean) {
        // The JS helper tells the page to switch between the comment list and the idea list.
        mGeneralAppCallJsHelper.toggleCommon7Idea(isComment)
    }

    override fun openBBSProclamationActivityForResult(
        pid: String,
        tid: String,
        fid: String,
        title: String,
        tclass: String
    ) {
        // The intent builder takes the values in a different order from this method: tid, title,
        // fid, tclass, and then pid.
        val buildBBSAwardIntent = ActivitySkipUtils.getBBSAwardIntent(
            mContext,
            tid,
            title,
            fid,
            tclass,
            pid
        )
        // The result comes back as ADD_REWARD_REQUEST_CODE and leads to proclamationSuccess.
        startActivityForResult(buildBBSAwardIntent, ADD_REWARD_REQUEST_CODE)
    }

    override fun openIHaveIdeaActivityForResult(
        tid: String,
        title: String,
        fid: String,
        tclass: String,
        realNameReply: Boolean,
        adduction: String
    ) {
        val buildBBSIdeaIntent = ActivitySkipUtils.getBBSIdeaIntent(
            activity,
            tid,
            title,
            fid,
            tclass,
            realNameReply
        )
        // The result comes back as ADD_IDEA_REQUEST_CODE and leads to handleAfterIHaveIdeaSuccess.
        startActivityForResult(buildBBSIdeaIntent, ADD_IDEA_REQUEST_CODE)
    }

    override fun openCardIdeaDetailActivity(tid: String, pid: String, cardDetailDataBean: CardDetailDataBean?) {
        // The fourth argument is passed as an empty string. The handler then adds extras that mark
        // the floor page as a works view and carry the card bean.
        ActivitySkipUtilsKtx.cardFloorDetailH5Skip(
            mContext,
            tid,
            pid,
            "",
            object : ActivitySkipUtilsKtx.IHandlerIntent {
                override fun handleIntent(intent: Intent) {
                    intent.run {
                        putExtra("key_str_idea_isWorks", true)
                        // A null bean is passed on as a null extra.
                        putExtra("key_str_idea_data", cardDetailDataBean)
                    }
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // If the result has no data Intent, both branches are skipped, so the card is not
        // refreshed.
        data?.run {
            when (requestCode) {
                ADD_REWARD_REQUEST_CODE -> mCardPresenter.proclamationSuccess()
                ADD_IDEA_REQUEST_CODE -> mCardPresenter.handleAfterIHaveIdeaSuccess()
            }
        }
    }

    companion object {
        /**
         * The two codes must differ so that onActivityResult can tell a new idea apart from a
         * reward.
         */
        private const val ADD_IDEA_REQUEST_CODE = 210
        private const val ADD_REWARD_REQUEST_CODE = 211
    }
}
