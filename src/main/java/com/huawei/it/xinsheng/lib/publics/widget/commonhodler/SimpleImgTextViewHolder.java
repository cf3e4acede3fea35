package com.huawei.it.xinsheng.lib.publics.widget.commonhodler;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.it.xinsheng.lib.publics.R;

import z.td.component.holder.base.BaseHolder;

/** A title row of a list: an icon before the text and one (if any) after it. */
public class SimpleImgTextViewHolder extends BaseHolder<SimpleImgTextViewHolder.ISimpleImgTextViewItemBean> {
    private TextView textView;

    public SimpleImgTextViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View initView() {
        textView = (TextView) inflate(R.layout.simple_img_text);
        return textView;
    }

    @Override
    protected void refreshView() {
        textView.setText(getData().text);
        textView.setCompoundDrawablesWithIntrinsicBounds(getData().leftIcon, 0, getData().rightIcon, 0);
    }

    /** The row's text with its left and right icons (0 for none). */
    public static class ISimpleImgTextViewItemBean {
        final String text;
        final int leftIcon;
        final int rightIcon;

        public ISimpleImgTextViewItemBean(String text, int leftIcon, int rightIcon) {
            this.text = text;
            this.leftIcon = leftIcon;
            this.rightIcon = rightIcon;
        }
    }
}
