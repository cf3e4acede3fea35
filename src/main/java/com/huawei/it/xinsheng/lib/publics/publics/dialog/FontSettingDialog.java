/*
 * Builds a single-choice dialog of text sizes from the card_font_sizes string array, once, in its
 * constructor. The row checked is read from FontMode.getFontSize() only at that moment. Tapping a
 * row closes the dialog and passes the row's index to FontMode.notify, and show() only displays
 * the dialog already built.
 */
package com.huawei.it.xinsheng.lib.publics.publics.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.huawei.it.xinsheng.lib.publics.R;
import com.huawei.it.xinsheng.lib.publics.publics.config.FontMode;

import z.td.component.utils.ResourceUtil;

/** Chooses the text size of cards (FontMode); the choice is told to the open pages. */
public class FontSettingDialog {

    private final AlertDialog dialog;

    public FontSettingDialog(Context context) {
        dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.card_menu_font)
                .setSingleChoiceItems(ResourceUtil.getStringArray(R.array.card_font_sizes), FontMode.getFontSize(),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int which) {
                                d.dismiss();
                                // which is the tapped row's index, the same numbering that
                                // getFontSize() supplies as the checked item.
                                FontMode.notify(which);
                            }
                        })
                .create();
    }

    public void show() {
        dialog.show();
    }
}
