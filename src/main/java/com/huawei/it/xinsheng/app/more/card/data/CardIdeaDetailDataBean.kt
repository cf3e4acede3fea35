/*
 * Holds M7 idea-detail card state; only the comment-shown flag is saved to and restored from a
 * Bundle, under one key.
 */
package com.huawei.it.xinsheng.app.more.card.data

import android.os.Bundle

import com.huawei.it.xinsheng.app.more.card.widget.IDataStateAble

import z.td.component.bean.base.BaseBean
import z.td.component.utils.StringUtil

/**
 * description :心声日报 意见反馈M7 dataBean
 */
open class CardIdeaDetailDataBean: BaseBean() , IDataStateAble {
    override fun valueOf(bundle: Bundle) {
       isComment = StringUtil.getArgumentValues(bundle,"key_str_idea_isComment",isComment)
    }

    override fun put2Bundle(outState: Bundle) {
        outState.putBoolean("key_str_idea_isComment",isComment)
    }

    //取父类的卡片参数dataBean
    lateinit var mCardParams7DataBean: CardParams7DataBean
    //是否显示了评论
    var isComment: Boolean = false
}
