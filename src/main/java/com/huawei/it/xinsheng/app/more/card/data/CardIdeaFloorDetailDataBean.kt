/*
 * Combines the floor bean and the main-post bean; Bundle save and restore delegate to both, in the
 * same order.
 */
package com.huawei.it.xinsheng.app.more.card.data

import android.os.Bundle

import com.huawei.it.xinsheng.app.more.card.widget.IDataStateAble

import z.td.component.bean.base.BaseBean

/**
 * description : 意见内详楼层装饰后M7
 */
open class CardIdeaFloorDetailDataBean: BaseBean() , IDataStateAble {
    override fun valueOf(bundle: Bundle) {
        mCardFloorParams7DataBean.valueOf(bundle)//层主
        mCardIdeaDetailDataBean.valueOf(bundle)//主贴参数
    }

    override fun put2Bundle(outState: Bundle) {
        mCardFloorParams7DataBean.put2Bundle(outState)//层主
        mCardIdeaDetailDataBean.put2Bundle(outState)//主贴参数
    }

    /**
     * Both fields must be assigned before valueOf or put2Bundle runs, or the lateinit access
     * throws.
     */
    lateinit var mCardFloorParams7DataBean: CardFloorParams7DataBean
    lateinit var  mCardIdeaDetailDataBean: CardIdeaDetailDataBean
}
