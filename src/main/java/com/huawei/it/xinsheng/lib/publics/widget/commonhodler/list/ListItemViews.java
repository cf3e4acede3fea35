/*
 * Holds every view of a list_item row and fills the parts that all row kinds share from an
 * IListItemBaseable. ListItemHolder and ListItemHolder2 each create one, call bind on every
 * refresh, and then set their own parts (a description and image, or a middle holder) with the
 * same show helper. The info line is a nested SimpleInfoHodler placed inside fl_simple_info.
 */
package com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.it.xinsheng.lib.publics.R;
import com.huawei.it.xinsheng.lib.publics.publics.config.FontMode;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.SimpleInfoHodler;

import z.td.component.manager.image.engine.ImageEngine;

/** The views of a list row (layout list_item) and the drawing of the parts all rows have. */
final class ListItemViews {
    final View root;
    final ImageView ivFace;
    final TextView tvAuthor;
    final TextView tvTime;
    final ImageView ivVoice;
    final TextView tvTitle;
    final TextView tvDesc;
    final ViewGroup flMiddle;
    final TextView tvInfo;
    final SimpleInfoHodler simpleInfo;
    final ImageView ivImg;
    final TextView tvImgTip;
    final ImageView ivSuperscript;
    final ImageView ivArrow;
    final View line;

    ListItemViews(Context context) {
        root = View.inflate(context, R.layout.list_item, null);
        ivFace = root.findViewById(R.id.iv_face);
        tvAuthor = root.findViewById(R.id.tv_author);
        tvTime = root.findViewById(R.id.tv_time);
        ivVoice = root.findViewById(R.id.iv_voice);
        tvTitle = root.findViewById(R.id.tv_title);
        tvDesc = root.findViewById(R.id.tv_desc);
        flMiddle = root.findViewById(R.id.fl_middle);
        tvInfo = root.findViewById(R.id.tv_info);
        // SimpleInfoHodler inflates its own view, which is added into fl_simple_info; bind only
        // hands it data.
        simpleInfo = new SimpleInfoHodler(context);
        simpleInfo.addSelf2View((ViewGroup) root.findViewById(R.id.fl_simple_info));
        ivImg = root.findViewById(R.id.iv_img);
        tvImgTip = root.findViewById(R.id.tv_img_tip);
        ivSuperscript = root.findViewById(R.id.iv_superscript);
        ivArrow = root.findViewById(R.id.iv_arrow);
        line = root.findViewById(R.id.v_line);
    }

    void bind(Context context, IListItemBaseable data) {
        String face = data.zgetFaceurl();
        // The avatar shows only when the data allows it and the URL is non-empty; otherwise it is
        // GONE and no image load starts.
        boolean showFace = data.isShowFaceIcon() && !TextUtils.isEmpty(face);
        show(ivFace, showFace);
        if (showFace) {
            ImageEngine.get().displayImage(context, ivFace, face);
        }
        // ivFace is passed as well, so the author-name call can also act on the avatar after it
        // was set above.
        show(tvAuthor, data.zsetAuthorName(context, tvAuthor, ivFace));
        setText(tvTime, data.zgetTime());
        show(ivVoice, !TextUtils.isEmpty(data.zgetVoiceUrl()));
        show(tvTitle, data.zsetTitleStr(context, tvTitle));
        // The title size is read from the global font mode on every bind, so a font change takes
        // effect at the next refresh.
        tvTitle.setTextSize(FontMode.getFontMode().getListFontSize());
        show(tvInfo, data.zgetInfo(context, tvInfo));
        simpleInfo.setData(data.getSimpleInfoDatas());
        show(ivSuperscript, data.zsetSuperscriptData(context, data, ivSuperscript));
        // Setting the default here on every bind where the data declines keeps the background
        // matched to the current ModeInfo.
        if (!data.zsetRootViewStyle(context, data, root)) {
            root.setBackgroundResource(ModeInfo.isDay() ? R.color.list_item_bg_day : R.color.list_item_bg_night);
        }
        show(ivArrow, data.isShowArrow());
        show(line, !data.isCloseLine());
    }

    static void setText(TextView view, String text) {
        view.setText(text);
        show(view, !TextUtils.isEmpty(text));
    }

    /**
     * Uses GONE rather than INVISIBLE, so hidden parts take no space in the row.
     */
    static void show(View view, boolean show) {
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
