/*
 * Declares the roles of the activity-registration card: view, presenter, requester and the two web
 * bridges, each extending its general-card counterpart. The presenter decides entrance state and
 * handles taps, and the view shows and confirms. The requester sends the cancellation, and the
 * app-to-JS bridge pushes participant counts.
 */
package com.huawei.it.xinsheng.app.more.card.detail.activitydelegate

import com.huawei.it.xinsheng.app.more.card.detail.IGeneralCardContract

import org.json.JSONObject

import z.td.component.protocol.publics.callback.IBaseCall

interface IActivityDelegateContract {

    interface IActivityDelegateView : IGeneralCardContract.IGeneralCardView<IActivityDelegatePresenter> {
        //活动报名-前往报名
        fun skipActivityRegistrationActivity()

        //活动报名-点击报名操作
        fun clickRegistrationOp()

        //活动报名-确定取消报名
        fun sureCancelRegistration()

        //活动报名-设置可以进行报名
        fun setRegistrationAvailable()

        //活动报名-设置可以进行取消报名
        fun setCancelRegistrationAvailable()

        //活动报名-设置隐藏报名入口
        fun hideActivityRegistrationEntrance()

        //设置活动参与人数
        fun setActivityPeopleCount(num: String)
    }

    interface IActivityDelegateRequester : IGeneralCardContract.IGeneralCardRequester {
        //活动取消报名
        fun cancellation(call: IBaseCall<JSONObject>)
    }

    interface IActivityDelegateJsCallApp : IGeneralCardContract.IGeneralJsCallApp {

    }

    interface IActivityDelegateAppCallJs : IGeneralCardContract.IGeneralAppCallJs {
        //改变参与活动人数
        fun changeActivityPeopleCount(num: String)
    }

    interface IActivityDelegatePresenter : IGeneralCardContract.IGeneralCardPresenter {
        //活动报名-前往报名
        fun skipActivityRegistrationActivity() {
        }

        //活动报名-点击报名操作
        fun clickRegistrationOp()

        //活动报名-点击取消报名操作
        fun postRegistrationOp()
    }

}
