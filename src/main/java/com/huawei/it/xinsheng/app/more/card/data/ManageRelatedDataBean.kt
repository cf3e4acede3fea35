package com.huawei.it.xinsheng.app.more.card.data

import z.td.component.bean.base.BaseBean

/**
 * 相关管理链接Bean
 */
data class ManageRelatedDataBean(val relatedurl: String, val title: String) : BaseBean()
