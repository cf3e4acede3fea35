/*
 * Hosts the normal card's H5 page and builds both bridge helpers lazily: app-to-JS messages go
 * through the web view holder, and JS-to-app messages go to the card presenter.
 */
package com.huawei.it.xinsheng.app.more.card.detail.normal

import com.huawei.it.xinsheng.app.more.card.detail.GeneralCardDetailH5Fragment

/**
 * 普通卡片H5页
 */
open class NormalCardDetailH5Fragment : GeneralCardDetailH5Fragment<INormalCardContract.INormalCardPresenter>(),
    INormalCardContract.INormalCardView {


    /**
     * app调js对应发送消息的代理类
     */
    override val mGeneralAppCallJsHelper: INormalCardContract.INormalAppCallJs by lazy {
        NormalAppCallJsHelper(mTxWebViewHolder, this)
    }


    /**
     * js调app对应接收消息的代理类
     */
    override val mGeneralJsCallAppHelper: INormalCardContract.INormalJsCallApp by lazy {
        // mCardPresenter is read on first access, not when the fragment is constructed.
        NormalJsCallAppHelper(mCardPresenter, this)
    }

}
