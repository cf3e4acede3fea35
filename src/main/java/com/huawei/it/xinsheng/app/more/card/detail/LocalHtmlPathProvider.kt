/*
 * Acts as a no-argument function that returns the forum detail page address, built by
 * UrlManager.phpUrlNoUser from three fixed segments.
 */
package com.huawei.it.xinsheng.app.more.card.detail

import com.huawei.it.xinsheng.lib.publics.publics.config.UrlManager
import com.huawei.it.xinsheng.stub.AppConfigs

internal object LocalHtmlPathProvider : () -> String{
    override fun invoke(): String {
        // Under UAT, every "http:" in the address becomes "https:"; other builds return the
        // address as built.
        return if (AppConfigs.isUat) {
            UrlManager.phpUrlNoUser(
                "mobile",
                "forumApp",
                "xforumDetail"
            )
                .replace("http:", "https:")
        } else {
            UrlManager.phpUrlNoUser(
                "mobile",
                "forumApp",
                "xforumDetail"
            )
        }
    }
}
