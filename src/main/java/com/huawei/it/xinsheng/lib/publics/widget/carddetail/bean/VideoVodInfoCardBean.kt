package com.huawei.it.xinsheng.lib.publics.widget.carddetail.bean

import z.td.component.bean.base.BaseBean

/** A video of a card as the video service tells it: its title, address and length (seconds). */
class VideoVodInfoCardBean : BaseBean() {
    var infoId: String? = null
    var title: String? = null
    var playUrl: String? = null
    var duration: String? = null
}
