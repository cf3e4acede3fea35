/*
 * Draws the pk strip of a pk card. initView caches the two labels and the two bar views, and
 * refreshView reads ICardPKDescHolderAble, which AdvForumResult implements, to fill the labels and
 * weight the bars by their shares.
 */
package com.huawei.it.xinsheng.lib.publics.bbs.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.it.xinsheng.lib.publics.R;

import z.td.component.holder.base.BaseHolder;

/** The pk part of a pk card's row: both opinions with their counts and a bar of their shares. */
public class CardPKDescHolder extends BaseHolder<CardPKDescHolder.ICardPKDescHolderAble> {
    private TextView tvYes;
    private TextView tvNo;
    private View vYes;
    private View vNo;

    public CardPKDescHolder(Context context) {
        super(context);
    }

    @Override
    protected View initView() {
        View view = inflate(R.layout.list_card_pk_desc);
        tvYes = view.findViewById(R.id.tv_yes);
        tvNo = view.findViewById(R.id.tv_no);
        vYes = view.findViewById(R.id.v_yes);
        vNo = view.findViewById(R.id.v_no);
        return view;
    }

    @Override
    protected void refreshView() {
        ICardPKDescHolderAble data = getData();
        // The yes label puts the opinion before its count, while the no label puts the count
        // first.
        tvYes.setText(data.getYesOpinion() + " " + data.getYesCount());
        tvNo.setText(data.getNoCount() + " " + data.getNoOpinion());
        ((LinearLayout.LayoutParams) vYes.getLayoutParams()).weight = Math.max(1f, data.getYesPercent());
        ((LinearLayout.LayoutParams) vNo.getLayoutParams()).weight = Math.max(1f, data.getNoPercent());
        // The weights set above use each share with a floor of 1: shares of 70 and 30 split the
        // bar 70:30, and 0 and 100 split it 1:100, so an empty side still shows a sliver.
        // requestLayout makes the changed params take effect.
        vYes.requestLayout();
    }

    /**
     * Supplies the counts as display strings and the shares as floats that serve directly as
     * layout weights.
     */
    public interface ICardPKDescHolderAble {
        String getYesCount();

        String getNoCount();

        float getYesPercent();

        float getNoPercent();

        String getYesOpinion();

        String getNoOpinion();
    }
}
