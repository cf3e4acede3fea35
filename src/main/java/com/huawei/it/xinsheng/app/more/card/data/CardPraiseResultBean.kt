/*
 * Holds a like result; hasLike is true only when likeStatus is exactly "1".
 */
package com.huawei.it.xinsheng.app.more.card.data

import z.td.component.bean.base.BaseBean

/**
 *  点赞总结果
 * */
data class CardPraiseResultBean(
    val likeStatus: String,
) : BaseBean() {

    fun hasLike() = "1" == likeStatus
}
