/*
 * Builds the floor detail request: the general requester prepares it first, then postId and
 * replyPage are appended to its URL. The page number is nowReqP, which
 * FloorPresenter.handleReqPageState updates from each response.
 */
package com.huawei.it.xinsheng.app.more.card.detail.floor

import android.content.Context

import com.huawei.it.xinsheng.app.more.card.data.CardFloorParams7DataBean
import com.huawei.it.xinsheng.app.more.card.detail.GeneralCardRequester
import com.huawei.it.xinsheng.app.more.card.detail.floor.IFloorContract.IFloorRequester
import com.huawei.it.xinsheng.lib.publics.publics.config.ReqParams

import z.td.component.protocol.publics.protocol.IProtPageAble

class FloorRequester(mContext: Context, val mCardFloorParams7DataBean: CardFloorParams7DataBean) :
    GeneralCardRequester(mContext, mCardFloorParams7DataBean.mCardParams7DataBean), IFloorRequester {
    override fun handleCardDetailRequest(iProtPageAble: IProtPageAble<String>) {
        super.handleCardDetailRequest(iProtPageAble)
        // This must run after super so that the base URL already exists when the tail is appended.
        iProtPageAble.reqUrl = iProtPageAble.reqUrl + ReqParams.toTailString(
            "postId", mCardFloorParams7DataBean.pid,
            "replyPage", mCardFloorParams7DataBean.mCardParams7DataBean.nowReqP.toString())
    }
}
