/*
 * Binds the answer-card JS bridge contract to the general app-to-JS helper and has no members of
 * its own. It is declared open, so it can be subclassed, unlike the admin-service helper.
 */
package com.huawei.it.xinsheng.app.more.card.detail.answer

import com.huawei.it.xinsheng.app.more.card.detail.GeneralAppCallJsHelper
import com.huawei.it.xinsheng.app.more.card.detail.IGeneralCardContract.IGeneralCardView
import com.huawei.it.xinsheng.app.more.card.detail.answer.IAnswerCardContract.IAnswerAppCallJs
import com.huawei.it.xinsheng.app.more.card.detail.answer.IAnswerCardContract.IAnswerCardPresenter
import com.huawei.it.xinsheng.lib.publics.widget.web.IJsExecuter

open class AnswerAppCallJsHelper(mIJsExecuter: IJsExecuter, mCardView: IGeneralCardView<IAnswerCardPresenter>) : GeneralAppCallJsHelper<IGeneralCardView<IAnswerCardPresenter>>(mIJsExecuter, mCardView), IAnswerAppCallJs
