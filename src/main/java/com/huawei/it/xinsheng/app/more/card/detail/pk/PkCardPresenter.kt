/*
 * Drives the PK card: it builds its menu, sends a like for one side, and turns a reply result into
 * a choice request. clickPKViewpoint passes checkClickOp, calls addLike with the side encoded,
 * shows a progress dialog for the length of the request, and on success doPraise reads likeStatus
 * and updates the view. clickReplyHostPk opens the reply screen with the card's fields. After that
 * screen returns, pkHandleAfterReplyHostSuccess posts the choice and then runs
 * handleAfterReplyHostSuccess.
 */
package com.huawei.it.xinsheng.app.more.card.detail.pk

import android.content.Context

import com.huawei.it.xinsheng.app.more.card.data.CardParams7DataBean
import com.huawei.it.xinsheng.app.more.card.detail.GeneralCardPresenter
import com.huawei.it.xinsheng.app.more.card.widget.MenuItem

import java.util.ArrayList

import org.json.JSONObject

import z.td.component.protocol.publics.callback.impl.ZBaseCallImpl

// pk的时候需要用到
open class PkCardPresenter(val mContext: Context, val mRequester: IPkCardContract.IPkCardRequester,
                           val mCardView: IPkCardContract.IPkCardView, val mCardParams7DataBean: CardParams7DataBean)
    : GeneralCardPresenter<IPkCardContract.IPkCardPresenter>(mContext, mRequester, mCardView, mCardParams7DataBean),
        IPkCardContract.IPkCardPresenter {

    /**
     * isCircle is not read, so every PK card gets the same 13 items in this order.
     */
    override fun createMenuItemListEnum(isCircle: Boolean): ArrayList<MenuItem> {
        val menuItemList = ArrayList<MenuItem>()
        menuItemList.addAll(arrayOf(MenuItem.op_Collect, MenuItem.op_Share, MenuItem.op_ChangeDayOrNight,
                MenuItem.op_Report, MenuItem.op_admin_Recommend, MenuItem.op_admin_DeleteCard,
                MenuItem.op_admin_closeTopic, MenuItem.op_admin_hideTopic, MenuItem.op_admin_shareable,
                MenuItem.op_admin_SetHotComments,
                MenuItem.op_admin_Set24HourRanking, MenuItem.op_admin_patrolModel, MenuItem.op_FontSetting))
        return menuItemList
    }

    override fun clickPKViewpoint(pid: String, positive: Boolean) {
        // A true result from checkClickOp means the click is refused, and no request is sent.
        if (checkClickOp()) {
            return
        }
        mRequester.addLike(pid, getPkPositive(positive),
                object : ZBaseCallImpl<JSONObject>() {

                    override fun onResponseClass(response: JSONObject) {
                        super.onResponseClass(response)
                        // Only the success path updates the page; an error only shows a toast.
                        doPraise(pid, positive, response)
                    }

                    override fun onErrorResponse(code: Int, msg: String) {
                        super.onErrorResponse(code, msg)
                        mCardView.toastMsg(msg)
                    }

                    override fun onRequestPre() {
                        super.onRequestPre()
                        // Shown before the request and closed in onRequestAfter.
                        mCardView.showProgressDialog()
                    }

                    override fun onRequestAfter() {
                        super.onRequestAfter()
                        mCardView.closeProgressDialog()
                    }
                })
    }

    /**
     * Open for subclasses. For example, likeStatus "1" gives true, and any other value, or a
     * missing key, gives false.
     */
    protected open fun doPraise(pid: String, positive: Boolean, response: JSONObject) {
        val status = response.optString("likeStatus")
        mCardView.pkPraiseSuccess(pid, false, getLikeStatus(status), getPkPositive(positive))
    }

    override fun pkHandleAfterReplyHostSuccess(pid: String, choose: String, maskId: String) {
        // Sends the card's tid, not the pid; the pid is only used in the follow-up.
        mRequester.reqPkChoose(mCardParams7DataBean.tid, choose, maskId,
                object : ZBaseCallImpl<JSONObject>() {
                    override fun onErrorResponse(code: Int, msg: String) {
                        super.onErrorResponse(code, msg)
                        mCardView.toastMsg(msg)
                    }

                    override fun onRequestAfter() {
                        super.onRequestAfter()
                        // The follow-up runs from onRequestAfter rather than from a success
                        // callback, so it does not read the response.
                        handleAfterReplyHostSuccess(pid)
                    }
                })
    }

    override fun clickReplyHostPk(isYes: Boolean) {
        if (checkReplyOp()) {
            return
        }
        // A card without pkInfo sends 0 for hasChoose; the adduction argument is always passed
        // blank.
        mCardView.openPkReplyActivityForResult(mCardParams7DataBean.tid, mCardParams7DataBean.cardData.title,
                mCardParams7DataBean.cardData.fid ?: "", mCardParams7DataBean.cardData.tclass ?: "",
                mCardParams7DataBean.cardData.isRealNameCardOrModule(), "", isYes, mCardParams7DataBean.cardData.pkInfo?.hasChoose ?: 0)
    }

    fun getPkPositive(positive: Boolean): String {
        // true gives "1", false gives "2"; this is the value sent to addLike and reported as pk.
        return if (positive) "1" else "2"
    }

    fun getLikeStatus(likeStatus: String): Boolean {
        // Only the exact string "1" counts as liked.
        return "1" == likeStatus
    }
}
