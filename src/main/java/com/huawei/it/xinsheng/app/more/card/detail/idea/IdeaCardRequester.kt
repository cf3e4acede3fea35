/*
 * Requests data for the idea card detail. It is built from the card parameters inside
 * CardIdeaDetailDataBean. It differs from the general requester only in adding a view parameter
 * set to "0" to the detail request.
 */
package com.huawei.it.xinsheng.app.more.card.detail.idea

import android.content.Context

import com.huawei.it.xinsheng.app.more.card.data.CardIdeaDetailDataBean
import com.huawei.it.xinsheng.app.more.card.detail.GeneralCardRequester
import com.huawei.it.xinsheng.app.more.card.detail.idea.IIdeaCardContract.IIdeaCardRequester

import z.td.component.protocol.publics.protocol.IProtPageAble
import z.td.component.utils.StringUtil

/**
 * @说明: 有创意功能 请求器
 */
open class IdeaCardRequester constructor(
    mContext: Context,
    mCardIdeaDetailDataBean: CardIdeaDetailDataBean
) : GeneralCardRequester(
    mContext,
    mCardIdeaDetailDataBean.mCardParams7DataBean
), IIdeaCardRequester {
    override fun handleCardDetailRequest(iProtPageAble: IProtPageAble<String>) {
        super.handleCardDetailRequest(iProtPageAble)
        // This runs after the parent has set up the request, so the parameter is added to the end
        // of the parent's final URL.
        iProtPageAble.reqUrl =
            iProtPageAble.reqUrl + StringUtil.jointingUrlParams(
                true,
                "view",
                "0"
            )

    }
}
