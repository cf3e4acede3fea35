package com.huawei.it.xinsheng.app.more.card.detail.normalfloor

import com.huawei.it.xinsheng.app.more.card.detail.floor.IFloorContract
import com.huawei.it.xinsheng.app.more.card.detail.normal.INormalCardContract
import com.huawei.it.xinsheng.app.more.card.detail.normal.NormalAppCallJsHelper
import com.huawei.it.xinsheng.lib.publics.widget.web.IJsExecuter

/**
 * <pre>
 *     desc : app调用js辅助类
 * </pre>
 */
class NormalFloorAppCallJsHelper(
    mIJsExecuter: IJsExecuter,
    mCardView: INormalCardContract.INormalCardView,
    mDelegateFloorAppCallJs: IFloorContract.IFloorAppCallJs
) : NormalAppCallJsHelper(mIJsExecuter, mCardView), INormalFloorContract.INormalFloorAppCallJs, IFloorContract.IFloorAppCallJs by mDelegateFloorAppCallJs
