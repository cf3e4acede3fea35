/*
 * Routes messages posted by the PK floor page's JavaScript. The PK viewpoint operation goes to the
 * card presenter, and every other operation code is handed to the wrapped floor helper, so the
 * floor bridge keeps handling its own messages.
 */
package com.huawei.it.xinsheng.app.more.card.detail.pkfloor

import com.alibaba.fastjson.JSONObject
import com.huawei.it.xinsheng.app.more.card.detail.floor.IFloorContract.IFloorJsCallApp
import com.huawei.it.xinsheng.app.more.card.detail.pk.PkJsCallAppHelper
import com.huawei.it.xinsheng.app.more.card.detail.pkfloor.IPkFloorContract.IPkFloorJsCallApp
import com.huawei.it.xinsheng.app.more.card.detail.pkfloor.IPkFloorContract.IPkFloorPresenter
import com.huawei.it.xinsheng.app.more.card.detail.pkfloor.IPkFloorContract.IPkFloorView

class PkFloorJsCallAppHelper(val mPkFloorPresenter: IPkFloorPresenter,
                             mCardView: IPkFloorView,
                             val mDelegateFloorJsCallApp: IFloorJsCallApp)
    : PkJsCallAppHelper(mPkFloorPresenter, mCardView), IPkFloorJsCallApp, IFloorJsCallApp {

    /**
     * Operation code for a viewpoint click; because it is a var, doPostMessage compares against
     * its value at call time.
     */
    override var clickPKViewpoint = 10 // use by js call app

    override fun doPostMessage(parse: JSONObject, operate: Int) {
        when (operate) {
            // For example, operate 10 with pid "7" and positive true calls clickPKViewpoint("7",
            // true), while operate 3 goes to the floor delegate.
            clickPKViewpoint -> mCardPresenter.clickPKViewpoint(parse.getString("pid"), parse.getBoolean("positive"))
            else -> mDelegateFloorJsCallApp.doPostMessage(parse, operate)
        }
    }

}
