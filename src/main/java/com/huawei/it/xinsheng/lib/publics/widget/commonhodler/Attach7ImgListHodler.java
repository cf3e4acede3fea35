/*
 * Shows up to three images of an IAttachListable in a fixed row of ImageViews, loaded through
 * ImageEngine, with an optional info line under them. initView ties each slot's tap to the
 * listener with the slot index and the data bound at tap time. refreshView picks the URL source,
 * decides how many slots show and hides the whole row when none do.
 */
package com.huawei.it.xinsheng.lib.publics.widget.commonhodler;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.it.xinsheng.lib.publics.R;
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.bean.ImageBean;

import java.util.List;

import z.td.component.holder.base.BaseHolder;
import z.td.component.manager.image.engine.ImageEngine;

/**
 * The images of a row in a line of three (an advertisement: its first image alone) with a line of
 * text under them; a tapped image goes to the Attach7ImgListener with its index.
 */
public class Attach7ImgListHodler extends BaseHolder<IAttachListable> {
    /**
     * Three slots, matched by index to the first three children of ll_images; URLs past the third
     * are never displayed.
     */
    private final ImageView[] images = new ImageView[3];
    private TextView tvInfo;
    private Attach7ImgListener listener;

    public Attach7ImgListHodler(Context context) {
        super(context);
    }

    public void setAttach7ImgListener(Attach7ImgListener listener) {
        this.listener = listener;
    }

    @Override
    protected View initView() {
        View view = inflate(R.layout.attach_img_list);
        ViewGroup row = view.findViewById(R.id.ll_images);
        for (int i = 0; i < images.length; i++) {
            // The index is copied into a final local so each listener keeps its own slot number.
            final int index = i;
            images[i] = (ImageView) row.getChildAt(i);
            images[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // getData() is read when the tap happens, so the listener gets whatever
                        // data is bound at that moment.
                        listener.onAttach7ImgItemClick(v, index, getData());
                    }
                }
            });
        }
        tvInfo = view.findViewById(R.id.tv_info);
        return view;
    }

    @Override
    protected void refreshView() {
        IAttachListable data = getData();
        List<ImageBean> imageBeans = data.zgetAttachImageList();
        String[] urls = data.zgetImageUrlList();
        // A non-null bean list takes the place of zgetImageUrlList(): for example, two beans
        // replace a five-URL array, leaving two URLs.
        if (imageBeans != null) {
            urls = new String[imageBeans.size()];
            for (int i = 0; i < urls.length; i++) {
                urls[i] = imageBeans.get(i).url;
            }
        }
        // count is 0 with no URLs or show type 0, at most 1 for an ad, else all URLs; for example,
        // two URLs and no ad give count 2, so slot 2 is hidden.
        int count = urls == null || data.zgetShowType() == 0 ? 0 : data.isAdsTypeImage() ? Math.min(1, urls.length) : urls.length;
        getRootView().setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        for (int i = 0; i < images.length; i++) {
            boolean shown = i < count;
            // Hidden non-ad slots stay INVISIBLE and keep their place in the row; for an ad they
            // are GONE and free that space.
            images[i].setVisibility(shown ? View.VISIBLE : data.isAdsTypeImage() ? View.GONE : View.INVISIBLE);
            if (shown) {
                ImageEngine.get().displayImage(mContext, images[i], urls[i]);
            }
        }
        String info = data.zgetAttachInfoText();
        tvInfo.setText(info);
        tvInfo.setVisibility(TextUtils.isEmpty(info) ? View.GONE : View.VISIBLE);
    }

    public interface Attach7ImgListener {
        void onAttach7ImgItemClick(View view, int index, IAttachListable data);
    }
}
