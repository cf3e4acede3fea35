/*
 * Follow-up for cancelling hide-topic: it flips the visitor-hide flag on the presenter's current
 * card data.
 */
package com.huawei.it.xinsheng.app.more.card.detail

internal class CancelHideTopicRunnable(private val listener: CancelHideTopicListener) : Runnable {
    override fun run() {
        listener.presenter.mCardParams7DataBean.cardData.toggleVisitorHide()
    }
}
