/*
 * Holds expiry data: a mutable status, display text, and an optional limit string and expiry date.
 */
package com.huawei.it.xinsheng.app.more.card.data

import z.td.component.bean.base.BaseBean

data class ExpreDataBean(
    var expire_status: String,
    val text: String,
    val limit_string: String?,
    val expire_date: String?
) : BaseBean()
