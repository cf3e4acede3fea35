/*
 * Lets native code push activity state into the card's web page, extending the general app-to-JS
 * helper with a participant-count update.
 */
package com.huawei.it.xinsheng.app.more.card.detail.activitydelegate

import com.huawei.it.xinsheng.app.more.card.detail.GeneralAppCallJsHelper
import com.huawei.it.xinsheng.app.more.card.detail.IGeneralCardContract
import com.huawei.it.xinsheng.lib.publics.widget.web.IJsExecuter

class ActivityDelegateAppCallJsHelper(
    mIJsExecuter: IJsExecuter,
    mCardView: IGeneralCardContract.IGeneralCardView<IActivityDelegateContract.IActivityDelegatePresenter>
) : GeneralAppCallJsHelper<IGeneralCardContract.IGeneralCardView<IActivityDelegateContract.IActivityDelegatePresenter>>(
    mIJsExecuter, mCardView
), IActivityDelegateContract.IActivityDelegateAppCallJs {

    /**
     * Passes num unchanged as the argument to the page's changeActivityPeopleCount function; no
     * parsing or validation happens here.
     */
    override fun changeActivityPeopleCount(num: String) {
        mIJsExecuter.execJs("changeActivityPeopleCount", num)
    }

}
