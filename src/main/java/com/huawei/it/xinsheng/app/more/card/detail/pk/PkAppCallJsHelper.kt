/*
 * Sends PK praise results from the app into the card's web page by calling the JS function
 * praiseSuccess through the inherited mIJsExecuter, building on GeneralAppCallJsHelper.
 */
package com.huawei.it.xinsheng.app.more.card.detail.pk

import com.huawei.it.xinsheng.app.more.card.detail.GeneralAppCallJsHelper
import com.huawei.it.xinsheng.app.more.card.detail.IGeneralCardContract
import com.huawei.it.xinsheng.lib.publics.widget.web.IJsExecuter
import com.huawei.it.xinsheng.lib.publics.widget.web.ParamsPkg

open class PkAppCallJsHelper(mIJsExecuter: IJsExecuter, mCardView: IGeneralCardContract.IGeneralCardView<IPkCardContract.IPkCardPresenter>)
    : GeneralAppCallJsHelper<IGeneralCardContract.IGeneralCardView<IPkCardContract.IPkCardPresenter>>(mIJsExecuter, mCardView), IPkCardContract.IPkAppCallJs {

    /**
     * The JS side receives pid, isHost, status and pk in that order.
     */
    override fun pkPraiseSuccess(pid: String, isHost: Boolean, status: Boolean, pk: String) {
        mIJsExecuter.execJs("praiseSuccess",
                pid,
                ParamsPkg(false, isHost),
                ParamsPkg(false, status),
                pk
        )
    }
}
