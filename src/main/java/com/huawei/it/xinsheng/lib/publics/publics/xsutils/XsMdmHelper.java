package com.huawei.it.xinsheng.lib.publics.publics.xsutils;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The device-management (MDM) side of files. The MDM SDK that encrypts office files into its
 * secure storage is a device SDK that can't be had here: plain stand-in, files stay as they are
 * and the secure storage holds none.
 */
public final class XsMdmHelper {

    /** Office documents, the files the MDM secure viewer (WPS) opens. */
    private static final List<String> WPS_TYPES = Arrays.asList("doc", "docx", "xls", "xlsx", "ppt", "pptx",
            "pdf", "txt", "wps", "et", "dps");

    private XsMdmHelper() {
    }

    /** Keeps the screen of the Activity out of screenshots (a card whose text may not be copied). */
    public static void disableScreenShot(android.app.Activity activity) {
        activity.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE);
    }

    public static boolean isWPSFile(String path) {
        return WPS_TYPES.contains(path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
    }

    /** Stand-in: the MDM SDK would encrypt the file in place. */
    public static void encryptSelf(String path) {
    }

    /** Stand-in: whether the MDM secure storage holds the file; it holds none. */
    public static boolean isFileExists(String path) {
        return false;
    }
}
