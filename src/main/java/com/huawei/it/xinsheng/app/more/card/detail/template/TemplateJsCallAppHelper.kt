/*
 * Binds GeneralJsCallAppHelper to the template presenter and view types and exposes both as public
 * properties. It declares no behaviour of its own.
 */
package com.huawei.it.xinsheng.app.more.card.detail.template

import com.huawei.it.xinsheng.app.more.card.detail.GeneralJsCallAppHelper

class TemplateJsCallAppHelper(
    val mCardPresenter: ITemplateCardContract.ITemplateCardPresenter,
    val mCardView: ITemplateCardContract.ITemplateCardView
) : GeneralJsCallAppHelper<ITemplateCardContract.ITemplateCardPresenter, ITemplateCardContract.ITemplateCardView>(mCardPresenter, mCardView),
    ITemplateCardContract.ITemplateJsCallApp {
}
