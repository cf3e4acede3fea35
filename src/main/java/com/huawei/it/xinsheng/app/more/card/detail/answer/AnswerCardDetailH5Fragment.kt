/*
 * Shows the answer card detail page and supplies only the two script helpers that its general base
 * fragment works with.
 */
package com.huawei.it.xinsheng.app.more.card.detail.answer

import com.huawei.it.xinsheng.app.more.card.detail.GeneralCardDetailH5Fragment
import com.huawei.it.xinsheng.app.more.card.detail.answer.IAnswerCardContract.IAnswerAppCallJs
import com.huawei.it.xinsheng.app.more.card.detail.answer.IAnswerCardContract.IAnswerCardPresenter
import com.huawei.it.xinsheng.app.more.card.detail.answer.IAnswerCardContract.IAnswerCardView
import com.huawei.it.xinsheng.app.more.card.detail.answer.IAnswerCardContract.IAnswerJsCallApp

/**
 * @ Description：问答卡片fragment
 */
open class AnswerCardDetailH5Fragment : GeneralCardDetailH5Fragment<IAnswerCardPresenter>(), IAnswerCardView {

    /**
     * Deferred to first access like the admin-service fragment.
     */
    override val mGeneralAppCallJsHelper: IAnswerAppCallJs by lazy {
        AnswerAppCallJsHelper(mTxWebViewHolder, this)
    }

    override val mGeneralJsCallAppHelper: IAnswerJsCallApp by lazy {
        // Reads mCardPresenter when first accessed, so the presenter must already be set by then;
        // the fragment passes itself so the helper can call back into the view.
        AnswerJsCallAppHelper(mCardPresenter, this)
    }

}
