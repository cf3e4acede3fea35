/*
 * Shows a vote card as a web page with its own bottom bar in place of the superclass bar. A vote
 * tap first reads the selected options from the page and passes them to the presenter, which
 * submits them and then calls voteSuccess or voteAvailable here to refresh the bar.
 */
package com.huawei.it.xinsheng.app.more.card.detail.vote

import android.view.ViewGroup
import android.webkit.ValueCallback

import com.huawei.it.xinsheng.app.more.R
import com.huawei.it.xinsheng.app.more.card.data.CardDetailDataBean
import com.huawei.it.xinsheng.app.more.card.detail.GeneralCardDetailH5Fragment
import com.huawei.it.xinsheng.app.more.card.detail.vote.widget.VoteCardBottomBarHolder

/**
 * 投票的卡片
 */
open class VoteCardDetailH5Fragment : GeneralCardDetailH5Fragment<IVoteCardContract.IVoteCardPresenter>(), IVoteCardContract.IVoteCardView{
    /**
     * Built lazily so mTxWebViewHolder is read on first use rather than when the fragment is
     * constructed.
     */
    override val mGeneralAppCallJsHelper: IVoteCardContract.IVoteAppCallJs by lazy {
        VoteAppCallJsHelper(mTxWebViewHolder, this)
    }
    override val mGeneralJsCallAppHelper: IVoteCardContract.IVoteJsCallApp by lazy {
        VoteJsCallAppHelper(mCardPresenter, this)
    }

    private val voteCardBottomBarHolder by lazy { VoteCardBottomBarHolder(mContext) }

    override fun successInitData2BindViewData(title: String, cardDetailDataBean: CardDetailDataBean) {
        super.successInitData2BindViewData(title, cardDetailDataBean)
        // Checks run in order, so a vote that can still be cast shows that state even if other
        // flags also hold; with no vote data or no matching state the bar is left unchanged.
        cardDetailDataBean.vote?.let {
            if (it.canVote()){
                voteCardBottomBarHolder.refreshCanVote()
            }else if (it.allVoted()){
                voteCardBottomBarHolder.refreshAllVoted()
            }else if (it.voteFinish()){
                voteCardBottomBarHolder.refreshVoteFinish()
            }
        }
    }

    /**
     * 是否隐藏底部bar的超类, 可选实现
     * @return Boolean
     */
    override fun isHideSuperBottomBar(): Boolean {
        // Returning true hides the superclass bar so only the vote bar added in initBottomBarView
        // is shown.
        return true
    }

    /**
     * 初始化底部视图, 可选实现
     * @param container
     */
    override fun initBottomBarView(container: ViewGroup) {
        super.initBottomBarView(container)
        voteCardBottomBarHolder.addSelf2View(container)
        voteCardBottomBarHolder.setHolderViewHandler { _, _, _, view ->
            when(view.id){
                R.id.bt_vote -> {
                    mGeneralAppCallJsHelper.getVoteData(object : ValueCallback<String>{
                        override fun onReceiveValue(t: String) {
                            mCardPresenter.clickVote(t)
                        }
                    })
                }
                R.id.tv_reply -> {
                    mCardPresenter.clickReplyHost()
                }
            }
            // Returns true for every click, including views not matched above.
            true
        }
    }

    /**
     * 底部栏， 可选实现
     * @param isDay
     */
    override fun initBottomBarViewDayOrNight(isDay: Boolean) {
        super.initBottomBarViewDayOrNight(isDay)
        voteCardBottomBarHolder.initDayOrNight(isDay)
    }

    override fun voteSuccess() {
        // Asks the page whether all votes are cast: true shows the all-voted bar, false restores
        // the can-vote bar.
        mGeneralAppCallJsHelper.voteSuccess(object :ValueCallback<Boolean>{
            override fun onReceiveValue(t: Boolean) {
                if (t){
                    voteCardBottomBarHolder.refreshAllVoted()
                }else{
                    voteCardBottomBarHolder.refreshCanVote()
                }
            }
        })
    }

    override fun voteAvailable(available: Boolean) {
        voteCardBottomBarHolder.refreshVoteAvailable(available)
    }
}
