/*
 * Shows a floor detail page in an H5 web view by extending the answer-card detail fragment and
 * borrowing floor behaviour from the FloorDetailCardView in mDelegateCardView. Both JS bridge
 * helpers and the HTML path are built lazily from that card view, so it must be assigned before
 * any of them is first read.
 */
package com.huawei.it.xinsheng.app.more.card.detail.answerfloor

import android.view.View
import android.view.ViewGroup
import com.huawei.it.xinsheng.app.more.R
import com.huawei.it.xinsheng.app.more.card.detail.answer.AnswerCardDetailH5Fragment
import com.huawei.it.xinsheng.app.more.card.detail.floor.FloorDetailCardView
import z.td.component.holder.base.BaseHolder
import z.td.component.holder.listener.IHolderViewHandler

class AnswerFloorDetailH5Fragment : AnswerCardDetailH5Fragment(), IAnswerFloorContract.IAnswerFloorView {

    /**
     * Reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var mDelegateCardView: FloorDetailCardView

    // 组合CardVew，通过lazy 委托实现IGeneralJsCallApp ，由本Helper提供用于控制H5回调的功能
    override val mGeneralJsCallAppHelper: IAnswerFloorContract.IAnswerFloorJsCallApp by lazy {
        // The cast needs mCardPresenter to implement IAnswerFloorPresenter when this is first
        // read, and this fragment is passed as the answer-floor view.
        AnswerFloorJsCallAppHelper(
            mCardPresenter as IAnswerFloorContract.IAnswerFloorPresenter,
            this, mDelegateCardView.mGeneralJsCallAppHelper
        )
    }

    // 组合CardVew，通过lazy 委托实现IGeneralAppCallJs ，由本Helper提供用于控制App调用H5的功能
    override val mGeneralAppCallJsHelper: IAnswerFloorContract.IAnswerFloorAppCallJs by lazy {
        AnswerFloorAppCallJsHelper(
            mTxWebViewHolder, this, mDelegateCardView.mGeneralAppCallJsHelper
        )
    }

    // 加载本地Html内容，取自 mDelegateCardView
    override val localHtmlPath: String by lazy {
        mDelegateCardView.localHtmlPath
    }

    override fun initBottomBarView(container: ViewGroup) {
        super.initBottomBarView(container)
        mCardBottomBarHolder.setHolderViewHandler(object : IHolderViewHandler<Any> {
            override fun onHolderViewHandle(
                key: String, holder: BaseHolder<Any>, data: Any, view: View
            ): Boolean {
                // Only the reply button triggers an action; clicks on any other view id do nothing
                // yet are still consumed.
                when (view.id) {
                    // 点击了底部“回复楼层”按钮
                    R.id.tv_reply -> {
                        mDelegateCardView.clickReplyFloor()
                    }
                }
                // 事件消费掉，不再继续传递事件
                return true
            }
        })
    }
}
