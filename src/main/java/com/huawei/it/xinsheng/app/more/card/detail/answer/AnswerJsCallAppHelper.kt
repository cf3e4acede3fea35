/*
 * Receives messages posted from the H5 page and routes the answer-specific ones to the answer
 * presenter. doPostMessage first lets GeneralJsCallAppHelper handle every message. It then
 * compares the operate code against four codes held in open properties and calls the matching
 * presenter method with string fields read from the JSON payload.
 */
package com.huawei.it.xinsheng.app.more.card.detail.answer

import com.alibaba.fastjson.JSONObject
import com.huawei.it.xinsheng.app.more.card.detail.GeneralJsCallAppHelper

/**
 * 问答：H5 回调
 */
open class AnswerJsCallAppHelper(
    val mCardPresenter: IAnswerCardContract.IAnswerCardPresenter,
    val mCardView: IAnswerCardContract.IAnswerCardView
) : GeneralJsCallAppHelper<IAnswerCardContract.IAnswerCardPresenter, IAnswerCardContract.IAnswerCardView>(
    mCardPresenter, mCardView
), IAnswerCardContract.IAnswerJsCallApp {

    /**
     * These codes are open vars, so a subclass can remap which code triggers each callback without
     * touching doPostMessage.
     */
    open var clickHostAddAsk = 32
    open var clickMenuAdopt = 110
    open var clickMenuAsk = 111
    open var clickMenuAnswer = 112

    override fun doPostMessage(parse: JSONObject, operate: Int) {
        super.doPostMessage(parse, operate)
        // Branches are tested in the order adopt, ask, answer, host-add, so if two codes were
        // equal the earlier one wins. A code matching none gets only the superclass handling. For
        // example, operate 110 calls clickMenuAdopt with the payload's pid and floor.
        if (operate == clickMenuAdopt) {
            mCardPresenter.clickMenuAdopt(parse.getString("pid"), parse.getString("floor"))
        } else if (operate == clickMenuAsk) {
            mCardPresenter.clickMenuAsk(
                parse.getString("pid"),
                parse.getString("toMaskId"),
                parse.getString("toMaskName")
            )
        } else if (operate == clickMenuAnswer) {
            mCardPresenter.clickMenuAnswer(
                parse.getString("pid"),
                parse.getString("toMaskId"),
                parse.getString("toMaskName")
            )
        } else if (operate == clickHostAddAsk) {
            mCardPresenter.clickHostAddAsk()
        }
    }

}
