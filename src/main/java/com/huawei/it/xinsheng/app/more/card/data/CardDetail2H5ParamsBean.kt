/*
 * Holds the flags and identifiers an H5 card-detail page is opened with, and turns them into a
 * JSON object string through toString. Data-class equality and copy cover every constructor
 * property.
 */
package com.huawei.it.xinsheng.app.more.card.data

import org.json.JSONObject

import z.td.component.bean.base.BaseBean

/**
 * 静态打开H5需要的参数
 */
data class CardDetail2H5ParamsBean(
    var isCircle: Boolean = false,
    var isDebug: Boolean = false,
    var isClear: Boolean = true,
    var isOnlyView: Boolean = false,
    var isNight: Boolean = false,
    //字体样式，默认为1
    var fontStyle: String = "1",
    var sortType: String = "new",
    var uid: String = "",
    var maskId: String = "",
    var hostMaskId : String = "",
    var faceurl: String = "",
    var isInsert: Boolean = false,
    var isAdmin: Boolean = false,
    //是否显示评论
    var showComment: Boolean = false,
    //是否加载图片
    var allowLoadImage: Boolean = true,
    //是否显示重复评论
    var isShowRepeat: Boolean = false,
    var isServiceWindow: Boolean = false,
    //允许刷新帖子
    var allow_refresh_topic: Boolean = false,
    //是否允许转发（允许再传）
    var allow_post_again: Boolean = false,
    //是否巡查
    var isPatrolModel: Boolean = false,
    //是否显示邀请提示
    var showInvitePrompt: Boolean = true,
    //是否隐藏举报 默认显示
    var hideReport: Boolean = false
) : BaseBean() {

    /**
     * Replaces the data-class default text, so string concatenation or logging of this bean yields
     * JSON such as {"isCircle":false,…,"fontStyle":"1","sortType":"new",…}.
     */
    override fun toString(): String {
        // A fresh object is built on each call. A property added to the constructor reaches the
        // JSON only if it is also put here.
        return JSONObject().apply {
            put("isCircle", isCircle)
            put("isDebug", isDebug)
            put("isClear", isClear)
            put("isOnlyView", isOnlyView)
            put("isNight", isNight)
            put("fontStyle", fontStyle)
            put("sortType", sortType)
            // String properties are non-nullable, so every key is always present, with empty
            // strings sent as "".
            put("uid", uid)
            put("maskId", maskId)
            put("hostMaskId",hostMaskId)
            put("faceurl", faceurl)
            put("isInsert", isInsert)
            put("isAdmin", isAdmin)
            put("showComment", showComment)
            put("allowLoadImage", allowLoadImage)
            put("isShowRepeat", isShowRepeat)
            put("isServiceWindow", isServiceWindow)
            // Snake_case keys keep exactly the property names.
            put("allow_refresh_topic", allow_refresh_topic)
            put("allow_post_again", allow_post_again)
            put("isPatrolModel", isPatrolModel)
            put("showInvitePrompt", showInvitePrompt)
            put("hideReport", hideReport)
        }.toString()
    }
}
