/*
 * Base grid adapter for app navigation entries: it binds each entry's icon and title, and switches
 * spacers and background with the shared isAction edit flag. Subclasses call the base binding
 * first and then set the edit badge. Long presses route to doCreateShortcut, which asks the user
 * whether to add or remove a home-screen shortcut. When a shortcut is to be created, the icon is
 * loaded asynchronously, padded onto a white rounded tile, and passed to ShortcutUtil together
 * with the entry serialised to JSON.
 */
package com.huawei.it.xinsheng.app.more.subapp.adapter;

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
     * Edit-mode flag read on every bind. setAction only stores it, so visible cells change only
     * after the owner rebinds them with notifyDataSetChanged.
     */
    protected boolean isAction;

    public void setAction(boolean action) {
        isAction = action;
    }

    public BaseAppNavAdapter(Context context, List<AppInfoBean> results) {
        super(context, 2047017213, results);
    }

    @Override
    public AppNavItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //找到布局文件
        View itemView = LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false);
        //适配器的ViewHolder
        return new AppNavItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AppNavItemViewHolder holder, int position) {
        ImageEngine.get().displayImage(mContext, holder.iv_nav_icon, mData.get(position).getIcon());
        holder.tv_nav_title.setText(mData.get(position).getTitle());

        // Both spacers appear only in edit mode, so cells grow taller while editing and shrink
        // back afterwards.
        holder.space_top.setVisibility(isAction ? View.VISIBLE : View.GONE);
        holder.space_bottom.setVisibility(isAction ? View.VISIBLE : View.GONE);

        // Both modes pick the background the same way: one resource for real (non-empty) entries
        // in edit mode, another otherwise. Only the title colour depends on day or night.
        if (!ModeInfo.isDay()) {
            holder.itemView.setBackgroundResource(isAction && !mData.get(position).isEmptyData() ? 2046951458 : 2046952707);
            holder.tv_nav_title.setTextColor(ResourceUtil.getColor(2047344701));
        } else {
            holder.itemView.setBackgroundResource(isAction && !mData.get(position).isEmptyData() ? 2046951458 : 2046952707);
            holder.tv_nav_title.setTextColor(ResourceUtil.getColor(2047344696));
        }
    }

    /**
     * Caches the child views of one grid cell, looked up once when the cell is inflated so that
     * binding avoids repeated findViewById calls.
     */
    class AppNavItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_nav_title;
        ImageView iv_nav_icon;
        public ImageView iv_nav_edit;

        Space space_top;
        Space space_bottom;
        AppNavItemViewHolder(View itemView) {
            super(itemView);
            this.tv_nav_title = (TextView)itemView.findViewById(R.id.tv_nav_title);
            this.iv_nav_icon= (ImageView)itemView.findViewById(R.id.iv_nav_icon);
            this.iv_nav_edit= (ImageView)itemView.findViewById(R.id.iv_nav_edit);
            this.space_top = (Space) itemView.findViewById(R.id.space_top);
            this.space_bottom = (Space) itemView.findViewById(R.id.space_bottom);
        }
    }

    /**
     * 长按时弹窗
     */
    protected class InnerLongClickListener implements View.OnLongClickListener {

        /**
         * Entry captured when the listener is built; the listener keeps acting on this bean even
         * if the list changes later.
         */
        private final AppInfoBean appInfoBean;

        public InnerLongClickListener(AppInfoBean appInfoBean) {
            this.appInfoBean = appInfoBean;
        }

        @Override
        public boolean onLongClick(View v) {
            doCreateShortcut(appInfoBean);
            // Returning true consumes the long press, so no click is fired for the same gesture.
            return true;
        }
    }

    /**
     * 弹窗提示创建或删除应用的桌面快捷方式
     */
    public void doCreateShortcut(AppInfoBean appInfoBean) {
        // Existence is checked once, by title, before the dialog opens, so the dialog text and the
        // action taken on the button both rest on this one snapshot.
        final boolean isShortcutExits = ShortcutUtil.isShortcutExits(mContext, appInfoBean.getTitle());
        // mContext must be an Activity here, or the cast throws ClassCastException.
        new SureDialog.Builder((Activity)mContext)
                .setButtonNum(2)
                .setMessage(!isShortcutExits ? ResourceUtil.getString(R.string.more_shortcut_tip_create) : ResourceUtil.getString(R.string.more_shortcut_tip_del))
                .setButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            // Only the negative button acts: it deletes the shortcut if one with
                            // this title exists, else builds one. The positive button only reaches
                            // the dismiss below.
                            case DialogInterface.BUTTON_NEGATIVE:
                                if (isShortcutExits) {
                                    ShortcutUtil.delShortcut(mContext, appInfoBean.getTitle());
                                } else {
                                    // The icon loads asynchronously, so the shortcut is created in
                                    // onResourceReady, after the prompt has already been
                                    // dismissed.
                                    ImageEngine.get().displayImage(mContext, appInfoBean.getIcon(), new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {
                                            // The tile is 20dp larger than the bitmap in each
                                            // dimension, leaving a 10dp margin on every side once
                                            // the icon is drawn at a 10dp offset. For example, a
                                            // 96x96 px icon at density 2 gives a 136x136 px tile.
                                            int newwidth = bitmap.getWidth() + ResourceUtil.dip2px(20);
                                            int newheight = bitmap.getHeight() + ResourceUtil.dip2px(20);

                                            Bitmap newb = Bitmap.createBitmap(newwidth, newheight, Bitmap.Config.ARGB_8888);
                                            Paint paint = new Paint();
                                            paint.setAntiAlias(true);
                                            Canvas cv = new Canvas(newb);

                                            paint.setColor(Color.WHITE);
                                            // The white rounded background with 15dp corner radii
                                            // fills the whole tile first, so the icon is painted
                                            // over it.
                                            cv.drawRoundRect(new RectF(0, 0, newwidth, newheight), ResourceUtil.dip2px(15), ResourceUtil.dip2px(15), paint);

                                            // save, translate and restore shift the origin only
                                            // while the icon is drawn, placing its top-left corner
                                            // at (10dp, 10dp).
                                            cv.save();
                                            cv.translate(ResourceUtil.dip2px(10), ResourceUtil.dip2px(10));

                                            // reset drops the white fill settings used for the
                                            // background before the icon is drawn.
                                            paint.reset();
                                            paint.setAntiAlias(true);
                                            cv.drawBitmap(bitmap, 0, 0, paint);

                                            cv.restore();

                                            // The current language flag is set on the bean before
                                            // serialisation, so the JSON stored with the shortcut
                                            // carries it.
                                            appInfoBean.setIsEnglish(AppConfigs.isEnglish);
                                            ShortcutUtil.createShortcut(mContext, appInfoBean.getTitle(), newb, JsonUtil.toJSONString(appInfoBean));

                                            // The one-time notice appears only while the setting
                                            // is unset. It is marked as shown right after it is
                                            // built, so only the first shortcut created here
                                            // triggers it.
                                            if (!SettingInfo.hasShowShortcutDialog()) {
                                                new SureDialog.Builder((Activity)mContext).setButtonNum(1)
                                                        .setMessage(ResourceUtil.getString(R.string.more_shortcut_tip_power))
                                                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                                            @Override
                                                            public void onCancel(DialogInterface dialog) {
                                                                dialog.dismiss();
                                                            }
                                                        }).build();
                                                SettingInfo.putHasShowShortcutDialog(true);
                                            }
                                        }
                                    });
                                }
                                break;
                            case DialogInterface.BUTTON_POSITIVE:
                                break;
                        }
                        // Every button path ends here. In the creation path, the work continues
                        // after the dismissal.
                        dialog.dismiss();
                    }
                }).build();
    }
}
