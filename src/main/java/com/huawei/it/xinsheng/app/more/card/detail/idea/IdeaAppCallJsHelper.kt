/*
 * Extends the general app-to-JS helper for idea cards and turns the comment toggle into a script
 * call on the inherited executor.
 */
package com.huawei.it.xinsheng.app.more.card.detail.idea

import com.huawei.it.xinsheng.app.more.card.detail.GeneralAppCallJsHelper
import com.huawei.it.xinsheng.app.more.card.detail.IGeneralCardContract
import com.huawei.it.xinsheng.lib.publics.widget.web.IJsExecuter

/**
 * description :意见反馈请求JS的util
 */
open class IdeaAppCallJsHelper(mIJsExecuter: IJsExecuter, mCardView: IGeneralCardContract.IGeneralCardView<IIdeaCardContract.IIdeaCardPresenter>) : GeneralAppCallJsHelper<IGeneralCardContract.IGeneralCardView<IIdeaCardContract.IIdeaCardPresenter>>(mIJsExecuter, mCardView) , IIdeaCardContract.IIdeaAppCallJs {
    /**
     * Calls the page's showComment with the flag as the first argument and a fixed true as the
     * second.
     */
    override fun toggleCommon7Idea(isComment: Boolean) {
       mIJsExecuter.execJs("showComment", arrayOf<Any>(isComment, true))
    }


}
