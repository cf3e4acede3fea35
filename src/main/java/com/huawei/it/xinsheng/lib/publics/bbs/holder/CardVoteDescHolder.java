/*
 * Shows a vote card's vote count in a single text row. initView inflates a layout whose root is
 * itself the TextView, and refreshView fills that row from the bound data's zgetVoteCardCount
 * through the card_vote_count format string.
 */
package com.huawei.it.xinsheng.lib.publics.bbs.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.it.xinsheng.lib.publics.R;

import z.td.component.holder.base.BaseHolder;
import z.td.component.utils.ResourceUtil;

/** The vote part of a vote card's row: how many voted. */
public class CardVoteDescHolder extends BaseHolder<CardVoteDescHolder.ICardVoteDescHolderAble> {
    private TextView textView;

    public CardVoteDescHolder(Context context) {
        super(context);
    }

    @Override
    protected View initView() {
        // The cast requires the layout's root view to be a TextView, and that same view is both
        // kept and returned as the row.
        textView = (TextView) inflate(R.layout.list_card_desc_text);
        return textView;
    }

    @Override
    protected void refreshView() {
        textView.setText(ResourceUtil.getString(R.string.card_vote_count, getData().zgetVoteCardCount()));
    }

    public interface ICardVoteDescHolderAble {
        String zgetVoteCardCount();
    }
}
