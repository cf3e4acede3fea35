package com.huawei.it.xinsheng.app.more.card.detail.normal

import android.content.Context
import com.huawei.it.xinsheng.app.more.card.data.CardParams7DataBean
import com.huawei.it.xinsheng.app.more.card.detail.GeneralCardRequester

/**
 * 普通卡片Requester
 */
open class NormalCardRequester(mContext: Context, mCardParams7DataBean: CardParams7DataBean) :
    GeneralCardRequester(mContext, mCardParams7DataBean),
    INormalCardContract.INormalCardRequester {


}
