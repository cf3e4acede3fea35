/*
 * Handles messages posted from the vote page: after the base handling, operation 6 carries the
 * selection state, which goes to the presenter.
 */
package com.huawei.it.xinsheng.app.more.card.detail.vote

import com.alibaba.fastjson.JSONObject
import com.huawei.it.xinsheng.app.more.card.detail.GeneralJsCallAppHelper

class VoteJsCallAppHelper(
    val mCardPresenter: IVoteCardContract.IVoteCardPresenter,
    val mCardView: IVoteCardContract.IVoteCardView
) : GeneralJsCallAppHelper<IVoteCardContract.IVoteCardPresenter, IVoteCardContract.IVoteCardView>(mCardPresenter, mCardView), IVoteCardContract.IVoteJsCallApp {
    /**
     * Operation code matched in doPostMessage; that message's hasSelect and selecd flags go to
     * clickVoteOption.
     */
    val clickVoteOption = 6

    override fun doPostMessage(parse: JSONObject, operate: Int) {
        super.doPostMessage(parse, operate)

        when(operate) {
            clickVoteOption -> {
                val hasSelect = parse.getBoolean("hasSelect")
                val selecd = parse.getBoolean("selecd")

                mCardPresenter.clickVoteOption(hasSelect, selecd)
            }
        }
    }
}
