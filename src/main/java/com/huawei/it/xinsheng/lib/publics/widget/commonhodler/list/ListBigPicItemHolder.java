/*
 * Binds an IListBigPicItemable into list_big_pic_item. The picture URL is handed to ImageEngine,
 * while title and description are written by the data itself, whose zset... methods return whether
 * their view should be visible.
 */
package com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.it.xinsheng.lib.publics.R;

import z.td.component.holder.base.BaseHolder;
import z.td.component.manager.image.engine.ImageEngine;

/** A tile of a grid: a big picture over its title and description; a tap tells the handler ("click"). */
public class ListBigPicItemHolder extends BaseHolder<ListBigPicItemHolder.IListBigPicItemable> {
    private ImageView ivImg;
    private TextView tvTitle;
    private TextView tvDesc;

    public ListBigPicItemHolder(Context context) {
        super(context);
    }

    @Override
    protected View initView() {
        View view = inflate(R.layout.list_big_pic_item);
        ivImg = view.findViewById(R.id.iv_img);
        tvTitle = view.findViewById(R.id.tv_title);
        tvDesc = view.findViewById(R.id.tv_desc);
        return view;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The listener sits on the root view, so a tap anywhere on the tile, on the picture or the
        // text, sends the same event.
        getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performHolderViewHandle("click", v);
            }
        });
    }

    @Override
    protected void refreshView() {
        IListBigPicItemable data = getData();
        ImageEngine.get().displayImage(mContext, ivImg, data.zgetImgUrl());
        // Each zset... call both fills its view and returns visibility; false gives GONE, so an
        // empty title frees its space for the description.
        tvTitle.setVisibility(data.zsetTitleStr(mContext, tvTitle) ? View.VISIBLE : View.GONE);
        tvDesc.setVisibility(data.zsetDesc(mContext, tvDesc) ? View.VISIBLE : View.GONE);
    }

    public interface IListBigPicItemable {
        boolean zsetTitleStr(Context context, TextView textView);

        boolean zsetDesc(Context context, TextView textView);

        String zgetImgUrl();
    }
}
