/*
 * Follow-up for setting hide-topic: it flips the visitor-hide flag on the presenter's current card
 * data.
 */
package com.huawei.it.xinsheng.app.more.card.detail

internal class SetupHideTopicRunnable(private val listener: SetupHideTopicListener) : Runnable {
    override fun run() {
        listener.presenter.mCardParams7DataBean.cardData.toggleVisitorHide()
    }
}
