/*
 * Routes messages posted from the PK card's web page. A message whose operate code equals
 * clickPKViewpoint goes to the presenter with the pid and positive values read from its payload,
 * and any other code goes to the general helper.
 */
package com.huawei.it.xinsheng.app.more.card.detail.pk

import com.alibaba.fastjson.JSONObject
import com.huawei.it.xinsheng.app.more.card.detail.GeneralJsCallAppHelper

/**
 * 这个类是给pk卡片专门跳java交互用的
 */
open class PkJsCallAppHelper(val mCardPresenter: IPkCardContract.IPkCardPresenter, val mCardView: IPkCardContract.IPkCardView) : GeneralJsCallAppHelper<IPkCardContract.IPkCardPresenter, IPkCardContract.IPkCardView>(mCardPresenter, mCardView), IPkCardContract.IPkJsCallApp {

    /**
     * pk大卡片 pk观点点赞
     */
    open var clickPKViewpoint: Int = 12

    override fun doPostMessage(parse: JSONObject, operate: Int) {
        if (operate == clickPKViewpoint) {
            mCardPresenter.clickPKViewpoint(parse.getString("pid"), parse.getBoolean("positive"))
        } else {
            super.doPostMessage(parse, operate)
        }
    }

}
