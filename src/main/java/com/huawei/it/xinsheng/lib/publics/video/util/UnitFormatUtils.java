package com.huawei.it.xinsheng.lib.publics.video.util;

import java.text.DecimalFormat;

public final class UnitFormatUtils {

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    private UnitFormatUtils() {
    }

    /** A byte count in the largest unit that keeps it at 1 or more: 1536 gives "1.5 KB". */
    public static String readableFileSize(long size) {
        if (size <= 0) {
            return "0 B";
        }
        int group = Math.min(UNITS.length - 1, (int) (Math.log10(size) / Math.log10(1024)));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, group)) + " " + UNITS[group];
    }
}
