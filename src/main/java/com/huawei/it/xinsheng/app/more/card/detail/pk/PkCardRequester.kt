/*
 * Builds forum request URLs for the PK card's two server actions, liking a viewpoint comment and
 * choosing a side, and loads each through the inherited getRequest with the caller's callback.
 * Each method first sets JSONObject as the callback's response type, then builds the URL and
 * starts loading.
 */
package com.huawei.it.xinsheng.app.more.card.detail.pk

import android.content.Context

import com.huawei.it.xinsheng.app.more.card.data.CardParams7DataBean
import com.huawei.it.xinsheng.app.more.card.detail.GeneralCardRequester
import com.huawei.it.xinsheng.lib.publics.publics.config.NickInfo
import com.huawei.it.xinsheng.lib.publics.publics.config.UrlManager

import org.json.JSONObject

import z.td.component.protocol.publics.callback.IBaseCall

/**
 * 卡片请求
 */
open class PkCardRequester(mContext: Context, mCardParams7DataBean: CardParams7DataBean) : GeneralCardRequester(mContext, mCardParams7DataBean), IPkCardContract.IPkCardRequester {

    /**
     * The like request takes tid and the card kind from the card's own data bean, so it always
     * targets the card being shown.
     */
    override fun addLike(pid: String, positive: String, call: IBaseCall<JSONObject>) {
        call.setResponseClazz(JSONObject::class.java)
        val url = UrlManager.phpUrlMobile("forum", "addLike",
                "type", if (mCardParams7DataBean.cardData.isCircleCard()) "group" else "forum",
                "tid", mCardParams7DataBean.tid,
                "maskId", NickInfo.getMaskId(),
                "tipsType", "2",
                "commentId", pid,
                "pk", positive
        )
        getRequest(url, call).loadData()
    }

    /**
     * 请求pk选择，选择正方或者反方
     * @param choose String
     * @param call IBaseCall<JSONObject>
     */
    override fun reqPkChoose(tid: String, choose: String, maskId: String, call: IBaseCall<JSONObject>) {
        call.setResponseClazz(JSONObject::class.java)
        // The choose request takes tid and maskId from the caller instead of the bean, and it
        // always sends isList as "0".
        val url = UrlManager.phpUrlMobile("forum", "pkChoose",
                "tid", tid,
                "choose", choose,
                "isList", "0",
                "maskId", maskId
        )
        getRequest(url, call).loadData()
    }

}
