/*
 * Calls named JavaScript functions in the card's web page through the executor and returns their
 * results to the caller: the selected vote options, and whether every vote is now cast.
 */
package com.huawei.it.xinsheng.app.more.card.detail.vote

import android.webkit.ValueCallback

import com.huawei.it.xinsheng.app.more.card.detail.GeneralAppCallJsHelper
import com.huawei.it.xinsheng.app.more.card.detail.IGeneralCardContract
import com.huawei.it.xinsheng.lib.publics.widget.web.IJsExecuter

class VoteAppCallJsHelper(
    mIJsExecuter: IJsExecuter,
    val mCardView: IGeneralCardContract.IGeneralCardView<IVoteCardContract.IVoteCardPresenter>
) : GeneralAppCallJsHelper<IGeneralCardContract.IGeneralCardView<IVoteCardContract.IVoteCardPresenter>>(mIJsExecuter, mCardView), IVoteCardContract.IVoteAppCallJs {
    override fun getVoteData(valueCallback: ValueCallback<String>) {
        mIJsExecuter.execJs(valueCallback, "getVoteSelecd")
    }

    override fun voteSuccess(valueCallback: ValueCallback<Boolean>) {
        mIJsExecuter.execJs(ValueCallback {
            // Only a result equal to "true", ignoring case, becomes true; any other text, such as
            // null, yields false.
            valueCallback.onReceiveValue(it.toBoolean())
        }, "voteSuccess")
    }
}
