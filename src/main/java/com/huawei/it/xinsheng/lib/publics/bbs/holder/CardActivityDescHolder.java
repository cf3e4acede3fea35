/*
 * Shows an activity card's entries and end time on a single text line, read through
 * ICardActivityDescHolderAble.
 */
package com.huawei.it.xinsheng.lib.publics.bbs.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.it.xinsheng.lib.publics.R;

import z.td.component.holder.base.BaseHolder;

/** The activity part of an activity card's row: its entries and its end. */
public class CardActivityDescHolder extends BaseHolder<CardActivityDescHolder.ICardActivityDescHolderAble> {
    private TextView textView;

    public CardActivityDescHolder(Context context) {
        super(context);
    }

    @Override
    protected View initView() {
        // The layout's root is the TextView itself, which allows the cast.
        textView = (TextView) inflate(R.layout.list_card_desc_text);
        return textView;
    }

    @Override
    protected void refreshView() {
        // Four spaces separate the entries text from the end-time text.
        textView.setText(getData().zgetActivityCardDesc() + "    " + getData().zgetActivityCardTime());
    }

    public interface ICardActivityDescHolderAble {
        String zgetActivityCardDesc();

        String zgetActivityCardTime();
    }
}
