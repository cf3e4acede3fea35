/*
 * Adapts a Kotlin lambda to View.OnClickListener, passing each click's view and discarding the
 * result.
 */
package com.huawei.it.xinsheng.app.more.card.detail

import android.view.View

internal class GeneralCardDetailH5FragmentKtSamOnClickListener(private val function: (View?) -> Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        function.invoke(v)
    }
}
