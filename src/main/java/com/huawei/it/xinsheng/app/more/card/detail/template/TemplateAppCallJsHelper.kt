/*
 * Binds GeneralAppCallJsHelper to the template card view type, running through the given
 * IJsExecuter. It adds nothing beyond marking itself as ITemplateAppCallJs.
 */
package com.huawei.it.xinsheng.app.more.card.detail.template

import com.huawei.it.xinsheng.app.more.card.detail.GeneralAppCallJsHelper
import com.huawei.it.xinsheng.app.more.card.detail.IGeneralCardContract
import com.huawei.it.xinsheng.lib.publics.widget.web.IJsExecuter

class TemplateAppCallJsHelper(mIJsExecuter: IJsExecuter, mCardView: IGeneralCardContract.IGeneralCardView<ITemplateCardContract.ITemplateCardPresenter>) :
    GeneralAppCallJsHelper<IGeneralCardContract.IGeneralCardView<ITemplateCardContract.ITemplateCardPresenter>>(mIJsExecuter, mCardView), ITemplateCardContract.ITemplateAppCallJs
