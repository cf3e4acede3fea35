package com.huawei.it.xinsheng.app.more.card.detail.normal

import com.huawei.it.xinsheng.app.more.card.detail.GeneralJsCallAppHelper

/**
 * js调app代理类来处理js发送的消息
 */
open class NormalJsCallAppHelper(
    mCardPresenterParam: INormalCardContract.INormalCardPresenter,
    mCardViewParam: INormalCardContract.INormalCardView
) : GeneralJsCallAppHelper<INormalCardContract.INormalCardPresenter, INormalCardContract.INormalCardView>(
    mCardPresenterParam,
    mCardViewParam
),
    INormalCardContract.INormalJsCallApp
