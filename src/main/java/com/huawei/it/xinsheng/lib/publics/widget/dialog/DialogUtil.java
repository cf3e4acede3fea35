/*
 * Dialog helpers: one creates an UploadProgressDialog, the other shows a dialog only when the
 * Activity behind its context is not finishing.
 */
package com.huawei.it.xinsheng.lib.publics.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

public class DialogUtil {

    /** style: ProgressDialog.STYLE_SPINNER (0) or STYLE_HORIZONTAL (1). */
    public static UploadProgressDialog createProgressDialog(Context context, int style) {
        return new UploadProgressDialog(context, style);
    }

    /** Shows the dialog unless its Activity is finishing. */
    public static void showDialogSafe(Dialog dialog) {
        Context context = dialog.getContext();
        // Unwraps ContextWrapper layers until it reaches an Activity or a plain context; a context
        // with no Activity behind it still shows the dialog.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            dialog.show();
        }
    }
}
