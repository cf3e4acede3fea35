/*
 * Binds the activity-registration presenter and view to the general JS-to-app bridge; it declares
 * no members, so page-to-native calls go through inherited base behaviour.
 */
package com.huawei.it.xinsheng.app.more.card.detail.activitydelegate

import com.huawei.it.xinsheng.app.more.card.detail.GeneralJsCallAppHelper

class ActivityDelegateJsCallAppHelper(
    val mCardPresenter: IActivityDelegateContract.IActivityDelegatePresenter,
    val mCardView: IActivityDelegateContract.IActivityDelegateView
) : GeneralJsCallAppHelper<IActivityDelegateContract.IActivityDelegatePresenter, IActivityDelegateContract.IActivityDelegateView>(
    mCardPresenter, mCardView
), IActivityDelegateContract.IActivityDelegateJsCallApp
