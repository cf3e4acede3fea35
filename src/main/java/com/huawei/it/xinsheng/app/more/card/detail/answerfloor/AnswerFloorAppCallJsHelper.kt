package com.huawei.it.xinsheng.app.more.card.detail.answerfloor

import com.huawei.it.xinsheng.app.more.card.detail.answer.AnswerAppCallJsHelper
import com.huawei.it.xinsheng.app.more.card.detail.answer.IAnswerCardContract
import com.huawei.it.xinsheng.app.more.card.detail.floor.IFloorContract
import com.huawei.it.xinsheng.lib.publics.widget.web.IJsExecuter

/**
 * 回答楼层页面
 */
class AnswerFloorAppCallJsHelper(
    mIJsExecuter: IJsExecuter,
    mCardView: IAnswerCardContract.IAnswerCardView,
    mDelegateFloorAppCallJs: IFloorContract.IFloorAppCallJs
) : AnswerAppCallJsHelper(mIJsExecuter, mCardView), IAnswerFloorContract.IAnswerFloorAppCallJs,
    IFloorContract.IFloorAppCallJs by mDelegateFloorAppCallJs
