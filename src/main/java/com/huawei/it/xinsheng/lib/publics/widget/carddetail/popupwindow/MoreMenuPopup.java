/*
 * Builds a card's more menu as a title-less dialog in code, pinned to the bottom of the screen at
 * full width and wrap-content height. The first row holds the text sizes from the card_font_sizes
 * array, spread evenly. The entry whose index equals FontMode.getFontSize() is highlighted.
 * Tapping a size or an enabled item closes the dialog first, then calls back.
 */
package com.huawei.it.xinsheng.lib.publics.widget.carddetail.popupwindow;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.huawei.it.xinsheng.lib.publics.R;
import com.huawei.it.xinsheng.lib.publics.publics.config.FontMode;
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.interfaces.ICardMenuItem;

import java.util.List;

import z.td.component.utils.ResourceUtil;

/**
 * A card's more menu from the bottom of the screen: a row of text sizes (the current one marked)
 * and the items; a tap runs it and closes the menu (a disabled item is grey and does nothing).
 */
public final class MoreMenuPopup {

    /**
     * The position is the index into card_font_sizes, and it is compared with
     * FontMode.getFontSize().
     */
    public interface OnMenuClickListener {
        /** A text size of the row was chosen (its position, the size). */
        void onChangeFontSizeClick(int position);
    }

    private MoreMenuPopup() {
    }

    public static Dialog show(Context context, List<? extends ICardMenuItem> items, final OnMenuClickListener listener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        LinearLayout sizes = new LinearLayout(context);
        String[] names = ResourceUtil.getStringArray(R.array.card_font_sizes);
        for (int i = 0; i < names.length; i++) {
            // Captured as a final copy so each click listener reports its own index rather than
            // the loop variable.
            final int position = i;
            TextView size = text(context, names[i], true);
            size.setGravity(Gravity.CENTER);
            if (i == FontMode.getFontSize()) {
                size.setTextColor(Color.parseColor("#FF8833"));
            }
            size.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Called with no null check, so show needs a non-null listener whenever the
                    // array has entries.
                    listener.onChangeFontSizeClick(position);
                }
            });
            // Width 0 with weight 1 gives each size an equal share of the row: with four sizes,
            // each gets a quarter.
            sizes.addView(size, new LinearLayout.LayoutParams(0, -2, 1));
        }
        list.addView(sizes);
        for (final ICardMenuItem item : items) {
            TextView view = text(context, item.getName(), item.isEnable());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Enablement is checked again at click time, not only at build time, so a grey
                    // item leaves the dialog open.
                    if (item.isEnable()) {
                        dialog.dismiss();
                        item.onClick();
                    }
                }
            });
            list.addView(view);
        }
        // A scroll view wraps the list so a long item list can still be reached in the
        // bottom-anchored window.
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        dialog.setContentView(scroll);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
        return dialog;
    }

    private static TextView text(Context context, String name, boolean enable) {
        TextView view = new TextView(context);
        view.setText(name);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Each entry gets 12dp of vertical padding and 24dp of horizontal padding; the colour
        // shows whether it is enabled.
        int pad = ResourceUtil.dip2px(12);
        view.setPadding(pad * 2, pad, pad * 2, pad);
        view.setTextColor(Color.parseColor(enable ? "#222222" : "#AAAAAA"));
        return view;
    }
}
