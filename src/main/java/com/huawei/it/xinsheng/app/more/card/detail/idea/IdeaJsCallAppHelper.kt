/*
 * Reads the operation codes 80 to 83 from messages the page posts and calls the matching idea
 * presenter method, taking pid or isComment from the message JSON. The parent class handles each
 * message first.
 */
package com.huawei.it.xinsheng.app.more.card.detail.idea

import com.alibaba.fastjson.JSONObject
import com.huawei.it.xinsheng.app.more.card.detail.GeneralJsCallAppHelper
import com.huawei.it.xinsheng.app.more.card.detail.idea.IIdeaCardContract.IIdeaCardPresenter
import com.huawei.it.xinsheng.app.more.card.detail.idea.IIdeaCardContract.IIdeaCardView
import com.huawei.it.xinsheng.app.more.card.detail.idea.IIdeaCardContract.IIdeaJsCallApp

open class IdeaJsCallAppHelper constructor(
    val mCardPresenter: IIdeaCardPresenter,
    val mCardView: IIdeaCardView
) : GeneralJsCallAppHelper<IIdeaCardPresenter, IIdeaCardView>(mCardPresenter, mCardView),
    IIdeaJsCallApp {
    /**
     * These values are compared against the message's operate code. Any other code is left to the
     * parent.
     */
    val switchCommandAndIdea = 80
    val clickIdea = 81
    val clickIHaveIdea = 82
    val clickPresentAward = 83
    override fun doPostMessage(parse: JSONObject, operate: Int) {
        super.doPostMessage(parse, operate)
        // The parent runs first, so the shared operations still work. If a code matches none of
        // the four, nothing more happens here.
        when {
            operate == clickIdea -> mCardPresenter.clickIdea(
                parse.getString("pid")
            )
            operate == clickIHaveIdea -> mCardPresenter.clickIHaveIdea()
            operate == clickPresentAward -> mCardPresenter.clickPresentAward(
                parse.getString("pid")
            )
            // The isComment value in the message picks the tab: true shows comments and false
            // shows ideas.
            operate == switchCommandAndIdea -> mCardPresenter.switchCommandAndIdea(
                parse.getBoolean("isComment")
            )
        }
    }
}
