/*
 * Holds a debate card's two opinions with yes and no counts, their percentages, the total and a
 * choice flag.
 */
package com.huawei.it.xinsheng.app.more.card.data

import z.td.component.bean.base.BaseBean

data class CardPkInfoBean(
    val pkOpinions: CardPkOpinionBean,
    val pkYesCount: Int,
    val pkYesPercent: Int,
    val pkNoCount: Int,
    val pkNoPercent: Int,
    val pkTotalCount: Int,
    val hasChoose: Int
) : BaseBean() {

    data class CardPkOpinionBean(val opinion1: String, val opinion2: String) : BaseBean()
}
