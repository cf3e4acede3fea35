/*
 * Handles only the context-menu paste itself. It takes the first clip item as text, strips every
 * whitespace character from it and puts the rest over the current selection. Any other menu item,
 * or a missing or empty clip, goes to EditText as usual.
 */
package com.huawei.it.xinsheng.lib.publics.widget.progressedittext;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** An EditText that drops the white space of what is pasted into it. */
public class CopyNoSpaceEditText extends EditText {

    public CopyNoSpaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
        if (id != android.R.id.paste || clip == null || clip.getItemCount() == 0) {
            return super.onTextContextMenuItem(id);
        }
        String text = clip.getItemAt(0).coerceToText(getContext()).toString().replaceAll("\\s", "");
        // Without a selection the ends read -1, so both are clamped to 0. Taking the min and max
        // then handles a selection made backwards.
        int start = Math.max(0, getSelectionStart());
        int end = Math.max(0, getSelectionEnd());
        getText().replace(Math.min(start, end), Math.max(start, end), text);
        return true;
    }
}
