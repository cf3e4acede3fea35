/*
 * Carries the data for posting a floor-level idea: an activity-idea flag and the list-item detail
 * bean, each saved to and restored from a Bundle under its own key.
 */
package com.huawei.it.xinsheng.app.more.card.data

import android.os.Bundle

import com.huawei.it.xinsheng.app.more.card.widget.IDataStateAble

import z.td.component.bean.base.BaseBean
import z.td.component.utils.StringUtil

/**
 * description :意见反馈发表层意见
 */
open class CardIdeaFloorIntentlDataBean: BaseBean() , IDataStateAble {
    var isIdeaWorks: Boolean = false//是活动意见吗
    var mCardDetailDataBean: CardDetailDataBean? = null//列表过来需要带过来的数据

    override fun valueOf(bundle: Bundle) {
         isIdeaWorks = StringUtil.getArgumentValues(bundle,"key_str_idea_isWorks",isIdeaWorks)
        mCardDetailDataBean = StringUtil.getArgumentValues(bundle,"key_str_idea_data",mCardDetailDataBean)

    }

    override fun put2Bundle(outState: Bundle) {
        outState.putBoolean("key_str_idea_isWorks",isIdeaWorks)
        // putSerializable accepts null, so an absent detail bean is saved as null under this key.
        outState.putSerializable("key_str_idea_data",mCardDetailDataBean)
    }
}
