/*
 * Shows the admin-service card detail page and turns the presenter's repost, top and end requests
 * into confirmation dialogs. The presenter calls a sureHost method with the post id. Each one
 * shows a localized prompt through showSureDialog and, once confirmed, hands the same id back to
 * the matching presenter do method. Both script helpers are created lazily, so mTxWebViewHolder
 * and mCardPresenter must be set before either helper is first read.
 */
package com.huawei.it.xinsheng.app.more.card.detail.adminservice

import com.huawei.it.xinsheng.app.more.R
import com.huawei.it.xinsheng.app.more.card.detail.GeneralCardDetailH5Fragment
import com.huawei.it.xinsheng.app.more.card.detail.answer.AdminServiceAppCallJsHelper
import com.huawei.it.xinsheng.app.more.card.detail.answer.IAdminServiceCardContract.IAdminServiceAppCallJs
import com.huawei.it.xinsheng.app.more.card.detail.answer.IAdminServiceCardContract.IAdminServiceCardPresenter
import com.huawei.it.xinsheng.app.more.card.detail.answer.IAdminServiceCardContract.IAdminServiceCardView
import com.huawei.it.xinsheng.app.more.card.detail.answer.IAdminServiceCardContract.IAdminServiceJsCallApp
import com.huawei.it.xinsheng.app.more.card.detail.normal.AdminServiceJsCallAppHelper

import z.td.component.utils.ResourceUtil

/**
 * @ Description：管理服务卡片fragment
 */
open class AdminServiceCardDetailH5Fragment : GeneralCardDetailH5Fragment<IAdminServiceCardPresenter>(),
    IAdminServiceCardView {

    /**
     * Built on first access rather than at construction.
     */
    override val mGeneralAppCallJsHelper: IAdminServiceAppCallJs by lazy {
        AdminServiceAppCallJsHelper(mTxWebViewHolder, this)
    }

    override val mGeneralJsCallAppHelper: IAdminServiceJsCallApp by lazy {
        AdminServiceJsCallAppHelper(mCardPresenter, this)
    }

    /**
     * Reached from the presenter's clickHostRePost; the dialog's action calls doRePost, which on
     * success replaces the card's tid and resets the card.
     */
    override fun sureHostRePost(tid: String) {
        showSureDialog(ResourceUtil.getString(R.string.is_card_resend), 2046952100) {
            mCardPresenter.doRePost(tid)
        }
    }

    override fun sureHostTopPost(tid: String) {
        showSureDialog(ResourceUtil.getString(R.string.is_card_top), 2046952100) {
            mCardPresenter.doTopPost(tid)
        }
    }

    override fun sureHostEndPost(tid: String) {
        showSureDialog(ResourceUtil.getString(R.string.is_card_end), 2046952100) {
            mCardPresenter.doEndPost(tid)
        }
    }

}
