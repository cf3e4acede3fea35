/*
 * Holds one nested reply inside a floor as mutable fields that are all nullable and start as null.
 */
package com.huawei.it.xinsheng.app.more.card.data

import com.huawei.it.xinsheng.lib.publics.publics.manager.db.bean.Nick

import z.td.component.bean.base.BaseBean

/**
 *  楼中楼数据Bean
 */
class SubFloorItemBean : BaseBean() {
    var cid: String? = null
    var parentId: String? = null
    var maskId: String? = null
    var maskName: String? = null
    /**
     * The reply's target, kept apart from the author's maskId and maskName.
     */
    var toMaskId: String? = null
    var toMaskName: String? = null
    var cTime: String? = null
    var createTime: String? = null
    var sync_translation: String? = null
    var usedMaskList: List<Nick>? = null
    var gotoSpace: String? = null
    var bigAvatarBoxUrl: String? = null
    var smallAvatarBoxUrl: String? = null
    var trueUserName: String? = null
    /**
     * Stored as a String, not a Boolean, so callers compare text values.
     */
    var isPubUser: String? = null
    var faceurl: String? = null
    var content: String? = null
}
