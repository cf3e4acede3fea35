/*
 * Shows app entries as list items with an icon, a title and an edit badge, and turns a long press
 * into a desktop shortcut dialog. onCreateViewHolder inflates the item layout given to the
 * constructor, and the holder caches its child views. onBindViewHolder styles those views from the
 * bean and the shared isAction flag, which subclasses also read for the badge.
 * InnerLongClickListener hands the bound bean to doCreateShortcut. That method asks for
 * confirmation, then either deletes the existing shortcut or loads the icon, frames it on a
 * rounded white card and creates one. The context must be an Activity because the dialogs are
 * built on it.
 */
package com.huawei.it.xinsheng.app.more.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.widget.Space;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.huawei.it.xinsheng.app.more.R;
import com.huawei.it.xinsheng.app.more.bean.AppInfoBean;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;
import com.huawei.it.xinsheng.lib.publics.publics.config.SettingInfo;
import com.huawei.it.xinsheng.lib.publics.widget.dialog.SureDialog;
import com.huawei.it.xinsheng.stub.AppConfigs;
import com.huawei.it.xinsheng.stub.appshortcut.ShortcutUtil;

import java.util.List;

import z.td.component.holder.base.BaseRecyclerViewAdapter;
import z.td.component.manager.image.engine.ImageEngine;
import z.td.component.utils.JsonUtil;
import z.td.component.utils.ResourceUtil;

public class BaseAppNavAdapter extends BaseRecyclerViewAdapter<AppInfoBean, BaseAppNavAdapter.AppNavItemViewHolder> {

    /**
     * Edit-mode flag read during binding; it toggles the spacers, the editable background and, in
     * subclasses, the edit badge.
     */
    protected boolean isAction;

    /**
     * Only stores the flag; rows already on screen change only when they are bound again.
     */
    public void setAction(boolean action) {
        isAction = action;
    }

    public BaseAppNavAdapter(Context context, List<AppInfoBean> results) {
        super(context, R.layout.more_recyclerview_item_app_nav, results);
    }

