package com.huawei.it.xinsheng.app.more.card.detail.pkfloor

import com.huawei.it.xinsheng.app.more.card.detail.pk.IPkCardContract

/**
 * PK页面的Contract
 *
 */
interface IPkFloorContract {

    //自己增加的显示相关的
    interface IPkFloorView : IPkCardContract.IPkCardView {
        /**
         * 楼层点赞成功 pk楼层点赞
         * @param pk String 正反方
         * @param status Boolean
         */
        fun pkFloorPraiseSuccess(pid: String, status: Boolean, pk: String)
    }

    //自己写的逻辑相关的
    interface IPkFloorPresenter : IPkCardContract.IPkCardPresenter

    //h5跳app，app请求h5，自己的
    interface IPkFloorAppCallJs : IPkCardContract.IPkAppCallJs {
        /**
         * App通知H5，pk楼层点赞成功
         * @param status Boolean
         */
        fun pkFloorPraiseSuccess(status: Boolean, pk: String)
    }

    //自己的请求
    interface IPkFloorRequester : IPkCardContract.IPkCardRequester

    //h5调用app，不是自己的，是父类的
    interface IPkFloorJsCallApp : IPkCardContract.IPkJsCallApp
}
