package com.huawei.it.xinsheng.lib.publics.widget.dialog;

import android.app.ProgressDialog;
import android.content.Context;

import com.huawei.it.xinsheng.lib.publics.R;

/** A "please wait" dialog with a running progress indicator, spinner or bar by its style. */
public class UploadProgressDialog extends ProgressDialog {

    public UploadProgressDialog(Context context, int style) {
        super(context);
        setProgressStyle(style);
        setIndeterminate(true);
        setCancelable(false);
        setMessage(context.getString(R.string.xs_dialog_wait));
    }
}
