/*
 * Groups the floor screen's view, presenter, requester and JavaScript-bridge interfaces, each
 * extending its general-card counterpart. The floor-specific additions are appending a floor and
 * replying to a floor, plus deleting a reply on the presenter. The requester and JS-to-app
 * interfaces add no members.
 */
package com.huawei.it.xinsheng.app.more.card.detail.floor

import com.huawei.it.xinsheng.app.more.card.detail.IGeneralCardContract

interface IFloorContract {

    interface IFloorView : IGeneralCardContract.IGeneralCardView<IFloorPresenter> {
        /**
         * 追加一个楼层
         * @param data String
         */
        fun appendFloor(data:String)

        /**
         * 点击回复楼层
         */
        fun clickReplyFloor()
    }

    interface IFloorPresenter : IGeneralCardContract.IGeneralCardPresenter {
        /**
         * 点击删除回复
         * @param cid String
         */
        fun clickDeleteFloor(cid: String)

        /**
         * 点击回复楼层
         */
        fun clickReplyFloor()
    }

    interface IFloorRequester : IGeneralCardContract.IGeneralCardRequester {
    }

    /**
     * Mirrors IFloorView.appendFloor on the app-to-JS side, taking the same JSON string.
     */
    interface IFloorAppCallJs : IGeneralCardContract.IGeneralAppCallJs {
        /**
         * 插入一个楼层
         * @param data String
         */
        fun appendFloor(data:String)
    }

    interface IFloorJsCallApp : IGeneralCardContract.IGeneralJsCallApp {
    }

}
