/*
 * A bottom bar holder whose reply button passes clicks to the holder's view-handle path and
 * switches between day and night artwork. initView must run before initListener or initDayOrNight,
 * since both use the lateinit tv_reply.
 */
package com.huawei.it.xinsheng.app.more.card.detail

import android.content.Context
import android.view.View
import android.widget.TextView

import com.huawei.it.xinsheng.app.more.R

import z.td.component.holder.base.BoxBaseHolder

class CardBottomBarHolder(
    context: Context?
) : BoxBaseHolder(context) {

    lateinit var tv_reply: TextView

    override fun initView(): View {
        val v = inflateByLayoutId(R.layout.holder_bottombar_general)
        tv_reply = v.findViewById(R.id.tv_reply)
        return v
    }

    public override fun initListener() {
        super.initListener()
        tv_reply.setOnClickListener {
            performHolderViewHandle(tv_reply)
        }
    }

    /**
     * 回复按钮状态切换
     */
    
    fun initDayOrNight(isDay: Boolean){
        // Only the background drawable changes here; the text and other attributes keep whatever
        // the layout set.
        tv_reply.setBackgroundResource(if (isDay) R.drawable.svg_friends_card_detail_reply else R.drawable.svg_friends_card_detail_reply_night)
    }

}
