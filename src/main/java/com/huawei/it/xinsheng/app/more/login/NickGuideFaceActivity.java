/*
 * Lets the user pick an avatar on the nickname guide screen, either a preset face from the list
 * passed in the launching intent or their own photo, taken with the camera or picked from the
 * album and then cropped. The grid shows every entry of photoData.result, and the code treats the
 * last entry as the own-photo tile, which opens a take or pick menu instead of being selected.
 * Choosing a preset downloads its image through ImageEngine, shows it in the round head view and
 * writes it to a JPEG file, which becomes mCurrentPhoto. An own photo reaches mCurrentPhoto
 * through onActivityResult once the crop step has produced a file. Save hands the chosen file path
 * and the checked preset position back to the caller.
 */
package com.huawei.it.xinsheng.app.more.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.more.R;
import com.huawei.it.xinsheng.app.more.login.bean.FacePhotoBean;
import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseActivity;
import com.huawei.it.xinsheng.lib.publics.publics.base.dialog.simple.SingleDialog;
import com.huawei.it.xinsheng.lib.publics.publics.config.DiskLogUtils;
import com.huawei.it.xinsheng.lib.publics.publics.permission.XsPermission;
import com.huawei.it.xinsheng.lib.publics.widget.picselect.GalleryHelper;
import com.huawei.it.xinsheng.lib.publics.widget.picselect.XSFileGetter;
import com.huawei.it.xinsheng.lib.publics.widget.roundview.RoundView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import z.td.component.manager.image.engine.ImageEngine;
import z.td.component.manager.image.interfaces.OnImageLoadListener;
import z.td.component.manager.toast.ToastEngine;
import z.td.component.utils.MediaScanner;
import z.td.component.utils.ResourceUtil;
import z.td.component.utils.StreamUtil;
import z.td.component.utils.UriUtils;

/**
 * 昵称引导页的修改头像
 */

