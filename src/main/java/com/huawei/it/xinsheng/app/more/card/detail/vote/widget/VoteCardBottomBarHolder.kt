/*
 * Bottom bar for a vote card that nests a shared card bottom bar inside its own layout and adds a
 * vote button. initView inflates the layout, attaches the nested holder to the cardbottombar
 * container and binds bt_vote, so it has to run before initListener or any refresh method touches
 * the button. The listener setup, the view handler and day or night mode are all passed on to the
 * nested holder. Clicks on the vote button go to the same handler through performHolderViewHandle.
 * The refresh methods move the button between states by changing its text, colours, background and
 * whether it can be clicked.
 */
package com.huawei.it.xinsheng.app.more.card.detail.vote.widget

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.Button

import com.huawei.it.xinsheng.app.more.R
import com.huawei.it.xinsheng.app.more.card.detail.CardBottomBarHolder

import z.td.component.holder.base.BoxBaseHolder
import z.td.component.holder.listener.IHolderViewHandler

class VoteCardBottomBarHolder(context: Context?) : BoxBaseHolder(context) {
    private lateinit var bt_vote: Button
    /**
     * Built lazily on first use in initView, with mContext from the base holder.
     */
    private val cardBottomBarHolder by lazy { CardBottomBarHolder(mContext) }
    override fun initView(): View = inflateByLayoutId(R.layout.holder_bottombar_vote).also {
        cardBottomBarHolder.addSelf2View(it.findViewById(R.id.cardbottombar))
        bt_vote = it.findViewById(R.id.bt_vote)
    }

    override fun initListener() {
        super.initListener()
        cardBottomBarHolder.initListener()
        bt_vote.setOnClickListener { performHolderViewHandle(bt_vote) }
    }

    override fun setHolderViewHandler(iHolderViewHandler: IHolderViewHandler<*>?) {
        super.setHolderViewHandler(iHolderViewHandler)
        cardBottomBarHolder.setHolderViewHandler(iHolderViewHandler)
    }

    fun initDayOrNight(isDay: Boolean) = cardBottomBarHolder.initDayOrNight(isDay)
    fun refreshAllVoted() {
        bt_vote.setText(R.string.vote_option_donotallowed)
        bt_vote.setTextColor(Color.parseColor("#999999"))
        bt_vote.setBackgroundResource(R.drawable.vote_view_result_bg)
        bt_vote.isClickable = false
    }

    fun refreshCanVote() {
        bt_vote.setText(R.string.to_vote)
        bt_vote.setTextColor(Color.parseColor("#ff8833"))
        bt_vote.setBackgroundResource(R.drawable.vote_view_result_bg)
        bt_vote.isClickable = true
    }

    fun refreshVoteFinish() {
        bt_vote.setText(R.string.vote_overtime)
        bt_vote.setTextColor(Color.parseColor("#999999"))
        bt_vote.setBackgroundResource(R.drawable.vote_view_result_bg)
        bt_vote.isClickable = false
    }

    /**
     * Both branches leave the button clickable. The available branch replaces the drawable
     * background with a solid colour, and the other refresh methods set the drawable back.
     */
    fun refreshVoteAvailable(available: Boolean) {
        if (available) {
            bt_vote.setText(R.string.vote_post_vote)
            bt_vote.setBackgroundColor(Color.parseColor("#FF8833"))
            bt_vote.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            refreshCanVote()
        }
        bt_vote.isClickable = true

    }
}
