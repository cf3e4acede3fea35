package com.huawei.it.xinsheng.app.more.card.detail.normalfloor

import com.huawei.it.xinsheng.app.more.card.detail.floor.IFloorContract
import com.huawei.it.xinsheng.app.more.card.detail.normal.NormalJsCallAppHelper

/**
 * <pre>
 *     desc : js调用app辅助类
 * </pre>
 */
class NormalFloorJsCallAppHelper(val mCardPresenter: INormalFloorContract.INormalFloorPresenter,
                                 val mCardView: INormalFloorContract.INormalFloorView,
                                 mDelegateFloorJsCallApp: IFloorContract.IFloorJsCallApp) :
        NormalJsCallAppHelper(mCardPresenter, mCardView),
        INormalFloorContract.INormalFloorJsCallApp,
        IFloorContract.IFloorJsCallApp by mDelegateFloorJsCallApp {
}