public class NickGuideFaceActivity extends AppBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private RelativeLayout rootView;
    private TextView mCancel;
    private TextView mSave;
    private GridView mGv_face;
    private RoundView mHead;
    /**
     * Overwritten in initViewData with the "data" extra, whose result list drives the grid, the
     * check marks and the downloads.
     */
    private FacePhotoBean.FacePhotoBeanWapper photoData = new FacePhotoBean.FacePhotoBeanWapper();
    private FaceAdapter faceAdapter;
    /**
     * Index of the checked preset tile. A tap never sets it to the last (own-photo) index, so
     * after an own photo is cropped it still names the earlier preset, and Save returns it
     * together with the own photo file.
     */
    private int lastPosition=0;
    /**
     * File that Save hands back. A finished preset download or a completed crop sets it, and
     * tapping another preset clears it.
     */
    private File mCurrentPhoto;
    /** The own photo being taken or cropped; it becomes mCurrentPhoto once the crop is done. */
    private File mOwnPhoto;

    @Override
    protected int getContentLayoutId() {
        return 0;
    }

    @Override
    protected View getContentLayoutView() {
        return inflate(R.layout.nick_guide_face_activity);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        rootView = findViewById(R.id.rootView);
        mCancel = findViewById(R.id.cancel);
        mSave = findViewById(R.id.save);
        mGv_face = findViewById(R.id.gv_face);
        mHead = findViewById(R.id.head);

    }

    @Override
    protected void initViewData() {
        super.initViewData();
        photoData = (FacePhotoBean.FacePhotoBeanWapper) getIntent().getSerializableExtra("data");
        lastPosition = getIntent().getIntExtra("position",0);
        faceAdapter = new FaceAdapter();
        mGv_face.setAdapter(faceAdapter);
        // With a single entry there is only the own-photo tile, so nothing is checked or
        // downloaded, and mCurrentPhoto stays null until a crop finishes.
        if (photoData.result.size() == 1) {
        } else {
            // Checks only the tile at the passed position. For example, position 2 in a list of
            // five checks item 2 and clears items 0, 1, 3 and 4, including any flags the caller's
            // list already carried.
            for (int i=0;i<photoData.result.size();i++) {
                if(i == lastPosition){
                    photoData.result.get(i).setCheck(true);
                }else {
                    photoData.result.get(i).setCheck(false);
                }
            }
            // Starts the download of the preselected preset, so Save works without a tap once the
            // download completes.
            getPhoto(lastPosition);
        }
    }

    @Override
    protected void initViewListener() {
        super.initViewListener();
        mSave.setOnClickListener(this);
        mCancel.setOnClickListener(this);
        mGv_face.setOnItemClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        switch (v.getId()) {
            case R.id.save://保存
                // Stays null until a preset finishes loading or an own photo is cropped, so Save
                // is refused while a download is pending.
                if (mCurrentPhoto == null) {
                    ToastEngine.$("请选择头像");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("mCurrentPhotoFile",mCurrentPhoto.toString());
                intent.putExtra("position",lastPosition);

                setResult(RESULT_OK,intent);

                finish();
                break;
            case R.id.cancel://取消
                finish();
                break;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        // The last index is the own-photo tile: it opens the menu and leaves the check marks and
        // lastPosition untouched.
        if (position == photoData.result.size() - 1) {
            showModifyFaceMenu();
        } else {
            // Tapping the tile that is already checked does nothing, so no second download starts.
            // For example, with tile 2 checked, tapping 4 clears mCurrentPhoto, checks 4, unchecks
            // 2, sets lastPosition to 4 and downloads item 4.
            if (lastPosition != position){
                mCurrentPhoto = null;
                photoData.result.get(position).setCheck(true);
                photoData.result.get(lastPosition).setCheck(false);
                lastPosition = position;
                getPhoto(position);
                faceAdapter.notifyDataSetChanged();
            }
        }
    }
    private void showModifyFaceMenu(){
        // The order of these labels fixes the pos values handled below: 0 takes a photo, 1 picks
        // from the album.
        int[] itemsID = {R.string.se_photo_take, R.string.se_photo_pick};
        new SingleDialog(this).setOptions(itemsID).setOnSelectListener(new SingleDialog.OnSelectListener() {
            @Override
            public void onSelect(int pos, String value) {

                switch (pos) {
                    case 0:
                        XsPermission.takePicture(NickGuideFaceActivity.this, new Runnable() {
                            @Override
                            public void run() {
                                // Runs only once the camera permission is granted. The file is
                                // remembered here because the camera case of onActivityResult needs it.
                                mOwnPhoto = GalleryHelper.openCamera(NickGuideFaceActivity.this);
                            }
                        });
                        break;
                    case 1:
                        // No file is remembered here; the album case of onActivityResult reads the
                        // picked image from the result intent.
                        GalleryHelper.openAlbum(NickGuideFaceActivity.this);
                        break;
                }
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled camera, album or crop, leaves the
        // current choice and head image as they were.
        if (resultCode == RESULT_OK) {
            Uri uri;
            // The album and the camera results both lead into the crop step, which later reports
            // as REQUEST_CROP.
            switch (requestCode) {
                case GalleryHelper.REQUEST_ALBUM://打开相册
                    uri = GalleryHelper.getPath(this, data.getData());
                    // The file returned here is where the crop is written. It is only shown in
                    // the crop case, once it exists.
                    mOwnPhoto = GalleryHelper.startPhotoZoom(NickGuideFaceActivity.this, uri);
                    break;
                case GalleryHelper.REQUEST_CAMERA://拍照
                    if (mOwnPhoto != null) {
                        MediaScanner.scan(mOwnPhoto);
                        // Scanned first so the new shot is known to the media store before it is
                        // cropped. mOwnPhoto then points to the crop output, not the raw shot.
                        mOwnPhoto = GalleryHelper.startPhotoZoom(NickGuideFaceActivity.this, UriUtils.fromFile(mOwnPhoto));
                    }
                    break;
                case GalleryHelper.REQUEST_CROP://剪切
                    // Because of the existence check, a crop that wrote no file keeps the previous
                    // head image and mCurrentPhoto.
                    if (mOwnPhoto != null && mOwnPhoto.exists()) {
                        mCurrentPhoto = mOwnPhoto;
                        mHead.setImageBitmap(BitmapFactory.decodeFile(mCurrentPhoto.toString()));
                    }
                    break;
            }
        }
    }

    /**
     * Holds the three child views of a grid cell in the cell's tag, so recycled cells skip the
     * findViewById lookups.
     */
    static class ViewHolder {
        ImageView face;
        ImageView iv_selector;
        TextView tv;
    }

    /**
     * Binds each entry of photoData.result to a grid cell. The last cell shows its text label in
     * place of an image, and any cell shows the selector mark when its entry is checked.
     */
    public class FaceAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return photoData.result.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the bean at that position.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = inflate(R.layout.photo_item);
                holder = new ViewHolder();
                holder.face = convertView.findViewById(R.id.iv_face);
                holder.iv_selector = convertView.findViewById(R.id.iv_selector);
                holder.tv = convertView.findViewById(R.id.tv_text);
                // New cells get a fixed square size, with both width and height taken from item_pd
                // and truncated to whole pixels.
                AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams((int) ResourceUtil.getDimension(R.dimen.item_pd), ResourceUtil.getDimensionPixelOffset(R.dimen.item_pd));
                convertView.setLayoutParams(layoutParams);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (position == photoData.result.size() - 1) {
                holder.face.setVisibility(View.GONE);
                holder.tv.setVisibility(View.VISIBLE);
            } else {
                holder.face.setVisibility(View.VISIBLE);
                holder.tv.setVisibility(View.GONE);
                ImageEngine.get().displayImage(getApplicationContext(), holder.face, photoData.result.get(position).getUrl());
            }
            // Both branches set the selector's visibility, so a recycled cell never keeps the mark
            // of the entry it showed before.
            if (photoData.result.get(position).isCheck()) {
                holder.iv_selector.setVisibility(View.VISIBLE);
            } else {
                holder.iv_selector.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

    @Override
    protected boolean isShowActionBar() {
        // Hides the base activity's action bar; cancel and save are views in this screen's own
        // layout.
        return false;
    }

    /**
     * Writes the bitmap as a quality-100 JPEG into PHOTO_DIR under a timestamped name and returns
     * that file. An IOException is only logged and the file is returned anyway, so callers get a
     * path even when the write failed. Both streams are closed in finally on every path.
     */
    private File getBitmapFile(Bitmap bitmap) {
        FileOutputStream output = null;
        BufferedOutputStream bufferedOutputStream = null;
        File photoFile = new File(XSFileGetter.PHOTO_DIR, getPhotoFileName("jpg"));
        try {
            output = new FileOutputStream(photoFile);
            bufferedOutputStream = new BufferedOutputStream(output);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream);
            bufferedOutputStream.flush();
            output.flush();
        } catch (IOException e) {
            DiskLogUtils.write(e);
        } finally {
            StreamUtil.close(bufferedOutputStream);
            StreamUtil.close(output);
        }
        return photoFile;
    }

    /**
     * Builds names of the form IMG_ followed by the date, the time to the second, a dot and the
     * suffix. Two saves within the same second get the same name, and the second one overwrites
     * the first.
     */
    private String getPhotoFileName(String suffx) {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + "." + suffx;
    }

    /**
     * Downloads the preset at position and applies the result only if that tile is still checked.
     * Returns at once for a missing wrapper or a list of at most one entry, where there is no
     * preset to load.
     */
    private void getPhoto(int position) {
        if (photoData == null || photoData.result.size() <= 1) return;
        ImageEngine.get().displayImage(getApplicationContext(), photoData.result.get(position).getUrl(), new OnImageLoadListener() {
            @Override
            public void onLoadStart(String url, Drawable drawable) {
                // Every callback below ends with endLoading, pairing it with this startLoading
                // whether the load succeeds, fails, is cancelled or is overtaken.
                startLoading();
            }

            @Override
            public void onLoadError(String url, Drawable drawable, Throwable e) {
                endLoading();
            }

            @Override
            public void onLoadComplete(String url, Drawable drawable, Bitmap bitmap) {
                // A load that a later choice overtook (another preset, or an own photo already
                // cropped) changes nothing.
                if (position != lastPosition || mCurrentPhoto != null) {
                    endLoading();
                    return;
                }
                // When the engine delivers only a drawable, it is drawn into a bitmap of its
                // intrinsic size. Opaque drawables use RGB_565 and all others ARGB_8888; for
                // example, an opaque 120 by 120 drawable gives a 120 by 120 RGB_565 bitmap.
                if (bitmap == null) {
                    bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                            drawable.getOpacity() != PixelFormat.OPAQUE ?
                                    Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                    Canvas canvas = new Canvas(bitmap);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    drawable.draw(canvas);
                    mHead.setImageBitmap(bitmap);
                    // Save returns this saved local copy, not the download URL.
                    mCurrentPhoto = getBitmapFile(bitmap);
                } else {
                    mHead.setImageBitmap(bitmap);
                    mCurrentPhoto = getBitmapFile(bitmap);
                }
                endLoading();
            }

            @Override
            public void onLoadCancel(String url, Drawable drawable) {
                endLoading();
            }
        });
    }
}
