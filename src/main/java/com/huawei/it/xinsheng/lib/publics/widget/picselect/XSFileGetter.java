package com.huawei.it.xinsheng.lib.publics.widget.picselect;

import android.app.ActivityThread;
import android.app.Application;

import java.io.File;

/** The app's folders for picked and taken files. */
public final class XSFileGetter {

    /** Photos taken, cropped or saved as a face. */
    public static final String PHOTO_DIR = dir("photo");

    private XSFileGetter() {
    }

    private static String dir(String name) {
        Application app = ActivityThread.currentApplication();
        File root = app.getExternalFilesDir(null);
        File dir = new File(root == null ? app.getFilesDir() : root, name);
        dir.mkdirs();
        return dir.getPath();
    }
}
