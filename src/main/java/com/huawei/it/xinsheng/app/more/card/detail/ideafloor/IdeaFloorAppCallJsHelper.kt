/*
 * Sends an idea card's data to the H5 page. It prefers the first element of the "idea" array in
 * the raw response string, and falls back to the first parsed idea serialized as JSON. Every
 * IFloorAppCallJs call goes to the floor helper passed in, while the idea calls come from
 * IdeaAppCallJsHelper.
 */
package com.huawei.it.xinsheng.app.more.card.detail.ideafloor

import com.alibaba.fastjson.JSONArray
import com.huawei.it.xinsheng.app.more.card.data.CardParams7DataBean
import com.huawei.it.xinsheng.app.more.card.detail.IGeneralCardContract
import com.huawei.it.xinsheng.app.more.card.detail.floor.IFloorContract
import com.huawei.it.xinsheng.app.more.card.detail.idea.IIdeaCardContract
import com.huawei.it.xinsheng.app.more.card.detail.idea.IdeaAppCallJsHelper
import com.huawei.it.xinsheng.lib.publics.widget.web.IJsExecuter

import z.td.component.utils.JsonUtil

/**
 * 功能描述 大楼点评卡片(App调用JS拓展)
 */

class IdeaFloorAppCallJsHelper(mIJsExecuter: IJsExecuter,
                               mCardView: IIdeaCardContract.IIdeaCardView,
                               mDelegateFloorAppCallJs: IFloorContract.IFloorAppCallJs)
    : IdeaAppCallJsHelper(mIJsExecuter, mCardView), IIdeaFloorContract.IIdeaFloorAppCallJs, IFloorContract.IFloorAppCallJs by mDelegateFloorAppCallJs {

    //向H5发送数据
    override fun appLoadHtmlData(cardParams7DataBean: CardParams7DataBean, isInsertTop: Boolean?, complete: Runnable?) {
        //将数据传递给H5
        val cardData = cardParams7DataBean.cardData
        // The fallback value: getOrNull(0) gives null for an empty or null list instead of
        // throwing.
        var idea = JsonUtil.toJSONString(cardData.idea?.getOrNull(0))
        try {
            val jsonObject = JsonUtil.parseObject(cardData._response)
            // A parse error, a missing key, a non-array value or an empty array all throw here and
            // keep the fallback.
            idea = (jsonObject["idea"] as JSONArray)[0].toString()
        } catch (e: Exception) {
            // 原始响应解析失败时沿用已序列化的数据
        }
        // isInsertTop is passed through unchanged.
        doAppLoadHtmlData(idea, cardParams7DataBean, isInsertTop)
    }

}
