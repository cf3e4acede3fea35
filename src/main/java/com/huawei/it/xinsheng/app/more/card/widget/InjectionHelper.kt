/*
 * Companion helper that takes a fragment and a bundle and returns the same fragment instance.
 */
package com.huawei.it.xinsheng.app.more.card.widget

import android.os.Bundle
import android.support.v4.app.Fragment

class InjectionHelper {
    companion object {
        fun InjectionArg(fragment: Fragment, bundle: Bundle): Fragment {
            return fragment
        }
    }
}
