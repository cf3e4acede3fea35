/*
 * Validates and submits a vote: selection events from the page set a flag, and a vote tap reaches
 * the requester only while that flag is set, with progress, success and error results routed back
 * to the view.
 */
package com.huawei.it.xinsheng.app.more.card.detail.vote

import android.content.Context

import com.huawei.it.xinsheng.app.more.card.data.CardParams7DataBean
import com.huawei.it.xinsheng.app.more.card.detail.GeneralCardPresenter

import z.td.component.protocol.publics.callback.impl.ZBaseCallImpl

open class VoteCardPresenter(
    mContext: Context,
    val mRequester: IVoteCardContract.IVoteCardRequester,
    val mCardView: IVoteCardContract.IVoteCardView,
    mCardParams7DataBean: CardParams7DataBean
) : GeneralCardPresenter<IVoteCardContract.IVoteCardPresenter>(mContext, mRequester, mCardView, mCardParams7DataBean),
    IVoteCardContract.IVoteCardPresenter {
    /**
     * Set only by clickVoteOption; starts false, so a vote tap before any selection shows a toast.
     */
    private var voteAvailable = false

    override fun clickVoteOption(hasSelect: Boolean, selecd: Boolean) {
        this.voteAvailable = hasSelect
        mCardView.voteAvailable(hasSelect)
    }

    override fun clickVote(voteData: String) {
        if (!voteAvailable) {
            mCardView.toastMsg(2047149204)
            return
        }
        mRequester.reqVoteOp(voteData, object : ZBaseCallImpl<String>() {

            override fun onRequestPre() {
                super.onRequestPre()
                // Only reached when the flag was true, so this clears it and a second tap is
                // refused until the page reports a new selection.
                voteAvailable = !voteAvailable
                mCardView.showProgressDialog()
            }

            override fun onRequestAfter() {
                super.onRequestAfter()
                mCardView.closeProgressDialog()
            }

            override fun onResponseClass(response: String) {
                super.onResponseClass(response)
                mCardView.voteSuccess()
            }

            override fun onErrorResponse(code: Int, msg: String) {
                super.onErrorResponse(code, msg)
                mCardView.toastMsg(msg)
            }
        })

    }
}
