/*
 * Builds a dialog anchored at the bottom of the screen from the ShareData it is given, with two
 * tappable text rows. One row copies the share link to the clipboard and shows a toast. The other
 * sends the title and link as plain text through the system chooser. Each row dismisses the dialog
 * before it acts, and the rows are built in code by option() rather than inflated from a layout.
 */
package com.huawei.it.xinsheng.lib.publics.publics.manager.share.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.it.xinsheng.lib.publics.R;
import com.huawei.it.xinsheng.lib.publics.publics.manager.share.bean.ShareData;

import z.td.component.manager.toast.ToastEngine;
import z.td.component.utils.ClipboardUtil;
import z.td.component.utils.ResourceUtil;

/** Shares a ShareData: copies its link, or hands title and link to another app. */
public class ShareDialog extends Dialog {

    private final ShareData data;

    public ShareDialog(Context context, int themeResId, ShareData data) {
        super(context, themeResId);
        this.data = data;
        // requestWindowFeature must run before setContentView, or Android throws; here it comes
        // before the call that sets the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.addView(option(context, R.string.card_share_copy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ClipboardUtil.copy2Clipboard(getContext(), ShareDialog.this.data.getShareUrl());
                ToastEngine.$(R.string.card_share_copied);
            }
        }));
        list.addView(option(context, R.string.card_share_to, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The text extra is the title, a newline, then the link; a null title would appear
                // as the literal text "null" through string concatenation.
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_SUBJECT, ShareDialog.this.data.getShareTitle())
                        .putExtra(Intent.EXTRA_TEXT, ShareDialog.this.data.getShareTitle() + "\n" + ShareDialog.this.data.getShareUrl());
                // createChooser makes the system offer its target list every time, with the share
                // title as the chooser's heading.
                getContext().startActivity(Intent.createChooser(send, ShareDialog.this.data.getShareTitle()));
            }
        }));
        setContentView(list);
        Window window = getWindow();
        // The window is checked for null before its gravity is set; setting gravity is what makes
        // the dialog sit at the bottom.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
    }

    private static TextView option(Context context, int name, View.OnClickListener listener) {
        TextView view = new TextView(context);
        view.setText(name);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // pad comes from ResourceUtil.dip2px(14), and the sides get twice it: with a pad of 28 the
        // row has 56 on the left and right and 28 on the top and bottom.
        int pad = ResourceUtil.dip2px(14);
        view.setPadding(pad * 2, pad, pad * 2, pad);
        view.setOnClickListener(listener);
        return view;
    }
}
