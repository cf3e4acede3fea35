/*
 * Holds a parsed list response in which the result object carries a mobile_love_content list that
 * starts empty rather than null.
 */
package com.huawei.it.xinsheng.app.more.lovechannel.bean

import com.huawei.it.xinsheng.lib.publics.app.headline.bean.AdvForumResultWapper

import java.util.ArrayList

import z.td.component.bean.base.BaseBean

class LoveChannelListBean : BaseBean() {

    /**
     * result : {"mobile_love_content":[]}
     */
    var result: WarpBaseBean = WarpBaseBean()

    class WarpBaseBean : BaseBean() {
        var mobile_love_content: MutableList<AdvForumResultWapper> = ArrayList(0)
    }
}
