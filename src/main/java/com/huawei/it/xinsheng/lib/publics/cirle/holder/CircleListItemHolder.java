package com.huawei.it.xinsheng.lib.publics.cirle.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.it.xinsheng.lib.publics.R;

import z.td.component.holder.base.BaseHolder;
import z.td.component.manager.image.engine.ImageEngine;

/**
 * A row of a circle or account list: picture, title, summary and on the right a button (a tap
 * tells the handler, "rightButton") or an arrow.
 */
public class CircleListItemHolder extends BaseHolder<CircleListItemHolder.ICircleListItemable> {
    private ImageView ivImg;
    private TextView tvTitle;
    private TextView tvSummary;
    private TextView tvRightButton;
    private ImageView ivRightImage;

    public CircleListItemHolder(Context context) {
        super(context);
    }

    @Override
    protected View initView() {
        View view = inflate(R.layout.circle_list_item);
        ivImg = view.findViewById(R.id.iv_img);
        tvTitle = view.findViewById(R.id.tv_title);
        tvSummary = view.findViewById(R.id.tv_summary);
        tvRightButton = view.findViewById(R.id.tv_right_button);
        ivRightImage = view.findViewById(R.id.iv_right_image);
        return view;
    }

    @Override
    protected void initListener() {
        super.initListener();
        tvRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performHolderViewHandle("rightButton", v);
            }
        });
    }

    @Override
    protected void refreshView() {
        ICircleListItemable data = getData();
        ImageEngine.get().displayImage(mContext, ivImg, data.zgetImgUrl());
        data.zsetTitleStr(mContext, tvTitle);
        tvSummary.setText(data.zgetSummary());
        tvRightButton.setVisibility(data.zsetRightButtonRes(mContext, tvRightButton) ? View.VISIBLE : View.GONE);
        ivRightImage.setVisibility(data.zsetRightImagRes(mContext, ivRightImage) ? View.VISIBLE : View.GONE);
    }

    public interface ICircleListItemable {
        boolean zsetTitleStr(Context context, TextView textView);

        String zgetImgUrl();

        /** Its place in its list (position of count). */
        void setPosition7Count(int position, int count);

        String zgetSummary();

        /** Draws the right button; false hides it. */
        boolean zsetRightButtonRes(Context context, TextView textView);

        /** Draws the right image; false hides it. */
        boolean zsetRightImagRes(Context context, ImageView imageView);
    }
}
