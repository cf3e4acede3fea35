package com.huawei.it.xinsheng.lib.publics.publics.config;

import android.app.ActivityThread;
import android.app.Application;

import java.io.File;

/** The app's folders for downloaded files. */
public final class FilePath {

    private FilePath() {
    }

    /** The folder that attachments of this extension are downloaded into (made if missing). */
    public static String getAttachPath(String extension) {
        Application app = ActivityThread.currentApplication();
        File root = app.getExternalFilesDir(null);
        File dir = new File(new File(root == null ? app.getFilesDir() : root, "attach"),
                extension == null || extension.isEmpty() ? "other" : extension.toLowerCase());
        dir.mkdirs();
        return dir.getPath();
    }
}
