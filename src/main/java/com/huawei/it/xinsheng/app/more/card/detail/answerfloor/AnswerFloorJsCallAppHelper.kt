/*
 * Serves JavaScript calls from the answer-floor page: answer behaviour comes from extending
 * AnswerJsCallAppHelper, while every IFloorJsCallApp member is forwarded by Kotlin delegation to
 * the floor view's helper passed in.
 */
package com.huawei.it.xinsheng.app.more.card.detail.answerfloor

import com.alibaba.fastjson.JSONObject
import com.huawei.it.xinsheng.app.more.card.detail.answer.AnswerJsCallAppHelper
import com.huawei.it.xinsheng.app.more.card.detail.floor.IFloorContract

/**
 * 本类实现的是IAnswerFloorJsCallApp接口。
 * IFloorJsCallApp接口的实现（包括 doPostMessage）通过【委托】给 mDelegateFloorJsCallApp
 *  → 重复功能的实现直接复用 mDelegateFloorJsCallApp
 *
 * @param mDelegateFloorJsCallApp 【委托】作为本类的成员参数，可直接实现委托接口
 */
class AnswerFloorJsCallAppHelper(
    mCardPresenter: IAnswerFloorContract.IAnswerFloorPresenter, mCardView: IAnswerFloorContract.IAnswerFloorView,
    private val mDelegateFloorJsCallApp: IFloorContract.IFloorJsCallApp,
) : AnswerJsCallAppHelper(mCardPresenter, mCardView),
    IAnswerFloorContract.IAnswerFloorJsCallApp, IFloorContract.IFloorJsCallApp by mDelegateFloorJsCallApp {

    /**
     * Overridden explicitly so post messages go to the floor helper, with the parsed JSON and the
     * operate code passed through unchanged.
     */
    override fun doPostMessage(parse: JSONObject, operate: Int) {
        mDelegateFloorJsCallApp.doPostMessage(parse, operate)
    }
}