    @Override
    public AppNavItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // mLayoutResId is the item layout passed to the super constructor; it is inflated without
        // attaching so RecyclerView can add the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false);
        return new AppNavItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AppNavItemViewHolder holder, int position) {
        ImageEngine.get().displayImage(mContext, holder.iv_nav_icon, mData.get(position).getIcon());
        holder.tv_nav_title.setText(mData.get(position).getTitle());
        // Both spacers take room only in edit mode and collapse to GONE otherwise.
        holder.space_top.setVisibility(isAction ? View.VISIBLE : View.GONE);
        holder.space_bottom.setVisibility(isAction ? View.VISIBLE : View.GONE);
        // The background uses the editable selector only in edit mode and for entries with a
        // non-empty type; the text is white when day mode is off and black when it is on.
        if (!ModeInfo.isDay()) {
            holder.itemView.setBackgroundResource(isAction && !mData.get(position).isEmptyData() ? R.drawable.more_layer_item_selector_day : R.drawable.more_layer_item_selector_day_noedit);
            holder.tv_nav_title.setTextColor(ResourceUtil.getColor(R.color.common_white));
        } else {
            holder.itemView.setBackgroundResource(isAction && !mData.get(position).isEmptyData() ? R.drawable.more_layer_item_selector_day : R.drawable.more_layer_item_selector_day_noedit);
            holder.tv_nav_title.setTextColor(ResourceUtil.getColor(R.color.common_black));
        }
    }

    /**
     * Caches the child views once per inflated item so binding does no lookups; iv_nav_edit is set
     * by the subclasses' binding.
     */
    class AppNavItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_nav_title;
        ImageView iv_nav_icon;
        public ImageView iv_nav_edit;
        Space space_top, space_bottom;

        AppNavItemViewHolder(View itemView) {
            super(itemView);
            tv_nav_title = (TextView) itemView.findViewById(R.id.tv_app_nav_title);
            iv_nav_icon = (ImageView) itemView.findViewById(R.id.iv_app_nav_icon);
            iv_nav_edit = (ImageView) itemView.findViewById(R.id.iv_app_nav_edit);
            space_top = (Space) itemView.findViewById(R.id.space_top);
            space_bottom = (Space) itemView.findViewById(R.id.space_bottom);
        }
    }

    /**
     * Captures the bean at bind time; returning true consumes the long press so no normal click
     * follows it.
     */
    protected class InnerLongClickListener implements View.OnLongClickListener {

        private final AppInfoBean appInfoBean;

        public InnerLongClickListener(AppInfoBean appInfoBean) {
            this.appInfoBean = appInfoBean;
        }

        @Override
        public boolean onLongClick(View v) {
            doCreateShortcut(appInfoBean);
            return true;
        }
    }

    public void doCreateShortcut(final AppInfoBean appInfoBean) {
        // Existence is checked by title once, before the dialog opens, and that same answer picks
        // both the message and the action taken on confirmation.
        final boolean isShortcutExits = ShortcutUtil.isShortcutExits(mContext, appInfoBean.getTitle());
        // Casting mContext to Activity throws ClassCastException if the adapter was built with a
        // non-Activity context.
        new SureDialog.Builder((Activity) mContext)
                .setButtonNum(2)
                .setMessage(!isShortcutExits ? ResourceUtil.getString(R.string.more_shortcut_tip_create) : ResourceUtil.getString(R.string.more_shortcut_tip_del))
                .setButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the negative button triggers work; any other button falls through
                        // to the dismiss below.
                        switch (which) {
                            case DialogInterface.BUTTON_NEGATIVE:
                                if (isShortcutExits) {
                                    ShortcutUtil.delShortcut(mContext, appInfoBean.getTitle());
                                } else {
                                    // The icon loads asynchronously, so the shortcut is created
                                    // only when the bitmap arrives, after the confirm dialog has
                                    // already been dismissed.
                                    ImageEngine.get().displayImage(mContext, appInfoBean.getIcon(), new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                            // Worked example: if dip2px(20) returns 40 and
                                            // dip2px(10) returns 20, a 96x96 icon gives a 136x136
                                            // white card. The icon is drawn at (20, 20), leaving
                                            // 20 px on every side.
                                            int scaleWidth = resource.getWidth() + ResourceUtil.dip2px(20);//自定义的宽度
                                            int scaleHeight = resource.getHeight() + ResourceUtil.dip2px(20);//自定义的高度
                                            Bitmap bitmap = Bitmap.createBitmap(scaleWidth, scaleHeight, Bitmap.Config.ARGB_8888);
                                            Paint paint = new Paint();//画笔
                                            paint.setAntiAlias(true);// 设置画笔的锯齿效果
                                            Canvas canvas = new Canvas(bitmap);
                                            //这步是设置底层背景图
                                            paint.setColor(Color.WHITE);
                                            RectF ovalRectF = new RectF(0, 0, scaleWidth, scaleHeight);
                                            // Corners are rounded with dip2px(15) on both axes.
                                            canvas.drawRoundRect(ovalRectF, ResourceUtil.dip2px(15), ResourceUtil.dip2px(15), paint);
                                            // save and restore bracket the translate, so the
                                            // offset applies only to the icon draw.
                                            canvas.save();
                                            canvas.translate(ResourceUtil.dip2px(10), ResourceUtil.dip2px(10));//画布从10， 10开始
                                            //重新设置一个画笔
                                            paint.reset();
                                            paint.setAntiAlias(true);
                                            canvas.drawBitmap(resource, 0, 0, paint);
                                            canvas.restore();
                                            // The language flag is set on the bean before the bean
                                            // is serialized to JSON as the shortcut payload, so
                                            // the payload records the language in use at creation.
                                            appInfoBean.setIsEnglish(AppConfigs.isEnglish);
                                            ShortcutUtil.createShortcut(mContext, appInfoBean.getTitle(), bitmap, JsonUtil.toJSONString(appInfoBean));
                                            // A one-time tip follows the first shortcut created;
                                            // the flag is stored right after the dialog is built,
                                            // so later creations skip it.
                                            if (!SettingInfo.hasShowShortcutDialog()) {
                                                new SureDialog.Builder((Activity) mContext)
                                                        .setButtonNum(1)
                                                        .setMessage(ResourceUtil.getString(R.string.more_shortcut_tip_power))
                                                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                                            @Override
                                                            public void onCancel(DialogInterface dialog) {
                                                                dialog.dismiss();
                                                            }
                                                        })
                                                        .build();
                                                SettingInfo.putHasShowShortcutDialog(true);
                                            }
                                        }
                                    });
                                }
                                break;
                        }
                        // Dismissal runs for every button, including the one that started deletion
                        // or icon loading.
                        dialog.dismiss();
                    }
                })
                .build();
    }
}
