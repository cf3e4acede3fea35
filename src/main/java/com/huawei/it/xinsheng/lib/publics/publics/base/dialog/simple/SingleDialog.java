/*
 * Builds its rows afresh on each show from the options array, so option and row-height setters
 * take effect at the next show. Each setter returns the dialog so calls can be chained. A row tap
 * first closes the dialog and then, if a listener is set, passes it the row's index and text.
 */
package com.huawei.it.xinsheng.lib.publics.publics.base.dialog.simple;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A list of options, one per row; a tap reports the option's position and text and closes. */
public class SingleDialog extends Dialog {
    private final LinearLayout list;
    /**
     * Starts empty, so a dialog shown before setOptions has no rows.
     */
    private String[] options = new String[0];
    private int customHeight;
    private OnSelectListener onSelectListener;

    public SingleDialog(Context context) {
        super(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        setContentView(list);
    }

    public SingleDialog setOptions(int[] optionIds) {
        // Replaces the options; each id is resolved to its string at this call, not at show.
        options = new String[optionIds.length];
        for (int i = 0; i < optionIds.length; i++) {
            options[i] = getContext().getString(optionIds[i]);
        }
        return this;
    }

    public SingleDialog setOptionsX(int[] optionIds) {
        return setOptions(optionIds);
    }

    /** With false the rows are transparent over the window instead of white. */
    public SingleDialog setIsBackground(boolean isBackground) {
        list.setBackgroundColor(isBackground ? Color.WHITE : Color.TRANSPARENT);
        return this;
    }

    /** The height of each row in pixels. */
    public SingleDialog setCustomHeight(int customHeight) {
        this.customHeight = customHeight;
        return this;
    }

    public SingleDialog setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
        return this;
    }

    @Override
    public void show() {
        // Clears the rows of the previous show so they are not added twice.
        list.removeAllViews();
        for (int i = 0; i < options.length; i++) {
            // A final copy of the index for the click handler to capture; for example, the third
            // row reports 2.
            final int pos = i;
            TextView row = new TextView(getContext());
            row.setText(options[i]);
            row.setGravity(Gravity.CENTER);
            row.setTextSize(16);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (onSelectListener != null) {
                        onSelectListener.onSelect(pos, options[pos]);
                    }
                }
            });
            // A positive customHeight fixes every row's height in pixels; zero or less lets each
            // row wrap its text.
            list.addView(row, new LinearLayout.LayoutParams(-1, customHeight > 0 ? customHeight : -2));
        }
        super.show();
    }

    public interface OnSelectListener {
        void onSelect(int pos, String value);
    }
}
