/*
 * Inherits every request from GeneralCardRequester, built from context and params, and only marks
 * itself as ITemplateCardRequester.
 */
package com.huawei.it.xinsheng.app.more.card.detail.template

import android.content.Context

import com.huawei.it.xinsheng.app.more.card.data.CardParams7DataBean
import com.huawei.it.xinsheng.app.more.card.detail.GeneralCardRequester

class TemplateCardRequester(
    mContext: Context,
    mCardParams7DataBean: CardParams7DataBean
) : GeneralCardRequester(mContext, mCardParams7DataBean), ITemplateCardContract.ITemplateCardRequester {

}
