/*
 * Gives weekend cards the general card requester's behaviour, built from the context and card
 * data, plus activity-delegate requests forwarded to a supplied delegate.
 */
package com.huawei.it.xinsheng.app.more.card.detail.weekend

import android.content.Context

import com.huawei.it.xinsheng.app.more.card.data.CardParams7DataBean
import com.huawei.it.xinsheng.app.more.card.detail.GeneralCardRequester
import com.huawei.it.xinsheng.app.more.card.detail.activitydelegate.IActivityDelegateContract

/**
 * Adds no members of its own; the activity-delegate interface's calls go to mDelegateRequester
 * through Kotlin delegation.
 */
open class WeekendCardRequester(
    mContext: Context, mCardParams7DataBean: CardParams7DataBean, val mDelegateRequester: IActivityDelegateContract.IActivityDelegateRequester
) : GeneralCardRequester(mContext, mCardParams7DataBean), IWeekendCardContract.IWeekendCardRequester,
    IActivityDelegateContract.IActivityDelegateRequester by mDelegateRequester {


}
