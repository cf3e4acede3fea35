/*
 * Builds the requester for answer floors: answer-card requests come from AnswerCardRequester using
 * the params bean nested inside the floor bean, while IFloorRequester calls are forwarded to the
 * supplied delegate.
 */
package com.huawei.it.xinsheng.app.more.card.detail.answerfloor

import android.content.Context

import com.huawei.it.xinsheng.app.more.card.data.CardFloorParams7DataBean
import com.huawei.it.xinsheng.app.more.card.detail.answer.AnswerCardRequester
import com.huawei.it.xinsheng.app.more.card.detail.floor.IFloorContract

class AnswerFloorRequester(
    mContext: Context,
    val mCardFloorParams7DataBean: CardFloorParams7DataBean,
    val mDelegateRequester: IFloorContract.IFloorRequester
) : AnswerCardRequester(mContext, mCardFloorParams7DataBean.mCardParams7DataBean), IAnswerFloorContract.IAnswerFloorRequester,
    IFloorContract.IFloorRequester by mDelegateRequester
