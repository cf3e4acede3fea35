/*
 * Shows a floor idea card detail in a WebView that loads a local asset page. It reuses the idea
 * card fragment but keeps the general card bottom bar and hides the idea bar. The floor-specific
 * behaviour comes from mDelegateCardView, which handles reply-to-floor clicks and supplies both JS
 * helpers. It must therefore be assigned before the bar is clicked or before either helper is
 * first read.
 */
package com.huawei.it.xinsheng.app.more.card.detail.ideafloor

import android.view.ViewGroup

import com.huawei.it.xinsheng.app.more.R
import com.huawei.it.xinsheng.app.more.card.data.CardDetailDataBean
import com.huawei.it.xinsheng.app.more.card.detail.floor.FloorDetailCardView
import com.huawei.it.xinsheng.app.more.card.detail.idea.IdeaCardDetailH5Fragment

import z.td.component.holder.listener.IHolderViewHandler

/**
 * 功能描述 点评回复主帖详情页面(html实现)
 */
open class IdeaFloorDetailH5Fragment : IdeaCardDetailH5Fragment(), IIdeaFloorContract.IIdeaFloorView {

    //将大楼卡片辅助类委托给大楼卡片View
    lateinit var mDelegateCardView: FloorDetailCardView

    //本地html文件路径
    override val localHtmlPath by lazy {
        "file:///android_asset/carddetail/ideaDetail.html"
    }

    /**
     * The action bar title uses cardDetailDataBean.title, not the title argument.
     */
    override fun successInitData2BindViewData(title: String, cardDetailDataBean: CardDetailDataBean) {
        super.successInitData2BindViewData(title, cardDetailDataBean)
        //设置标题
        mXsActionBarHolder.setActivityTitle(cardDetailDataBean.title)
    }

    override fun isHideSuperBottomBar(): Boolean {
        //不隐藏卡片底部条
        return false
    }

    override fun isHideIdeaBottomBar(): Boolean {
        //隐藏点评底部条
        return true
    }

    /**
     * The handler is replaced after super has built the bar, so this handler is the one that
     * stays.
     */
    override fun initBottomBarView(container: ViewGroup) {
        super.initBottomBarView(container)
        //设置底部条
        mCardBottomBarHolder.holderViewHandler = IHolderViewHandler<Any> { _, _, _, view ->

            //如果点击的是底部条"回复楼主"按钮
            if (view.id == R.id.bt_floor_reply) {
                // Only the floor reply button is acted on. Clicks on other views do nothing here.
                mDelegateCardView.clickReplyFloor()
            }
            // Returns true for every view, whatever its id.
            true
        }

    }

    /**
     * Built on first access.
     */
    override val mGeneralAppCallJsHelper: IIdeaFloorContract.IIdeaFloorAppCallJs by lazy {
        // Passes the delegate's floor helper, so the floor calls route to it while the idea calls
        // use this fragment as the card view.
        IdeaFloorAppCallJsHelper(mTxWebViewHolder, this, mDelegateCardView.mGeneralAppCallJsHelper)
    }

    override val mGeneralJsCallAppHelper: IIdeaFloorContract.IIdeaFloorJsCallApp by lazy {
        // Throws ClassCastException if the presenter is not an IIdeaFloorPresenter.
        IdeaFloorJsCallAppHelper(mCardPresenter as IIdeaFloorContract.IIdeaFloorPresenter, this, mDelegateCardView.mGeneralJsCallAppHelper)
    }

}
