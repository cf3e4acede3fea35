package com.huawei.it.xinsheng.app.more.card.detail.normal

import com.huawei.it.xinsheng.app.more.card.detail.GeneralCardDetailH5Fragment
import com.huawei.it.xinsheng.lib.publics.widget.web.IJsExecuter

/**
 * 普通卡片H5页
 */
open class NormalCardDetailH5Fragment : GeneralCardDetailH5Fragment<INormalCardContract.INormalCardPresenter>(),
    INormalCardContract.INormalCardView {


    /**
     * app调js对应发送消息的代理类
     */
    override val mGeneralAppCallJsHelper: INormalCardContract.INormalAppCallJs by lazy {
        // Built lazily on first use, so the web view holder must be set by then and implement
        // IJsExecuter, or the cast throws.
        NormalAppCallJsHelper(mTxWebViewHolder as IJsExecuter, this)
    }


    /**
     * js调app对应接收消息的代理类
     */
    override val mGeneralJsCallAppHelper: INormalCardContract.INormalJsCallApp by lazy {
        NormalJsCallAppHelper(mCardPresenter, this)
    }

}
