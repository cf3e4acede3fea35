package com.huawei.it.xinsheng.lib.publics.publics.xsutils

import android.content.Context

/** Opens a page of the app by its URL in the host's web screen. */
class XsPage {
    companion object {
        fun skip(context: Context, url: String) {
            val intent = ActivitySkipUtils.getIntent(context, XsIntent.Public.SHOW_WEB)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }
}
