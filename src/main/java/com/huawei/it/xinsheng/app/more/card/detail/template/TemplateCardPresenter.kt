/*
 * Adds no logic of its own. It passes context, requester, view and params to GeneralCardPresenter
 * and keeps mRequester and mCardView as public properties typed to the template contract.
 */
package com.huawei.it.xinsheng.app.more.card.detail.template

import android.content.Context

import com.huawei.it.xinsheng.app.more.card.data.CardParams7DataBean
import com.huawei.it.xinsheng.app.more.card.detail.GeneralCardPresenter

open class TemplateCardPresenter(
    mContext: Context,
    val mRequester: ITemplateCardContract.ITemplateCardRequester,
    val mCardView: ITemplateCardContract.ITemplateCardView,
    mCardParams7DataBean: CardParams7DataBean
) : GeneralCardPresenter<ITemplateCardContract.ITemplateCardPresenter>(mContext, mRequester, mCardView, mCardParams7DataBean),
    ITemplateCardContract.ITemplateCardPresenter {

}
