/*
 * Handles JavaScript-to-app calls for an idea card floor page: the inherited IdeaJsCallAppHelper
 * covers idea-card calls, while posted messages go to a separate floor delegate.
 */
package com.huawei.it.xinsheng.app.more.card.detail.ideafloor

import com.alibaba.fastjson.JSONObject
import com.huawei.it.xinsheng.app.more.card.detail.floor.IFloorContract
import com.huawei.it.xinsheng.app.more.card.detail.idea.IdeaJsCallAppHelper

class IdeaFloorJsCallAppHelper(mCardPresenter: IIdeaFloorContract.IIdeaFloorPresenter,
                               mCardView: IIdeaFloorContract.IIdeaFloorView,
                               private val mDelegateFloorJsCallApp: IFloorContract.IFloorJsCallApp
) : IdeaJsCallAppHelper(mCardPresenter, mCardView), IIdeaFloorContract.IIdeaFloorJsCallApp, IFloorContract.IFloorJsCallApp {

    /**
     * Passes the fastjson object and operate code through unchanged, with no parsing here.
     */
    override fun doPostMessage(parse: JSONObject, operate: Int) {
        mDelegateFloorJsCallApp.doPostMessage(parse, operate)
    }
}
