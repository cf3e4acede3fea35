/*
 * Appends each Throwable to error.log, under a timestamp line, in a log folder of the app's
 * internal files directory. The folder is created when missing.
 */
package com.huawei.it.xinsheng.lib.publics.publics.config;

import android.app.ActivityThread;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

/** Writes errors to the app's log file (files/log/error.log). */
public final class DiskLogUtils {

    private DiskLogUtils() {
    }

    /**
     * Synchronized, so stack traces from concurrent threads do not interleave in the file.
     */
    public static synchronized void write(Throwable e) {
        File dir = new File(ActivityThread.currentApplication().getFilesDir(), "log");
        dir.mkdirs();
        try (PrintWriter out = new PrintWriter(new FileWriter(new File(dir, "error.log"), true))) {
            out.println(new Date());
            e.printStackTrace(out);
        } catch (IOException ignored) {
            // nowhere left to tell
        }
    }
}
