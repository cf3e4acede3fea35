/*
 * Binds a FindCardTitleBean to a title row whose description and arrow act as one click target.
 * refreshView writes the title and the left drawable, and it shows the description and arrow only
 * when the description is non-empty. Both of those views report clicks under the tag "click" to
 * whatever handler the owning holder has set.
 */
package com.huawei.it.xinsheng.app.more.find.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.more.R;
import com.huawei.it.xinsheng.app.more.find.bean.FindCardTitleBean;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;

import z.td.component.holder.base.BaseHolder;

public class FindCardTitleHolder extends BaseHolder<FindCardTitleBean> {
    private TextView tv_title;
    private TextView tv_desc;
    private View iv_arrow;

    public FindCardTitleHolder(Context mContext) {
        super(mContext);
    }

    @Override
    protected void refreshView() {
        FindCardTitleBean data = getData();
        tv_title.setText(data.getTitle());
        // An empty description keeps its space reserved (INVISIBLE) but removes the arrow entirely
        // (GONE), and views that are not visible receive no taps.
        if (TextUtils.isEmpty(data.getDesc())) {
            tv_desc.setVisibility(View.INVISIBLE);
            iv_arrow.setVisibility(View.GONE);
        } else {
            tv_desc.setText(data.getDesc());
            tv_desc.setVisibility(View.VISIBLE);
            iv_arrow.setVisibility(View.VISIBLE);
        }
        tv_title.setCompoundDrawablesWithIntrinsicBounds(data.getDrawResId(), 0, 0, 0);
    }

    @Override
    protected View initView() {
        // The day or night layout is chosen once at inflation, so a later mode change is not
        // picked up by refreshView.
        View view = inflate(ModeInfo.isDay() ? R.layout.holder_find_card_title:R.layout.holder_find_card_title_night);
        tv_title = view.findViewById(R.id.tv_title);
        tv_desc = view.findViewById(R.id.tv_desc);
        iv_arrow = view.findViewById(R.id.iv_arrow);
        return view;
    }

    @Override
    protected void initListener() {
        super.initListener();
        tv_desc.setOnClickListener(v -> performHolderViewHandle("click", tv_desc));
        iv_arrow.setOnClickListener(v -> performHolderViewHandle("click", iv_arrow));
    }
}
