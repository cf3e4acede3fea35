/*
 * Declares the vote card contract: the view shows vote state, the presenter handles vote taps and
 * selection events, the requester submits the vote, and two JavaScript bridges move data between
 * the web page and the app.
 */
package com.huawei.it.xinsheng.app.more.card.detail.vote

import android.webkit.ValueCallback

import com.huawei.it.xinsheng.app.more.card.detail.IGeneralCardContract

import z.td.component.protocol.publics.callback.IBaseCall

interface IVoteCardContract {
    interface IVoteCardView:IGeneralCardContract.IGeneralCardView<IVoteCardPresenter>{
        fun voteSuccess()
        fun voteAvailable(available: Boolean)
    }

    interface IVoteCardPresenter: IGeneralCardContract.IGeneralCardPresenter{
        fun clickVote(voteData: String)
        fun clickVoteOption(hasSelect: Boolean, selecd: Boolean)
    }

    interface IVoteCardRequester: IGeneralCardContract.IGeneralCardRequester{
        /**
         * Sends the page's serialized selection as is; the outcome arrives through call.
         */
        fun reqVoteOp(voteData: String, call: IBaseCall<String>)
    }

    interface IVoteAppCallJs: IGeneralCardContract.IGeneralAppCallJs{
        fun getVoteData(valueCallback: ValueCallback<String>)
        fun voteSuccess(valueCallback: ValueCallback<Boolean>)
    }

    interface IVoteJsCallApp: IGeneralCardContract.IGeneralJsCallApp{

    }
}
