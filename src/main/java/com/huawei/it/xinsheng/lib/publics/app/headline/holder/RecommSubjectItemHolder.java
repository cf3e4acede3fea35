/*
 * Binds one recommended subject row: initView inflates the layout and caches its views, and
 * refreshView fills them from the wrapped subject. Callers choose the divider's indent through
 * setLineMatchParentWidth, and the wrapper's showLine decides whether the divider appears at all.
 */
package com.huawei.it.xinsheng.lib.publics.app.headline.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.it.xinsheng.lib.publics.R;
import com.huawei.it.xinsheng.lib.publics.app.headline.bean.RecommSubjectItemBean;

import z.td.component.holder.base.BaseHolder;
import z.td.component.manager.image.engine.ImageEngine;
import z.td.component.utils.ResourceUtil;

/** A recommended subject: picture, #name#, description and card count, over a line. */
public class RecommSubjectItemHolder extends BaseHolder<RecommSubjectItemBean.RecommSubjectItemBeanWapper> {
    private ImageView ivImg;
    private TextView tvName;
    private TextView tvDesc;
    private TextView tvCount;
    private View line;
    /**
     * False by default, so the divider starts 72dp in, under the text rather than under the
     * picture.
     */
    private boolean lineMatchParentWidth;

    public RecommSubjectItemHolder(Context context) {
        super(context);
    }

    /** true: the line spans the whole width, else it starts under the text. */
    public void setLineMatchParentWidth(boolean lineMatchParentWidth) {
        this.lineMatchParentWidth = lineMatchParentWidth;
    }

    /**
     * refreshView writes into the fields cached here, so this must run before any refresh.
     */
    @Override
    protected View initView() {
        View view = inflate(R.layout.recomm_subject_item);
        ivImg = view.findViewById(R.id.iv_img);
        tvName = view.findViewById(R.id.tv_title);
        tvDesc = view.findViewById(R.id.tv_desc);
        tvCount = view.findViewById(R.id.tv_count);
        line = view.findViewById(R.id.v_line);
        return view;
    }

    @Override
    protected void refreshView() {
        RecommSubjectItemBean item = getData().getItem();
        ImageEngine.get().displayImage(mContext, ivImg, item.img);
        // The name is wrapped in hashes to read as a topic tag, for example "#travel#".
        tvName.setText("#" + item.name + "#");
        tvDesc.setText(item.description);
        // The count is passed as the format argument of the thread-count string resource.
        tvCount.setText(ResourceUtil.getString(R.string.subject_thread_count, item.threadCount));
        // The divider is set visible or gone on every refresh because the row may be reused.
        line.setVisibility(getData().isShowLine() ? View.VISIBLE : View.GONE);
        ((ViewGroup.MarginLayoutParams) line.getLayoutParams()).leftMargin = lineMatchParentWidth ? 0 : ResourceUtil.dip2px(72);
    }
}
