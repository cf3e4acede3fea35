/*
 * Stand-in for the in-house component framework (z.td.component), which no registry serves:
 * a short working replacement written from its callers in this module.
 */
package z.td.component.utils;

import android.net.Uri;

import java.io.File;

public final class UriUtils {

    private UriUtils() {
    }

    /** The file: Uri of a file, as handed to other apps (camera output, crop, viewer). */
    public static Uri fromFile(File file) {
        return Uri.fromFile(file);
    }
}
