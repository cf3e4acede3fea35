/*
 * Sends the cancellation request for the card's activity registration. It builds a mobile
 * Group/removeActivityEntry URL keyed by the card's tid and loads it through the general card
 * requester.
 */
package com.huawei.it.xinsheng.app.more.card.detail.activitydelegate

import android.content.Context

import com.huawei.it.xinsheng.app.more.card.data.CardParams7DataBean
import com.huawei.it.xinsheng.app.more.card.detail.GeneralCardRequester
import com.huawei.it.xinsheng.lib.publics.publics.config.UrlManager

import org.json.JSONObject

import z.td.component.protocol.publics.callback.IBaseCall

class ActivityDelegateRequester(mContext: Context, mCardParams7DataBean: CardParams7DataBean) :
    GeneralCardRequester(mContext, mCardParams7DataBean),
    IActivityDelegateContract.IActivityDelegateRequester {

    override fun cancellation(call: IBaseCall<JSONObject>) {
        // Set before loading so the callback receives its response as a JSONObject, from which the
        // presenter reads num.
        call.setResponseClazz(JSONObject::class.java)
        val url: String = UrlManager.phpUrlMobile(
            "Group", "removeActivityEntry",
            "tid",
            mCardParams7DataBean.tid
        )
        getRequest(url, call).loadData()
    }

}
