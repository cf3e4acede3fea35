/*
 * Sends the three admin actions for a post id as mobile PHP requests to the Forum module, and
 * hands each result to the caller's callback.
 */
package com.huawei.it.xinsheng.app.more.card.detail.answer

import android.content.Context

import com.huawei.it.xinsheng.app.more.card.data.CardParams7DataBean
import com.huawei.it.xinsheng.app.more.card.detail.GeneralCardRequester
import com.huawei.it.xinsheng.app.more.card.detail.answer.IAdminServiceCardContract.IAdminServiceCardRequester
import com.huawei.it.xinsheng.lib.publics.publics.config.UrlManager

import org.json.JSONObject

import z.td.component.protocol.publics.callback.IBaseCall

class AdminServiceCardRequester(mContext: Context, mCardParams7DataBean: CardParams7DataBean) : GeneralCardRequester(mContext, mCardParams7DataBean), IAdminServiceCardRequester {

    override fun requestRePostCard(tid: String, call: IBaseCall<JSONObject>) {
        // The response class is set on the callback before the request is built and loaded, so the
        // response is handled as a JSONObject.
        call.setResponseClazz(JSONObject::class.java)
        getRequest(UrlManager.phpUrlMobile("Forum", "resendTopic", "tid", tid), call).loadData()
    }

    override fun requestEndThePost(tid: String, call: IBaseCall<JSONObject>) {
        call.setResponseClazz(JSONObject::class.java)
        // Ending a post uses the setExpire action, topping a post below uses refreshTopic, and
        // reposting above uses resendTopic.
        getRequest(UrlManager.phpUrlMobile("Forum", "setExpire", "tid", tid), call).loadData()
    }

    override fun requestTopPosts(tid: String, call: IBaseCall<JSONObject>) {
        call.setResponseClazz(JSONObject::class.java)
        getRequest(UrlManager.phpUrlMobile("Forum", "refreshTopic", "tid", tid), call).loadData()
    }

}
