/*
 * Singleton function object whose every invoke returns a new, empty Bundle.
 */
package com.huawei.it.xinsheng.app.more.card.detail

import android.os.Bundle

internal object TmpDataBundleProvider : Function0<Bundle> {
    override fun invoke(): Bundle {
        return Bundle()
    }
}
