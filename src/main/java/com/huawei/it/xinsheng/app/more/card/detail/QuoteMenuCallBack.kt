/*
 * Receives the reply of the quote action and forwards the quote fields to the presenter's
 * clickMenuQuote. Each field comes from the JSON reply when it is present, otherwise from the
 * listener's floor data, and otherwise is an empty string.
 */
package com.huawei.it.xinsheng.app.more.card.detail

import org.json.JSONObject

class QuoteMenuCallBack(private val listener: QuoteMenuListener) :
    IGeneralCardContract.ICallBack<JSONObject> {
    override fun callBack(data: JSONObject?) {
        if (data != null) {
            // optString with a null fallback yields null for a missing key, so the Elvis chain
            // falls through. For example, a reply holding only maskId "7" quotes id 7 and takes
            // name, time and text from the floor data. The icon never comes from the reply.
            listener.presenter.clickMenuQuote(
                maskId = data.optString("maskId", null)?: listener.topicDetailDataBean?.maskId?:"",
                maskName = data.optString("maskName", null)?: listener.topicDetailDataBean?.maskName?:"",
                maskTime = data.optString("time", null)?: listener.topicDetailDataBean?.cTime?:"",
                maskTxt = data.optString("text", null)?: listener.topicDetailDataBean?.content?:"",
                maskIcon = listener.topicDetailDataBean?.follor?:""
            )
        } else {
            // With no reply, every field comes from the floor data, or is empty if that is null.
            listener.presenter.clickMenuQuote(
                maskId = listener.topicDetailDataBean?.maskId?:"",
                maskName = listener.topicDetailDataBean?.maskName?:"",
                maskTime = listener.topicDetailDataBean?.cTime?:"",
                maskTxt = listener.topicDetailDataBean?.content?:"",
                maskIcon = listener.topicDetailDataBean?.follor?:""
            )
        }
    }
}
