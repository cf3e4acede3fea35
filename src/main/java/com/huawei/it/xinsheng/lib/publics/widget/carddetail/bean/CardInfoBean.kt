/*
 * Holds the card's details that PersonalResult serializes to JSON for a browse record; its title
 * becomes the record's title.
 */
package com.huawei.it.xinsheng.lib.publics.widget.carddetail.bean

import java.io.Serializable

/** What a browse record keeps of a card. */
class CardInfoBean(val topicType: String?, val syncType: String?) : Serializable {
    var replycount: String? = null
    var viewCount: String? = null
    var title: String? = null
    var groupName: String? = null
    var gid: String? = null
    var fid: String? = null
    var boardName: String? = null
    var tclassName: String? = null
}
