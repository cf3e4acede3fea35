/*
 * Handles the idea card's actions. It keeps the comment/idea tab choice in the isComment flag of
 * the shared CardIdeaDetailDataBean. Clicks are turned into view calls that carry the tid, fid,
 * title and tclass from the card data, with a null fid or tclass sent as an empty string. After a
 * reward or a new idea, the flag is set and resetCard reloads the card; each refresh then
 * re-applies the stored tab.
 */
package com.huawei.it.xinsheng.app.more.card.detail.idea

import android.content.Context

import com.huawei.it.xinsheng.app.more.card.data.CardIdeaDetailDataBean
import com.huawei.it.xinsheng.app.more.card.detail.GeneralCardPresenter
import com.huawei.it.xinsheng.app.more.card.detail.idea.IIdeaCardContract.IIdeaCardPresenter
import com.huawei.it.xinsheng.app.more.card.detail.idea.IIdeaCardContract.IIdeaCardRequester
import com.huawei.it.xinsheng.app.more.card.detail.idea.IIdeaCardContract.IIdeaCardView

open class IdeaCardPresenter constructor(
    val mContext: Context,
    val mRequester: IIdeaCardRequester,
    val mCardView: IIdeaCardView,
    val mCardIdeaDetailDataBean: CardIdeaDetailDataBean
) : GeneralCardPresenter<IIdeaCardPresenter>(
    mContext,
    mRequester,
    mCardView,
    mCardIdeaDetailDataBean.mCardParams7DataBean
), IIdeaCardPresenter {

    override fun successRefreshViewTodoSome() {
        // The stored tab is re-applied before the parent's refresh work runs, so a reloaded card
        // opens on the same list.
        switchCommandAndIdea(mCardIdeaDetailDataBean.isComment)
        super.successRefreshViewTodoSome()
    }

    override fun clickIdea(pid: String) {
        mCardView.openCardIdeaDetailActivity(
            mCardIdeaDetailDataBean.mCardParams7DataBean.tid,
            pid,
            mCardIdeaDetailDataBean.mCardParams7DataBean.cardData
        )
    }

    /**
     * The flag is stored first, so a later refresh restores this same tab.
     */
    override fun switchCommandAndIdea(isComment: Boolean) {
        mCardIdeaDetailDataBean.isComment = isComment
        mCardView.toggleCommon7Idea(isComment)
    }

    override fun clickIHaveIdea() {
        // If checkReplyOp returns true, the method stops here and no idea screen opens.
        if (checkReplyOp()) return
        mCardIdeaDetailDataBean.mCardParams7DataBean.run {
            cardData.run {
                // Null fid and tclass values are sent as empty strings. The real-name setting
                // comes from the card or its module.
                mCardView.openIHaveIdeaActivityForResult(
                    tid,
                    title,
                    fid ?: "",
                    tclass ?: "",
                    isRealNameCardOrModule()
                )
            }
        }
    }

    override fun clickPresentAward(pid: String) {
        mCardView.openBBSProclamationActivityForResult(
            pid,
            mCardIdeaDetailDataBean.mCardParams7DataBean.tid,
            mCardIdeaDetailDataBean.mCardParams7DataBean.cardData.fid ?: "",
            mCardIdeaDetailDataBean.mCardParams7DataBean.cardData.title,
            mCardIdeaDetailDataBean.mCardParams7DataBean.cardData.tclass ?: ""
        )
    }

    override fun handleAfterReplyHostSuccess(pid: String, maskId: String, maskName: String) {
        // After replying to the host, the comment tab is stored so the refreshed card shows the
        // new reply.
        mCardIdeaDetailDataBean.isComment = true
        super.handleAfterReplyHostSuccess(pid, maskId, maskName)
    }

    override fun proclamationSuccess() {
        // After a reward is posted, the card is simply reloaded and keeps its current tab.
        resetCard()
    }

    override fun handleAfterIHaveIdeaSuccess() {
        // Switches to the idea tab before the reload, so the user's new idea is shown.
        mCardIdeaDetailDataBean.isComment = false
        resetCard()
    }
}
