/*
 * Builds both JavaScript helpers lazily, on first access, from the inherited mTxWebViewHolder and
 * mCardPresenter, passing this fragment as the view. mCardPresenter must therefore be set before
 * mGeneralJsCallAppHelper is first read.
 */
package com.huawei.it.xinsheng.app.more.card.detail.template

import com.huawei.it.xinsheng.app.more.card.detail.GeneralCardDetailH5Fragment

open class TemplateCardDetailH5Fragment : GeneralCardDetailH5Fragment<ITemplateCardContract.ITemplateCardPresenter>(),
    ITemplateCardContract.ITemplateCardView {
    override val mGeneralAppCallJsHelper: ITemplateCardContract.ITemplateAppCallJs by lazy { TemplateAppCallJsHelper(mTxWebViewHolder, this) }
    override val mGeneralJsCallAppHelper: ITemplateCardContract.ITemplateJsCallApp by lazy { TemplateJsCallAppHelper(mCardPresenter, this) }
}
