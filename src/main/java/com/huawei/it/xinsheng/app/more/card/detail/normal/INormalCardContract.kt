/*
 * Declares the normal card's view, presenter, requester and both JS bridge roles as interfaces
 * that add no members to their general counterparts, giving normal-card classes their own types.
 */
package com.huawei.it.xinsheng.app.more.card.detail.normal

import com.huawei.it.xinsheng.app.more.card.detail.IGeneralCardContract

/**
 * 普通卡片详情约束类
 */
interface INormalCardContract {
    interface INormalCardView : IGeneralCardContract.IGeneralCardView<INormalCardPresenter>

    interface INormalCardPresenter : IGeneralCardContract.IGeneralCardPresenter

    interface INormalCardRequester : IGeneralCardContract.IGeneralCardRequester

    interface INormalAppCallJs : IGeneralCardContract.IGeneralAppCallJs

    interface INormalJsCallApp : IGeneralCardContract.IGeneralJsCallApp

}
