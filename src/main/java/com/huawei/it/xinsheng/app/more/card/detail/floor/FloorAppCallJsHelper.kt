/*
 * Sends floor-page events from the app into the web page's JavaScript through the inherited
 * IJsExecuter, with each method turning one IFloorAppCallJs call into one execJs call by function
 * name.
 */
package com.huawei.it.xinsheng.app.more.card.detail.floor

import android.webkit.ValueCallback

import com.huawei.it.xinsheng.app.more.card.detail.GeneralAppCallJsHelper
import com.huawei.it.xinsheng.app.more.card.detail.IGeneralCardContract
import com.huawei.it.xinsheng.lib.publics.widget.web.IJsExecuter
import com.huawei.it.xinsheng.lib.publics.widget.web.ParamsPkg

/**
 * APP 调用 JavaScript
 */
class FloorAppCallJsHelper(
    mIJsExecuter: IJsExecuter,
    mCardView: IGeneralCardContract.IGeneralCardView<IFloorContract.IFloorPresenter>
) : GeneralAppCallJsHelper<IGeneralCardContract.IGeneralCardView<IFloorContract.IFloorPresenter>>(mIJsExecuter, mCardView),
    IFloorContract.IFloorAppCallJs {

    override fun appendFloor(data: String) {
        mIJsExecuter.execJs("appendFloor", ParamsPkg(data = data))
    }

    /**
     * The page receives !hasLike as its data, and pid and isHost are not sent.
     */
    override fun praiseSuccess(pid: String, isHost: Boolean, hasLike: Boolean) {
        // 返回结果不做处理
        mIJsExecuter.execJs(ValueCallback<String> { }, "praiseSuccess", ParamsPkg(data = !hasLike))
    }

    override fun deleteSubFloor(pid: String, cid: String) {
        // Only cid is passed, as a plain string rather than a ParamsPkg, to the script function
        // deleteFloor.
        mIJsExecuter.execJs("deleteFloor", cid)
    }
}
