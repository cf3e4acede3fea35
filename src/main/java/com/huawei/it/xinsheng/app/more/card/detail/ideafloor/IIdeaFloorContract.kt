/*
 * Groups the floor idea card's view, presenter, requester and both JS bridge roles as
 * sub-interfaces of the idea card contract that add no members of their own.
 */
package com.huawei.it.xinsheng.app.more.card.detail.ideafloor

import com.huawei.it.xinsheng.app.more.card.detail.idea.IIdeaCardContract

interface IIdeaFloorContract {

    //点评大楼卡片的View
    interface IIdeaFloorView : IIdeaCardContract.IIdeaCardView

    //点评大楼卡片的Presenter
    interface IIdeaFloorPresenter : IIdeaCardContract.IIdeaCardPresenter

    //获取点评大楼卡片的数据的请求者
    interface IIdeaFloorRequester : IIdeaCardContract.IIdeaCardRequester

    //供App调用JS使用
    interface IIdeaFloorAppCallJs : IIdeaCardContract.IIdeaAppCallJs

    //供JS调用App使用
    interface IIdeaFloorJsCallApp : IIdeaCardContract.IIdeaJsCallApp

}
