package com.huawei.it.xinsheng.lib.publics.widget.carddetail.bean

import java.io.Serializable

/** A text of a card (the post or a reply) with its machine translation, to improve. */
class CardTranslateHandleBean : Serializable {
    var tid: String? = null
    var pid: String? = null
    var cid: String? = null
    var cnContent: String? = null
    var enContent: String? = null
}
