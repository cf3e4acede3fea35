/*
 * Builds weekend-card JS-call handling by typing the general helper to the weekend presenter and
 * view, and forwarding activity-delegate JS calls to a separate delegate object.
 */
package com.huawei.it.xinsheng.app.more.card.detail.weekend

import com.huawei.it.xinsheng.app.more.card.detail.GeneralJsCallAppHelper
import com.huawei.it.xinsheng.app.more.card.detail.activitydelegate.IActivityDelegateContract

/**
 * Presenter and view are also exposed as public properties while being passed to the base
 * constructor.
 */
class WeekendJsCallAppHelper(
    val mCardPresenter: IWeekendCardContract.IWeekendCardPresenter,
    val mCardView: IWeekendCardContract.IWeekendCardView,
    mDelegateFloorJsCallApp: IActivityDelegateContract.IActivityDelegateJsCallApp
) : GeneralJsCallAppHelper<IWeekendCardContract.IWeekendCardPresenter, IWeekendCardContract.IWeekendCardView>(
    mCardPresenter,
    mCardView
), IWeekendCardContract.IWeekendJsCallApp,
    IActivityDelegateContract.IActivityDelegateJsCallApp by mDelegateFloorJsCallApp {

}
