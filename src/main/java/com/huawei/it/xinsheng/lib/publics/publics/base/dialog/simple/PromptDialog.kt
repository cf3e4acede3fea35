/*
 * Shows a one-message alert, taken from a string resource id, whose OK button only closes it. The
 * dialog is shown through DialogUtil.showDialogSafe.
 */
package com.huawei.it.xinsheng.lib.publics.publics.base.dialog.simple

import android.app.AlertDialog
import android.content.Context
import com.huawei.it.xinsheng.lib.publics.widget.dialog.DialogUtil

/** A message with an OK button. */
class PromptDialog {
    companion object {
        fun show(context: Context, messageId: Int) {
            DialogUtil.showDialogSafe(AlertDialog.Builder(context).setMessage(messageId).setPositiveButton(android.R.string.ok, null).create())
        }
    }
}
