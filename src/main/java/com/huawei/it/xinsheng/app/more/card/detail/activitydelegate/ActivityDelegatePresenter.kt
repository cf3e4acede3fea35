/*
 * Drives a card's activity-registration entrance from the activity's status and signed flags. Once
 * card data is bound, the entrance is set to register, cancel or hidden. A tap either asks the
 * view to confirm cancellation or opens registration. postRegistrationOp sends the cancellation
 * and shows a progress dialog around the request.
 */
package com.huawei.it.xinsheng.app.more.card.detail.activitydelegate

import android.content.Context

import com.huawei.it.xinsheng.app.more.card.data.CardDetailDataBean
import com.huawei.it.xinsheng.app.more.card.data.CardParams7DataBean
import com.huawei.it.xinsheng.app.more.card.detail.GeneralCardPresenter

import org.json.JSONObject

import z.td.component.protocol.publics.callback.impl.ZBaseCallImpl

open class ActivityDelegatePresenter(
    mContext: Context,
    val mRequester: IActivityDelegateContract.IActivityDelegateRequester,
    val mCardView: IActivityDelegateContract.IActivityDelegateView,
    val mCardParams7DataBean: CardParams7DataBean
) :
    GeneralCardPresenter<IActivityDelegateContract.IActivityDelegatePresenter>(mContext, mRequester, mCardView, mCardParams7DataBean),
    IActivityDelegateContract.IActivityDelegatePresenter {

    override fun clickRegistrationOp() {
        // Only a signed value of "1" leads to the cancel confirmation; any other value, including
        // null, falls through to the checkClickOp gate.
        when (mCardParams7DataBean.cardData.activity?.signed) {
            "1" -> {
                //取消报名
                mCardView.sureCancelRegistration()
                return
            }
        }
        // The registration screen opens only when checkClickOp returns false.
        if (!checkClickOp()) {
            //详情
            mCardView.skipActivityRegistrationActivity()
        }
    }

    override fun postSuccessInitData2BindViewData(title: String, cardDetailDataBean: CardDetailDataBean) {
        super.postSuccessInitData2BindViewData(title, cardDetailDataBean)
        //设置活动报名可用
        if (!checkCardLock() && !checkVisitor()) {
            when (mCardParams7DataBean.cardData.activity?.status) {
                "1" -> {
                    if (mCardParams7DataBean.cardData.activity?.signed != "1") {
                        mCardView.setRegistrationAvailable()
                    } else {
                        mCardView.setCancelRegistrationAvailable()
                    }
                }
                "2" -> {
                    if (mCardParams7DataBean.cardData.activity?.signed == "1") {
                        mCardView.setCancelRegistrationAvailable()
                    } else {
                        mCardView.hideActivityRegistrationEntrance()
                    }
                }
                "3" -> {
                    mCardView.hideActivityRegistrationEntrance()
                }
            }
        } else {
            mCardView.hideActivityRegistrationEntrance()
        }
    }

    override fun postRegistrationOp() {
        //post取消报名操作
        mRequester.cancellation(object : ZBaseCallImpl<JSONObject>() {
            override fun onRequestPre() {
                super.onRequestPre()
                mCardView.showProgressDialog()
            }

            override fun onRequestAfter() {
                super.onRequestAfter()
                mCardView.closeProgressDialog()
            }

            // Flags are reset locally, without a reload, so the next clickRegistrationOp goes to
            // registration and the entrance shows register. The server's num, defaulting to "0",
            // replaces the shown count.
            override fun onResponseClass(response: JSONObject) {
                super.onResponseClass(response)
                mCardView.setRegistrationAvailable()
                mCardParams7DataBean.cardData.activity?.signed = "3"//3-已取消
                mCardParams7DataBean.cardData.activity?.status = "1"
                mCardView.setActivityPeopleCount(response.optString("num", "0"))
            }

            override fun onErrorResponse(code: Int, msg: String) {
                super.onErrorResponse(code, msg)
                mCardView.toastMsg(msg)
            }
        })
    }

}
