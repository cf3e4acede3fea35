package com.huawei.it.xinsheng.app.more.card.detail.activity

import com.huawei.it.xinsheng.app.more.card.detail.GeneralAppCallJsHelper
import com.huawei.it.xinsheng.app.more.card.detail.IGeneralCardContract
import com.huawei.it.xinsheng.app.more.card.detail.activitydelegate.IActivityDelegateContract
import com.huawei.it.xinsheng.lib.publics.widget.web.IJsExecuter

// Every floor-related JS call is forwarded to the delegate helper.
open class ActivityAppCallJsHelper
    (
    mIJsExecuter: IJsExecuter,
    mCardView: IGeneralCardContract.IGeneralCardView<IActivityCardContract.IActivityCardPresenter>,
    val mDelegateFloorAppCallJs: IActivityDelegateContract.IActivityDelegateAppCallJs
) : GeneralAppCallJsHelper<IGeneralCardContract.IGeneralCardView<IActivityCardContract.IActivityCardPresenter>>(
    mIJsExecuter,
    mCardView
), IActivityCardContract.IActivityAppCallJs,
    IActivityDelegateContract.IActivityDelegateAppCallJs by mDelegateFloorAppCallJs {
}
