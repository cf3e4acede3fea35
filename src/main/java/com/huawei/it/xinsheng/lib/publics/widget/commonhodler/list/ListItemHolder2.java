package com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list;

import android.content.Context;
import android.view.View;

import z.td.component.holder.base.BaseHolder;

/**
 * A list row whose middle part (under the title) is another holder H, given the same data: the
 * images of a card, a vote, a pk, an activity.
 */
public class ListItemHolder2<H extends BaseHolder> extends BaseHolder<ListItemHolder2.IListItemable2> {
    private final H holder;
    private ListItemViews views;

    public ListItemHolder2(Context context, H holder) {
        super(context);
        this.holder = holder;
    }

    @Override
    protected View initView() {
        views = new ListItemViews(mContext);
        holder.addSelf2View(views.flMiddle);
        ListItemViews.show(views.flMiddle, true);
        ListItemViews.show(views.tvDesc, false);
        ListItemViews.show(views.ivImg, false);
        ListItemViews.show(views.tvImgTip, false);
        return views.root;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void refreshView() {
        views.bind(mContext, getData());
        holder.setData(getData());
    }

    /** A row with a middle part. */
    public interface IListItemable2 extends IListItemBaseable {
    }
}
