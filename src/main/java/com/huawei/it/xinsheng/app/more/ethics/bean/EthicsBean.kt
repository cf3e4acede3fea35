/*
 * Data bean carrying a mutable list of AdvForumResultWapper entries.
 */
package com.huawei.it.xinsheng.app.more.ethics.bean

import com.huawei.it.xinsheng.lib.publics.app.headline.bean.AdvForumResultWapper
import z.td.component.bean.base.BaseBean

/**
 * 廉洁信息
 */
class EthicsBean : BaseBean() {
    /**
     * Starts as an empty list with zero initial capacity.
     */
    var result: MutableList<AdvForumResultWapper> = ArrayList(0)
}
