/*
 * Stand-in for the in-house component framework (z.td.component), which no registry serves:
 * a short working replacement written from its callers in this module.
 */
package z.td.component.utils;

import android.app.ActivityThread;
import android.media.MediaScannerConnection;

import java.io.File;

/** Tells the media store about a new file. */
public final class MediaScanner {

    private MediaScanner() {
    }

    public static void scan(File file) {
        MediaScannerConnection.scanFile(ActivityThread.currentApplication(), new String[]{file.getAbsolutePath()}, null, null);
    }
}
