/*
 * Holds one attachment of a card's floor together with the card's tid, topic type and sync type,
 * and exposes it through IAttachFileAble so AttachUtil can download and record it.
 */
package com.huawei.it.xinsheng.lib.publics.widget.carddetail.bean

import com.huawei.it.xinsheng.lib.publics.widget.carddetail.IAttachFileAble
import java.io.Serializable

/** An attachment of a card's floor, with the card it belongs to. */
class CardAttachBean : IAttachFileAble, Serializable {
    var topicType: String? = null
    var syncType: String? = null
    var tid: String? = null
    var attachId: String? = null
    var download: String? = null
    var hide: String? = null
    var follor: String? = null
    var name: String? = null
    var size: String? = null
    var extension: String? = null
    var status: String? = null

    /**
     * Each accessor simply returns its field, so any of them may return null.
     */
    override fun fileId() = attachId
    override fun fileUrl() = download
    override fun fileName() = name
    override fun fileExtension() = extension
    override fun fileSize() = size
}
