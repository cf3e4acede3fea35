/*
 * Handles font size clicks from the more-menu popup by passing the chosen position straight to
 * FontMode.notify, and holds no state of its own.
 */
package com.huawei.it.xinsheng.app.more.card.detail

import com.huawei.it.xinsheng.lib.publics.publics.config.FontMode
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.popupwindow.MoreMenuPopup

internal object MoreOperationMenuClickListener :
    MoreMenuPopup.OnMenuClickListener {

    override fun onChangeFontSizeClick(position: Int) {
        // 点击字体切换的时候通知FontMode
        FontMode.notify(position)
    }
}
