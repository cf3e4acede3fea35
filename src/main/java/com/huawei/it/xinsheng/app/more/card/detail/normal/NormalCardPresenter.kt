package com.huawei.it.xinsheng.app.more.card.detail.normal

import android.content.Context
import com.huawei.it.xinsheng.app.more.card.data.CardParams7DataBean
import com.huawei.it.xinsheng.app.more.card.detail.GeneralCardPresenter

/**
 * 普通卡片Presenter
 */
open class NormalCardPresenter(
    mContext: Context,
    mRequester: INormalCardContract.INormalCardRequester,
    mCardView: INormalCardContract.INormalCardView,
    mCardParams7DataBean: CardParams7DataBean
) : GeneralCardPresenter<INormalCardContract.INormalCardPresenter>(mContext, mRequester, mCardView, mCardParams7DataBean),
    INormalCardContract.INormalCardPresenter
