/*
 * Defines the answer card's contract on top of the general card contract. Only the presenter gains
 * methods: four page-driven callbacks that AnswerJsCallAppHelper calls from doPostMessage, with
 * string arguments taken from the message JSON. The requester, view and both JS bridge interfaces
 * add nothing, so their members are exactly those of the general contract.
 */
package com.huawei.it.xinsheng.app.more.card.detail.answer

import com.huawei.it.xinsheng.app.more.card.detail.IGeneralCardContract

/**
 * The view interface is typed by IAnswerCardPresenter, which binds it to this presenter variant.
 */
interface IAnswerCardContract {

    /**
     * 广场模块：卡片-回答 契约
     */
    interface IAnswerCardPresenter : IGeneralCardContract.IGeneralCardPresenter {

        /**
         * JS-逻辑：主持人添加问题
         */
        fun clickHostAddAsk()

        /**
         * JS-逻辑：用户点击 答案弹出菜单之 采纳
         */
        fun clickMenuAdopt(pid: String, floor: String)

        /**
         * JS-逻辑：用户点击 答案弹出菜单之 我也想问
         */
        fun clickMenuAsk(pid: String, toMaskId: String, toMaskName: String)

        /**
         * JS-逻辑：用户点击 答案弹出菜单之 回答
         */
        fun clickMenuAnswer(pid: String, toMaskId: String, toMaskName: String)

    }

    /**
     * 广场模块：卡片-回答 契约
     */
    interface IAnswerCardRequester : IGeneralCardContract.IGeneralCardRequester {

    }

    /**
     * 广场模块：卡片-回答 契约
     */
    interface IAnswerCardView : IGeneralCardContract.IGeneralCardView<IAnswerCardPresenter> {

    }

    /**
     * 广场模块：卡片-回答 契约 <- 接口回调
     */
    interface IAnswerJsCallApp : IGeneralCardContract.IGeneralJsCallApp

    /**
     * 广场模块：卡片-回答 契约 -> 接口调用
     */
    interface IAnswerAppCallJs : IGeneralCardContract.IGeneralAppCallJs

}
