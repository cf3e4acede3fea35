/*
 * Shows a yes-or-no alert. The int overload resolves the string resource and hands off to the
 * String overload. The listener's onConfirm runs only on OK, and Cancel just closes the dialog.
 */
package com.huawei.it.xinsheng.lib.publics.publics.base.dialog.simple;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.huawei.it.xinsheng.lib.publics.widget.dialog.DialogUtil;

/** Asks a question; OK confirms. */
public class QueryDialog {

    public static void show(Context context, int messageId, OnQueryListener listener) {
        show(context, context.getString(messageId), listener);
    }

    public static void show(Context context, String message, final OnQueryListener listener) {
        DialogUtil.showDialogSafe(new AlertDialog.Builder(context)
                .setMessage(message)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Called once for each OK tap; the AlertDialog button closes the dialog
                        // itself.
                        listener.onConfirm();
                    }
                })
                .create());
    }

    public interface OnQueryListener {
        void onConfirm();
    }
}
