/*
 * Contracts for the PK card screen, each extending its general-card counterpart. The presenter
 * turns viewpoint clicks and host-reply results into requester calls, the requester reports back
 * through IBaseCall<JSONObject>, and the view and the app-to-JS side both expose pkPraiseSuccess
 * so that a praise result can reach the web page.
 */
package com.huawei.it.xinsheng.app.more.card.detail.pk

import com.huawei.it.xinsheng.app.more.card.detail.IGeneralCardContract

import org.json.JSONObject

import z.td.component.protocol.publics.callback.IBaseCall

interface IPkCardContract {
    interface IPkAppCallJs : IGeneralCardContract.IGeneralAppCallJs {
        fun pkPraiseSuccess(pid: String, isHost: Boolean, status: Boolean, pk: String)
    }

    interface IPkJsCallApp : IGeneralCardContract.IGeneralJsCallApp

    interface IPkCardView : IGeneralCardContract.IGeneralCardView<IPkCardPresenter> {
        fun pkPraiseSuccess(pid: String, isHost: Boolean, status: Boolean, pk: String)
        /**
         * adduction has a default but comes before isYes and chooseYes, so a caller that leaves it
         * out must pass those two by name.
         */
        fun openPkReplyActivityForResult(
                tid: String, title: String, fid: String,
                tclass: String, realNameReply: Boolean, adduction: String = "",
                isYes: Boolean, chooseYes: Int)
    }

    interface IPkCardPresenter : IGeneralCardContract.IGeneralCardPresenter {
        fun clickPKViewpoint(pid: String, positive: Boolean)
        fun clickReplyHostPk(isYes: Boolean)
        fun pkHandleAfterReplyHostSuccess(pid: String, choose: String, maskId: String)
    }

    interface IPkCardRequester : IGeneralCardContract.IGeneralCardRequester {
        /**
         * positive is a String here, while clickPKViewpoint takes a Boolean.
         */
        fun addLike(pid: String, positive: String, call: IBaseCall<JSONObject>)
        fun reqPkChoose(tid: String, choose: String, maskId: String, call: IBaseCall<JSONObject>)
    }
}
