/*
 * Builds an AlertDialog once in the constructor, with two stacked EditTexts and Cancel/OK buttons;
 * show() only displays it through DialogUtil.showDialogSafe. OK reads both fields at that moment
 * and passes them to the SubmitListener, and Cancel just closes the dialog.
 */
package com.huawei.it.xinsheng.lib.publics.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.huawei.it.xinsheng.lib.publics.R;

/** Asks for the reason of a deletion and a message to the author, then submits them. */
public class DeleteDialog {
    private final AlertDialog dialog;

    public DeleteDialog(Context context, final SubmitListener listener) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText reason = new EditText(context);
        reason.setHint(R.string.xs_delete_reason);
        final EditText message = new EditText(context);
        message.setHint(R.string.xs_delete_message);
        layout.addView(reason);
        layout.addView(message);
        // Created once, so repeated show() calls reuse the same fields and any text already typed.
        dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // The texts are read on tap, so empty fields arrive as empty strings; the
                        // third argument is always null here.
                        listener.onSubmit(reason.getText().toString(), message.getText().toString(), null);
                    }
                })
                .create();
    }

    public void show() {
        DialogUtil.showDialogSafe(dialog);
    }

    public interface SubmitListener {
        void onSubmit(String reason, String deleteMessage, String subFriendlyScore);
    }
}
