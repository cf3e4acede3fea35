/*
 * Gathers the weekend detail page's roles as types that each extend their counterpart in the
 * general card contract. These roles are the view, the presenter, the requester and the two
 * JavaScript bridge directions.
 */
package com.huawei.it.xinsheng.app.more.card.detail.weekend

import com.huawei.it.xinsheng.app.more.card.detail.IGeneralCardContract.IGeneralAppCallJs
import com.huawei.it.xinsheng.app.more.card.detail.IGeneralCardContract.IGeneralCardPresenter
import com.huawei.it.xinsheng.app.more.card.detail.IGeneralCardContract.IGeneralCardRequester
import com.huawei.it.xinsheng.app.more.card.detail.IGeneralCardContract.IGeneralCardView
import com.huawei.it.xinsheng.app.more.card.detail.IGeneralCardContract.IGeneralJsCallApp

/**
 * 周末详情页面
 *
 */
interface IWeekendCardContract {

    /**
     * Binds the general view to the weekend presenter and adds one new member, the sign-up
     * navigation.
     */
    interface IWeekendCardView : IGeneralCardView<IWeekendCardPresenter> {

        /**
         * 报名
         */
        fun skipActivityRegistrationActivity()

    }

    /**
     * This and the three interfaces below add no members, so they act as weekend-specific types
     * over the general roles.
     */
    interface IWeekendCardPresenter : IGeneralCardPresenter

    interface IWeekendCardRequester : IGeneralCardRequester

    interface IWeekendAppCallJs : IGeneralAppCallJs

    interface IWeekendJsCallApp : IGeneralJsCallApp
}
