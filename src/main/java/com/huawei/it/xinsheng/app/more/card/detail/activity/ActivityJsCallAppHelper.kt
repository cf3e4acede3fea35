package com.huawei.it.xinsheng.app.more.card.detail.activity

import com.huawei.it.xinsheng.app.more.card.detail.GeneralJsCallAppHelper
import com.huawei.it.xinsheng.app.more.card.detail.activity.IActivityCardContract.IActivityCardPresenter
import com.huawei.it.xinsheng.app.more.card.detail.activity.IActivityCardContract.IActivityCardView
import com.huawei.it.xinsheng.app.more.card.detail.activity.IActivityCardContract.IActivityJsCallApp
import com.huawei.it.xinsheng.app.more.card.detail.activitydelegate.IActivityDelegateContract.IActivityDelegateJsCallApp

/**
 * JS-to-app bridge for activity cards; delegate calls such as doPostMessage go to the delegate bridge.
 */
class ActivityJsCallAppHelper(
    val mCardPresenter: IActivityCardPresenter,
    val mCardView: IActivityCardView,
    mDelegateFloorJsCallApp: IActivityDelegateJsCallApp
) : GeneralJsCallAppHelper<IActivityCardPresenter, IActivityCardView>(
    mCardPresenter,
    mCardView
), IActivityJsCallApp, IActivityDelegateJsCallApp by mDelegateFloorJsCallApp
