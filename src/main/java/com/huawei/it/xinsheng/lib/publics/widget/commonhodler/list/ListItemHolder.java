package com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import z.td.component.holder.base.BaseHolder;
import z.td.component.manager.image.engine.ImageEngine;

/** A list row: author, title, description and info, with a small image on the right. */
public class ListItemHolder extends BaseHolder<ListItemHolder.IListItemable> {
    private ListItemViews views;

    public ListItemHolder(Context context) {
        super(context);
    }

    @Override
    protected View initView() {
        views = new ListItemViews(mContext);
        return views.root;
    }

    @Override
    protected void refreshView() {
        IListItemable data = getData();
        views.bind(mContext, data);
        ListItemViews.show(views.tvDesc, data.zsetDescStr(mContext, views.tvDesc));
        String img = data.zgetImgUrl();
        ListItemViews.show(views.ivImg, !TextUtils.isEmpty(img));
        if (!TextUtils.isEmpty(img)) {
            ImageEngine.get().displayImage(mContext, views.ivImg, img);
        }
        ListItemViews.show(views.tvImgTip, data.zgetImgBottomRightRes(mContext, views.ivImg, views.tvImgTip));
    }

    /** A row with a description and a small image. */
    public interface IListItemable extends IListItemBaseable {
        boolean zsetDescStr(Context context, TextView textView);

        String zgetImgUrl();

        /** Draws a mark at the image's lower right (a duration, a count). */
        boolean zgetImgBottomRightRes(Context context, ImageView imageView, TextView textView);
    }
}
