/*
 * Carries an audio attachment's fields, all nullable strings, and serves five of them through
 * IAttachFileAble so file handling can treat it like any other attachment.
 */
package com.huawei.it.xinsheng.lib.publics.widget.carddetail.widget.bean

import com.huawei.it.xinsheng.lib.publics.widget.carddetail.IAttachFileAble
import java.io.Serializable

/** An audio attachment of a card, to play (playUrl) or download (download). */
class XsAudioPlayerBean : IAttachFileAble, Serializable {
    var syncType: String? = null
    var topicType: String? = null
    var tid: String? = null
    var follor: String? = null
    var extension: String? = null
    var id: String? = null
    var name: String? = null
    var coverUrlDay: String? = null
    var coverUrlNight: String? = null
    var size: String? = null
    var playUrl: String? = null
    var download: String? = null
    var hide: String? = null

    override fun fileId() = id
    /**
     * File handling receives the download address, not playUrl; a null download gives a null file
     * URL.
     */
    override fun fileUrl() = download
    override fun fileName() = name
    override fun fileExtension() = extension
    override fun fileSize() = size
}
