/*
 * Admin menu action that, on click, asks the presenter to set up the shareable setting on the
 * card. The properties are public so the runnable built from this listener can read the presenter
 * and the card state passed in here.
 */
package com.huawei.it.xinsheng.app.more.card.detail

import com.huawei.it.xinsheng.app.more.card.data.CardDetailDataBean
import com.huawei.it.xinsheng.app.more.card.data.FloorDetailDataBean
import com.huawei.it.xinsheng.app.more.card.data.ManageRelatedDataBean
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.bean.CardMenuItem
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.presenter.CardMoreMenuHelper
import java.util.ArrayList

class SetupShareableListener(
    val presenter: GeneralCardPresenter,
    val menuItemList: ArrayList<*>,
    val moreMenuHelper: CardMoreMenuHelper,
    val isLock: Boolean,
    val topicDetailDataBean: FloorDetailDataBean?,
    val cardData: CardDetailDataBean?,
    val isOwnPost: Boolean,
    val isOpenAdmin: Boolean,
    val manageRelatedDataBean: ManageRelatedDataBean?,
) : CardMenuItem.OnItemClickListener {
    override fun onItemClick(name: String) {
        // This mirrors CancelShareableListener. Only the "setup" operation and the runnable type
        // differ.
        presenter.adminSetCardJurisdiction("setup", "shareable", SetupShareableRunnable(this))
    }
}
