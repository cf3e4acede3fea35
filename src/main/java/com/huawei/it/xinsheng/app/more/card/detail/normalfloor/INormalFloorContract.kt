/*
 * Declares the floor-style card's contract; each interface only extends its normal-card
 * counterpart and adds nothing.
 */
package com.huawei.it.xinsheng.app.more.card.detail.normalfloor

import com.huawei.it.xinsheng.app.more.card.detail.normal.INormalCardContract

interface INormalFloorContract {
    interface INormalFloorView : INormalCardContract.INormalCardView

    interface INormalFloorPresenter : INormalCardContract.INormalCardPresenter

    interface INormalFloorRequester : INormalCardContract.INormalCardRequester {

    }

    /**
     * Floor-specific JS calls are not declared here; the helper classes add them by delegating to
     * IFloorAppCallJs.
     */
    interface INormalFloorAppCallJs : INormalCardContract.INormalAppCallJs {
    }

    interface INormalFloorJsCallApp : INormalCardContract.INormalJsCallApp {

    }

}
