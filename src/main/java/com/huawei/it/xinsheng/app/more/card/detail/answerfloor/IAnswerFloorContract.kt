/*
 * Declares the answer-floor contract by extending each answer-card role (requester, presenter,
 * view and both JavaScript bridge directions) without adding members, so answer-floor parts reuse
 * the answer-card API as it stands.
 */
package com.huawei.it.xinsheng.app.more.card.detail.answerfloor

import com.huawei.it.xinsheng.app.more.card.detail.answer.IAnswerCardContract

interface IAnswerFloorContract {
    // 网络请求
    interface IAnswerFloorRequester : IAnswerCardContract.IAnswerCardRequester

    // 数据处理逻辑部分
    interface IAnswerFloorPresenter : IAnswerCardContract.IAnswerCardPresenter {}

    // UI显示部分
    interface IAnswerFloorView : IAnswerCardContract.IAnswerCardView {}

    // APP端调用JavaScript
    interface IAnswerFloorAppCallJs : IAnswerCardContract.IAnswerAppCallJs

    // JavaScript端调用APP
    interface IAnswerFloorJsCallApp : IAnswerCardContract.IAnswerJsCallApp
}
