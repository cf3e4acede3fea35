/*
 * Presenter for the answer card. It passes the context, requester, view and params bean unchanged
 * to GeneralCardPresenter. It also implements the four answer callbacks that AnswerJsCallAppHelper
 * dispatches from page messages. The class is open, so subclasses can override these callbacks.
 */
package com.huawei.it.xinsheng.app.more.card.detail.answer

import android.content.Context

import com.huawei.it.xinsheng.app.more.card.data.CardParams7DataBean
import com.huawei.it.xinsheng.app.more.card.detail.GeneralCardPresenter

/**
 * The constructor arguments go straight to GeneralCardPresenter and are not kept as properties of
 * this class.
 */
open class AnswerCardPresenter(
    mContext: Context,
    mRequester: IAnswerCardContract.IAnswerCardRequester,
    mCardView: IAnswerCardContract.IAnswerCardView,
    mCardParams7DataBean: CardParams7DataBean
) : GeneralCardPresenter<IAnswerCardContract.IAnswerCardPresenter>(
    mContext, mRequester, mCardView, mCardParams7DataBean
), IAnswerCardContract.IAnswerCardPresenter {
    /**
     * JS-逻辑：主持人添加问题
     */
    override fun clickHostAddAsk() {

    }

    /**
     * JS-逻辑：用户点击 答案弹出菜单之 采纳
     */
    override fun clickMenuAdopt(pid: String, floor: String) {

    }

    /**
     * JS-逻辑：用户点击 答案弹出菜单之 我也想问
     */
    override fun clickMenuAsk(pid: String, toMaskId: String, toMaskName: String) {

    }

    /**
     * JS-逻辑：用户点击 答案弹出菜单之 回答
     */
    override fun clickMenuAnswer(pid: String, toMaskId: String, toMaskName: String) {

    }

}
