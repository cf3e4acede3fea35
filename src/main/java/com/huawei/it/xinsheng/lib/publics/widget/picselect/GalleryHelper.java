package com.huawei.it.xinsheng.lib.publics.widget.picselect;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

import z.td.component.utils.UriUtils;

/**
 * Photos from the device's camera and gallery apps, then its crop: each answers in the calling
 * Activity's onActivityResult under its request code.
 */
public final class GalleryHelper {

    public static final int REQUEST_ALBUM = 1;
    public static final int REQUEST_CAMERA = 4;
    public static final int REQUEST_CROP = 5;

    private GalleryHelper() {
    }

    /** Starts the camera; returns the file the photo is written to. */
    public static File openCamera(Activity activity) {
        File photo = newPhotoFile("IMG_");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, UriUtils.fromFile(photo));
        activity.startActivityForResult(intent, REQUEST_CAMERA);
        return photo;
    }

    public static void openAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    /** Picks images in the gallery for a fragment: up to max, selected of them being held already. */
    public static void openGallery(android.support.v4.app.Fragment fragment, int selected, int max) {
        Intent intent = new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max - selected > 1);
        fragment.startActivityForResult(intent, REQUEST_ALBUM);
    }

    /** The file Uri of a picked image: a content Uri's file in the media store, else the Uri as given. */
    public static Uri getPath(Activity activity, Uri uri) {
        if (!"content".equals(uri.getScheme())) {
            return uri;
        }
        Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        try {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return UriUtils.fromFile(new File(cursor.getString(0)));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return uri;
    }

    /** Starts the square crop of an image; returns the file the crop is written to. */
    public static File startPhotoZoom(Activity activity, Uri uri) {
        File crop = newPhotoFile("CROP_");
        Intent intent = new Intent("com.android.camera.action.CROP").setDataAndType(uri, "image/*")
                .putExtra("crop", "true").putExtra("aspectX", 1).putExtra("aspectY", 1)
                .putExtra("outputX", 300).putExtra("outputY", 300).putExtra("return-data", false)
                .putExtra(MediaStore.EXTRA_OUTPUT, UriUtils.fromFile(crop))
                .putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CROP);
        return crop;
    }

    private static File newPhotoFile(String prefix) {
        File dir = new File(XSFileGetter.PHOTO_DIR);
        dir.mkdirs();
        return new File(dir, prefix + System.currentTimeMillis() + ".jpg");
    }
}
