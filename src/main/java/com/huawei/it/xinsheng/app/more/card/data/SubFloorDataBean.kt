/*
 * One page of sub-floor items with page counters; data defaults to null.
 */
package com.huawei.it.xinsheng.app.more.card.data

import z.td.component.bean.base.BaseBean

class SubFloorDataBean : BaseBean() {
    var pageCount = 0
    var currentPage = 0
    var data: List<SubFloorItemBean>? = null
}
