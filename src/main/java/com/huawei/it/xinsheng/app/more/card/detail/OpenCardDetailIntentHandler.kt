/*
 * Intent handler that stores the author mask id string it was built with as the extra
 * onlyViewAuthorMaskId.
 */
package com.huawei.it.xinsheng.app.more.card.detail

import android.content.Intent
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.ActivitySkipUtilsKtx

class OpenCardDetailIntentHandler(
    private val maskIdArr: String,
) : ActivitySkipUtilsKtx.IHandlerIntent {
    override fun handleIntent(intent: Intent) {
        // putExtra replaces any value already stored under this key.
        intent.putExtra(
            "onlyViewAuthorMaskId",
            maskIdArr
        )
    }
}
