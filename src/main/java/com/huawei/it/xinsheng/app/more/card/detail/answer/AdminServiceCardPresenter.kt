/*
 * Handles the admin actions on a card: repost, top and end. A click method asks the view to
 * confirm, and the view's confirmation calls the matching do method. That method sends the request
 * through mRequester and drives the progress dialog and error toast on the view. Only repost acts
 * on success, by replacing the tid in the card params and resetting the card.
 */
package com.huawei.it.xinsheng.app.more.card.detail.answer

import android.content.Context

import com.huawei.it.xinsheng.app.more.card.data.CardParams7DataBean
import com.huawei.it.xinsheng.app.more.card.detail.GeneralCardPresenter
import com.huawei.it.xinsheng.app.more.card.detail.answer.IAdminServiceCardContract.IAdminServiceCardPresenter
import com.huawei.it.xinsheng.app.more.card.detail.answer.IAdminServiceCardContract.IAdminServiceCardRequester
import com.huawei.it.xinsheng.app.more.card.detail.answer.IAdminServiceCardContract.IAdminServiceCardView

import z.td.component.protocol.publics.callback.impl.ZBaseCallImpl

import org.json.JSONObject

open class AdminServiceCardPresenter(mContext: Context, val mRequester: IAdminServiceCardRequester,
                                     val mCardView: IAdminServiceCardView, val mCardParams7DataBean: CardParams7DataBean) : GeneralCardPresenter<IAdminServiceCardPresenter>(mContext, mRequester, mCardView, mCardParams7DataBean), IAdminServiceCardPresenter {

    override fun clickHostRePost(tid: String) {
        // The view is asked to confirm only when checkClickOp() returns false; otherwise the click
        // is dropped and no dialog is shown.
        if (!checkClickOp()){
            mCardView.sureHostRePost(tid)
        }
    }

    override fun clickHostTopPost(tid: String) {
        if (!checkClickOp()){
            mCardView.sureHostTopPost(tid)
        }
    }

    override fun clickHostEndPost(tid: String) {
        if (!checkClickOp()){
            mCardView.sureHostEndPost(tid)
        }
    }

    /**
     * Unlike top and end, this does not override onRequestAfter. The progress dialog is closed
     * on a successful response and on error.
     */
    override fun doRePost(tid: String) {
        mRequester.requestRePostCard(tid, object : ZBaseCallImpl<JSONObject>() {

            override fun onRequestPre() {
                super.onRequestPre()
                mCardView.showProgressDialog()
            }

            override fun onResponseClass(response: JSONObject) {
                super.onResponseClass(response)
                mCardView.closeProgressDialog()
                // optString yields an empty string when the response has no tid, and that empty
                // value is still stored; the tid is set before resetCard() is called.
                mCardParams7DataBean.tid = response.optString("tid")
                resetCard()
            }

            override fun onErrorResponse(code: Int, msg: String) {
                super.onErrorResponse(code, msg)
                mCardView.closeProgressDialog()
                mCardView.toastMsg(msg)
            }
        })
    }

    override fun doTopPost(tid: String) {
        // A successful response gets no handling here, so the card is neither reset nor given a
        // new tid.
        mRequester.requestTopPosts(tid, object : ZBaseCallImpl<JSONObject>() {

            override fun onRequestPre() {
                super.onRequestPre()
                mCardView.showProgressDialog()
            }

            // Closing the dialog here covers both success and error, so the error callback below
            // only shows the toast.
            override fun onRequestAfter() {
                super.onRequestAfter()
                mCardView.closeProgressDialog()
            }

            override fun onErrorResponse(code: Int, msg: String) {
                super.onErrorResponse(code, msg)
                mCardView.toastMsg(msg)
            }
        })
    }

    /**
     * Follows the same callback pattern as doTopPost, but sends the end-post request.
     */
    override fun doEndPost(tid: String) {
        mRequester.requestEndThePost(tid, object : ZBaseCallImpl<JSONObject>() {

            override fun onRequestPre() {
                super.onRequestPre()
                mCardView.showProgressDialog()
            }

            override fun onRequestAfter() {
                super.onRequestAfter()
                mCardView.closeProgressDialog()
            }

            override fun onErrorResponse(code: Int, msg: String) {
                super.onErrorResponse(code, msg)
                mCardView.toastMsg(msg)
            }
        })
    }

}
