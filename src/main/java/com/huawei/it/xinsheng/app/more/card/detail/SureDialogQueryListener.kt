/*
 * Wraps a Runnable as a QueryDialog listener and runs it each time the dialog is confirmed.
 */
package com.huawei.it.xinsheng.app.more.card.detail

import com.huawei.it.xinsheng.lib.publics.publics.base.dialog.simple.QueryDialog

class SureDialogQueryListener(private val runnable: Runnable) : QueryDialog.OnQueryListener {
    override fun onConfirm() {
        runnable.run()
    }
}
