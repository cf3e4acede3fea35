/*
 * Builds the bottom bar for an idea card by inflating a layout, embedding a CardBottomBarHolder
 * into its frame, and adding a review button whose clicks are passed upward. The handler set on
 * this holder is also given to the embedded bar, and the day or night flag goes straight to it.
 * initView must run before initListener, since the button is only assigned there.
 */
package com.huawei.it.xinsheng.app.more.card.detail.idea.widget

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.FrameLayout

import com.huawei.it.xinsheng.app.more.R
import com.huawei.it.xinsheng.app.more.card.detail.CardBottomBarHolder

import z.td.component.holder.base.BoxBaseHolder
import z.td.component.holder.listener.IHolderViewHandler

/**
 * 功能描述 想法卡片专用底部条(底部条，点评)
 */

class IdeaCardBottomBarHolder : BoxBaseHolder {

    /**
     * Assigned in initView, so reading it earlier, as in initListener, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bt_idea: Button

    /**
     * Created on first use in initView, with the context kept by the base holder.
     */
    private val cardBottomBarHolder: CardBottomBarHolder by lazy {
        CardBottomBarHolder(mContext)
    }

    constructor(context: Context?) : super(context)

    override fun initView(): View {

        // 加载根Layout
        val holder_bottombar_idea = inflateByLayoutId(R.layout.holder_bottombar_idea)
        // 添加大卡片底部
        cardBottomBarHolder.addSelf2View(holder_bottombar_idea.findViewById<FrameLayout>(R.id.fl_card_bottom_bar))
        // 点评按钮
        bt_idea = holder_bottombar_idea.findViewById<Button>(R.id.bt_idea)

        return holder_bottombar_idea
    }

    override fun initListener() {
        super.initListener()
        // 初始化大卡片底部条监听
        cardBottomBarHolder.initListener()
        // 点评按钮
        bt_idea.setOnClickListener {
            // Passes the button itself, so the upper handler can tell this click by the view it
            // gets.
            performHolderViewHandle(bt_idea)// 传递事件给上层
        }

    }

    override fun setHolderViewHandler(iHolderViewHandler: IHolderViewHandler<*>?) {
        super.setHolderViewHandler(iHolderViewHandler)
        // Lets clicks in the embedded card bar reach the same handler as the review button.
        cardBottomBarHolder.holderViewHandler = iHolderViewHandler

    }

    fun initDayOrNight(isDay: Boolean) {
        cardBottomBarHolder.initDayOrNight(isDay)
    }

}
