/*
 * Shows the PK card's bottom bar, with one tappable area for each side of the debate. initView
 * inflates the layout and binds the four lateinit views. initListener then reports taps through
 * performHolderViewHandle, passing the tapped frame so the handler can tell the sides apart.
 * setOptionInfo fills both labels, and it only works after initView has run.
 */
package com.huawei.it.xinsheng.app.more.card.detail.pk.widget

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.huawei.it.xinsheng.app.more.R
import com.huawei.it.xinsheng.app.more.card.data.CardPkInfoBean

import z.td.component.holder.base.BoxBaseHolder

/**
 * pk卡片的底部bar
 */
class PkCardBottomBarHolder(context: Context?) : BoxBaseHolder(context) {

    lateinit var fl_pk_yes: FrameLayout
    lateinit var tv_pk_yes: TextView
    lateinit var fl_pk_no: FrameLayout
    lateinit var tv_pk_no: TextView

    fun initDayOrNight(isDay: Boolean) {
    }

    override fun initView(): View {
        val rootView = inflateByLayoutId(R.layout.holder_bottombar_pk)
        fl_pk_yes = rootView.findViewById(R.id.fl_pk_yes)
        tv_pk_yes = rootView.findViewById(R.id.tv_pk_yes)
        fl_pk_no = rootView.findViewById(R.id.fl_pk_no)
        tv_pk_no = rootView.findViewById(R.id.tv_pk_no)
        return rootView
    }

    override fun initListener() {
        // The base listener setup runs first, and then the two side frames get their click
        // handlers.
        super.initListener()
        fl_pk_yes.setOnClickListener { performHolderViewHandle(fl_pk_yes) }
        fl_pk_no.setOnClickListener { performHolderViewHandle(fl_pk_no) }
    }

    /**
     * Labels come from opinion1 and opinion2 of the PK info, in yes then no order.
     */
    fun setOptionInfo(pkInfo: CardPkInfoBean) {
        tv_pk_yes.text = pkInfo.pkOpinions.opinion1
        tv_pk_no.text = pkInfo.pkOpinions.opinion2
    }
}
