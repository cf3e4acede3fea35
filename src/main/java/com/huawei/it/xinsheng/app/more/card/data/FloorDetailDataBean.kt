package com.huawei.it.xinsheng.app.more.card.data

import z.td.component.bean.base.BaseBean

/**
 *  楼层详情数据Bean
 */
data class FloorDetailDataBean(
    val pid: String,
    val follor: String,
    val uid: Int?,
    val maskId: String,
    val maskName: String,
    val cTime: String,
    val createTime: String,
    val content: String,
    val replyList: SubFloorDataBean?
) : BaseBean()
