/*
 * Carries a collection flag whose collectionStauts is true only when it equals "1".
 */
package com.huawei.it.xinsheng.app.more.card.data

import z.td.component.bean.base.BaseBean

data class CardCollectionResultBean(
    val haveCollection: String,//1 已被收藏
) : BaseBean() {

    fun collectionStauts() = "1" == haveCollection
}
