/*
 * Groups the activity-card contracts, each extending its general card counterpart; only the view
 * adds a member.
 */
package com.huawei.it.xinsheng.app.more.card.detail.activity

import com.huawei.it.xinsheng.app.more.card.detail.IGeneralCardContract

interface IActivityCardContract {

    interface IActivityAppCallJs : IGeneralCardContract.IGeneralAppCallJs

    interface IActivityJsCallApp : IGeneralCardContract.IGeneralJsCallApp

    interface IActivityCardRequester : IGeneralCardContract.IGeneralCardRequester

    interface IActivityCardPresenter : IGeneralCardContract.IGeneralCardPresenter

    /**
     * The view is typed to the activity presenter, which binds the view and presenter of this card
     * kind together.
     */
    interface IActivityCardView : IGeneralCardContract.IGeneralCardView<IActivityCardPresenter> {
        /**
         * 活动报名
         */
        fun skipActivityRegistrationActivity(tid: String)
    }
}
