/*
 * Submits the vote selection to the forum vote endpoint as a POST parameter.
 */
package com.huawei.it.xinsheng.app.more.card.detail.vote

import android.content.Context

import com.huawei.it.xinsheng.app.more.card.data.CardParams7DataBean
import com.huawei.it.xinsheng.app.more.card.detail.GeneralCardRequester
import com.huawei.it.xinsheng.lib.publics.publics.config.UrlManager

import z.td.component.protocol.publics.callback.IBaseCall
import z.td.component.protocol.publics.widget.RequestBody

class VoteCardRequester(mContext: Context, mCardParams7DataBean: CardParams7DataBean) :
    GeneralCardRequester(mContext, mCardParams7DataBean), IVoteCardContract.IVoteCardRequester {

    override fun reqVoteOp(voteData: String, call: IBaseCall<String>) {
       // Builds the URL from the forum and vote names plus an isSyncVote entry taken from the
       // card's sync_translation value.
       val url = UrlManager.phpUrlMobile("forum", "vote",
           "isSyncVote",mCardParams7DataBean.cardData.sync_translation)
        // The selection string goes unchanged as vote_data; loadData starts the request and
        // reports through call.
        getRequest(url, call).setReqPostParams(RequestBody.create("vote_data", voteData)).loadData()
    }
}
