/*
 * Builds a floating panel with two operate buttons and a scroll-direction button, all inflated by
 * initView, which must run before any other method. Clicking the scroll button passes the current
 * isTop to the callback from setOnStartRolling, then asks toggleRollingStatus to flip the
 * direction. The flip rotates the icon. This holder is also the animator listener, and it blocks
 * further flips until the current rotation ends or is cancelled.
 */
package com.huawei.it.xinsheng.app.more.card.detail

import android.animation.Animator
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.huawei.it.xinsheng.app.more.R
import z.td.component.holder.base.BoxBaseHolder

class CardFloatOperateHolder constructor(context: Context?)  : BoxBaseHolder(context),
    Animator.AnimatorListener{
    private lateinit var tv_operate_1: TextView


    private lateinit var iv_operate_2: ImageView

    private lateinit var iv_scroll_reverse: ImageView

    /**
     * Being lateinit, clicking the scroll button before setOnStartRolling throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mOnStartRolling:  (isTop: Boolean) -> Unit
    /**
     * False from animation start until end or cancel, and toggleRollingStatus ignores requests
     * while it is false.
     */
    private var togleDirAnimFinish =true
    override fun initView(): View {
        val holder = inflate(R.layout.holder_floatoperate_general)
        tv_operate_1 = holder.findViewById(R.id.tv_operate_1)
        iv_operate_2 = holder.findViewById(R.id.iv_operate_2)
        iv_scroll_reverse = holder.findViewById(R.id.iv_operate_3)
        return holder
    }

    override fun initListener() {
        super.initListener()
        tv_operate_1.setOnClickListener {
            performHolderViewHandle(tv_operate_1)
        }
        iv_operate_2.setOnClickListener {
            performHolderViewHandle(iv_operate_2)
        }
        this.iv_scroll_reverse.setOnClickListener {
            // The callback gets the direction before the flip: with isTop false it receives false,
            // then toggleRollingStatus(true) rotates the icon to 0.
            mOnStartRolling.invoke(isTop)
            toggleRollingStatus(!isTop)
        }

    }

    fun initDayOrNight(isDay: Boolean){
        iv_scroll_reverse.setBackgroundResource(if(isDay){
            R.drawable.ic_icon_to_bottom_day_pat
        }else{
            R.drawable.ic_icon_to_top_night_day
        })
    }
    fun setTvOperateVisibility(bgResId:Int){
        tv_operate_1.visibility = View.VISIBLE
        tv_operate_1.setBackgroundResource(bgResId)
    }

    fun setTvOperatePVisibility(bgResId:Int){
        iv_operate_2.visibility = View.VISIBLE
        iv_operate_2.setBackgroundResource(bgResId)
    }

    fun setTvOperatePGone(){
        iv_operate_2.visibility = View.GONE
    }

    fun setTvOperateGone(){
        tv_operate_1.visibility = View.GONE
    }

    fun setOnStartRolling(onStartRolling: (isTop: Boolean) -> Unit) {
        mOnStartRolling = onStartRolling
    }


    /**
     * Holds the last accepted direction and starts false, matching no rotation having run.
     */
    private var isTop: Boolean = false
    fun toggleRollingStatus(isTop: Boolean){
        // Repeated calls with the same value, or calls during a running rotation, change nothing.
        if(togleDirAnimFinish && this.isTop != isTop) {
            //方向改变，执行动画
            this.isTop = isTop
            // True rotates to 0 degrees and false to 180 over 400 ms, with this holder as
            // listener.
            iv_scroll_reverse.animate().rotation(
                when(isTop){
                    true-> 0.0f
                    else-> 180.0f
                }
            ).setListener(this).setDuration(400L).start()

        }

    }

    fun showScrollBtn(visible:Boolean){
        iv_scroll_reverse.visibility = if(visible){
            View.VISIBLE
        }else{
            View.GONE
        }
    }

    override fun onAnimationRepeat(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
        togleDirAnimFinish = true
    }

    override fun onAnimationCancel(animation: Animator?) {
        togleDirAnimFinish = true
    }

    override fun onAnimationStart(animation: Animator?) {
        // onAnimationEnd and onAnimationCancel set the flag back, reopening toggles.
        togleDirAnimFinish = false
    }


}
