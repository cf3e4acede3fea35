/*
 * Answer-card requester that declares nothing of its own; everything comes from
 * GeneralCardRequester, which receives the context and params bean.
 */
package com.huawei.it.xinsheng.app.more.card.detail.answer

import android.content.Context

import com.huawei.it.xinsheng.app.more.card.data.CardParams7DataBean
import com.huawei.it.xinsheng.app.more.card.detail.GeneralCardRequester

open class AnswerCardRequester(
    mContext: Context,
    mCardParams7DataBean: CardParams7DataBean
) : GeneralCardRequester(mContext, mCardParams7DataBean),
    IAnswerCardContract.IAnswerCardRequester {

}
