/*
 * Declares the admin contract for an answer card: presenter, requester and view interfaces built
 * on the general card contract, plus empty JS callback and JS call interfaces. Three admin actions
 * (end, reopen and top) are each keyed by tid. Each action appears on every layer: presenter click
 * and do methods, a view sure method, and a requester method whose result arrives through an
 * IBaseCall of org.json JSONObject.
 */
package com.huawei.it.xinsheng.app.more.card.detail.answer

import com.huawei.it.xinsheng.app.more.card.detail.IGeneralCardContract

import org.json.JSONObject

import z.td.component.protocol.publics.callback.IBaseCall

interface IAdminServiceCardContract {

    /**
     * 广场模块：卡片-回答-管理员 契约
     */
    interface IAdminServiceCardPresenter : IGeneralCardContract.IGeneralCardPresenter {

        /**
         * Each action has both a click and a do variant here; the contract itself fixes no order
         * between them.
         */
        fun doEndPost(tid: String)

        fun clickHostEndPost(tid: String)

        fun doRePost(tid: String)

        fun clickHostRePost(tid: String)

        fun doTopPost(tid: String)

        fun clickHostTopPost(tid: String)

    }

    /**
     * 广场模块：卡片-回答-管理员 契约
     */
    interface IAdminServiceCardRequester : IGeneralCardContract.IGeneralCardRequester {

        /**
         * 管理-置顶帖子
         */
        fun requestTopPosts(tid: String, call: IBaseCall<JSONObject>)

        /**
         * 管理-结束帖子
         */
        fun requestEndThePost(tid: String, call: IBaseCall<JSONObject>)

        /**
         * 管理-重开帖子
         */
        fun requestRePostCard(tid: String, call: IBaseCall<JSONObject>)

    }

    /**
     * 广场模块：卡片-回答-管理员 契约
     */
    interface IAdminServiceCardView : IGeneralCardContract.IGeneralCardView<IAdminServiceCardPresenter> {

        /**
         * These take the same tid as the presenter and requester methods, so one tid value
         * identifies the target across all three layers.
         */
        fun sureHostEndPost(tid: String)

        fun sureHostRePost(tid: String)

        fun sureHostTopPost(tid: String)

    }

    /**
     * 广场模块：卡片-回答-管理员 契约 <- 接口回调
     */
    interface IAdminServiceJsCallApp : IGeneralCardContract.IGeneralJsCallApp

    /**
     * 广场模块：卡片-回答-管理员 契约 -> 接口调用
     */
    interface IAdminServiceAppCallJs : IGeneralCardContract.IGeneralAppCallJs

}
