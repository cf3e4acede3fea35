/*
 * Requests the topic-type data for one tid: it builds a Forum getTopicType mobile URL and loads it
 * through a cache-backed network protocol, and the caller's IBaseCall receives the result.
 */
package com.huawei.it.xinsheng.app.more.card.data.requester

import android.content.Context

import com.huawei.it.xinsheng.app.more.card.data.CardTypeBean
import com.huawei.it.xinsheng.lib.publics.publics.config.UrlManager

import z.td.component.protocol.ProtocolEngine
import z.td.component.protocol.publics.callback.IBaseCall

class CommonRequester {

    companion object {
        fun reqCardTypeData(context: Context, tid: String, call: IBaseCall<CardTypeBean>) {
            // The callback is set to expect CardTypeBean before loading begins, which matches the
            // type parameter given to the protocol.
            call.setResponseClazz(CardTypeBean::class.java)
            ProtocolEngine.get().getUnionCacheNetProtocol<CardTypeBean>(context)
                .setReqUrl(
                    UrlManager.phpUrlMobile(
                        "Forum",
                        "getTopicType",
                        arrayOf("tid", tid)
                    )
                )
                .setListener(call)
                .loadData()
        }
    }
}
