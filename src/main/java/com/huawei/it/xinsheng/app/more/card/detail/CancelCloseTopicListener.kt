/*
 * Admin menu action that, when its item is clicked, asks the presenter to cancel the close-topic
 * setting on the card. The constructor properties are public so the runnable built from this
 * listener can reach the presenter and the card state that the listener carries.
 */
package com.huawei.it.xinsheng.app.more.card.detail

import com.huawei.it.xinsheng.app.more.card.data.CardDetailDataBean
import com.huawei.it.xinsheng.app.more.card.data.FloorDetailDataBean
import com.huawei.it.xinsheng.app.more.card.data.ManageRelatedDataBean
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.bean.CardMenuItem
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.presenter.CardMoreMenuHelper
import java.util.ArrayList

class CancelCloseTopicListener(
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
        // The first two arguments name the operation and the setting. The runnable is given this
        // listener itself rather than copies of its fields.
        presenter.adminSetCardJurisdiction("cancel", "closeTopic", CancelCloseTopicRunnable(this))
    }
}
