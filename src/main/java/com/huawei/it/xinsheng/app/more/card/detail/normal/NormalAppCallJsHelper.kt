package com.huawei.it.xinsheng.app.more.card.detail.normal

import com.huawei.it.xinsheng.app.more.card.detail.GeneralAppCallJsHelper
import com.huawei.it.xinsheng.app.more.card.detail.IGeneralCardContract
import com.huawei.it.xinsheng.lib.publics.widget.web.IJsExecuter

/**
 * app调js代理类
 */
open class NormalAppCallJsHelper(
    mIJsExecuter: IJsExecuter, mCardView: IGeneralCardContract.IGeneralCardView<INormalCardContract.INormalCardPresenter>
) : GeneralAppCallJsHelper<IGeneralCardContract.IGeneralCardView<INormalCardContract.INormalCardPresenter>>(
    mIJsExecuter,
    mCardView
), INormalCardContract.INormalAppCallJs
