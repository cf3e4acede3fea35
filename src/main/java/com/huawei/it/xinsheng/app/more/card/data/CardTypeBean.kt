/*
 * Classifies a card from string codes: result selects poll, activity, debate or job,
 * isHrServerCard marks the admin service window, and sync_type alone decides circle membership.
 */
package com.huawei.it.xinsheng.app.more.card.data

import z.td.component.bean.base.BaseBean

/**
 *  判断贴子的类型的javabean
 * */
data class CardTypeBean(
    val result: String,
    var sync_type: String,
    val isHrServerCard: String// 是否是行政服务之窗 0:否 1：是
) : BaseBean() {

    // 投票贴
    fun isVoteCard() = "poll" == result

    // 活动贴
    fun isActivityCard() = "activity" == result

    // 行政服务之窗贴
    fun isAdminServiceCard() = "1" == isHrServerCard

    // 辩论贴
    fun isPkCard() = "debate" == result

    // 圈子贴
    fun isCircleCard(): Boolean = when (sync_type) {
        "1" -> {
            false
        }
        "11" -> {
            true
        }
        else -> {
            "0" == sync_type || "2" == sync_type
        }
    }

    // 职言贴
    fun isjopCard() = "job" == result

    /**
     * The check order sets precedence, so a card with result "poll" and isHrServerCard "1" is
     * named 投票贴, while job cards fall through to 普通贴.
     */
    fun getCardTypeName() = when {
        isVoteCard() -> "投票贴"
        isAdminServiceCard() -> "行政服务之窗贴"
        isPkCard() -> "辩论贴"
        isActivityCard() -> "活动贴"
        else -> "普通贴"
    }

}
