/*
 * Collects the message, button count and listeners in a Builder. build() then creates the
 * AlertDialog, shows it through DialogUtil.showDialogSafe and returns it. One listener serves both
 * buttons and tells them apart by its which argument.
 */
package com.huawei.it.xinsheng.lib.publics.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * A message with one button (OK) or two (OK and Cancel). OK reports BUTTON_NEGATIVE to the button
 * listener and Cancel BUTTON_POSITIVE; build() shows the dialog.
 */
public class SureDialog {

    public static class Builder {
        private final Activity activity;
        /**
         * Defaults to 2; build() adds Cancel only when the count is above 1, so setButtonNum(1) or
         * 0 leaves OK alone.
         */
        private int buttonNum = 2;
        private String message;
        private DialogInterface.OnClickListener buttonClickListener;
        private DialogInterface.OnCancelListener onCancelListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setButtonNum(int buttonNum) {
            this.buttonNum = buttonNum;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setButtonClickListener(DialogInterface.OnClickListener listener) {
            this.buttonClickListener = listener;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            this.onCancelListener = listener;
            return this;
        }

        public AlertDialog build() {
            // onCancelListener fires when the dialog is cancelled, for example by the back key,
            // not when either button is tapped.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setMessage(message)
                    .setNegativeButton(android.R.string.ok, buttonClickListener)
                    .setOnCancelListener(onCancelListener);
            if (buttonNum > 1) {
                builder.setPositiveButton(android.R.string.cancel, buttonClickListener);
            }
            AlertDialog dialog = builder.create();
            // Callers get a dialog that is already showing, unless its Activity is finishing, so
            // they can keep it to dismiss later.
            DialogUtil.showDialogSafe(dialog);
            return dialog;
        }
    }
}
