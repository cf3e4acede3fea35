package com.huawei.it.xinsheng.lib.publics.publics.config;

import android.os.Environment;

import java.io.File;

/** The app's folders for downloaded files, in the device's shared storage. */
public final class FilePath {

    private FilePath() {
    }

    /** The folder that attachments of this extension are downloaded into (made if missing). */
    public static String getAttachPath(String extension) {
        File dir = new File(new File(Environment.getExternalStorageDirectory(), "xinsheng/attach"),
                extension == null || extension.isEmpty() ? "other" : extension.toLowerCase());
        dir.mkdirs();
        return dir.getPath();
    }
}
