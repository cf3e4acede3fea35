package com.huawei.it.xinsheng.lib.publics.publics.xsutils;

import com.huawei.it.xinsheng.lib.publics.R;

import java.util.Locale;

/** View helpers of the app. */
public final class XsViewUtil {

    private XsViewUtil() {
    }

    /** The icon of an attachment by its file extension. */
    public static int getSignAccessoryImage(String extension) {
        switch (extension == null ? "" : extension.toLowerCase(Locale.ROOT)) {
            case "pdf":
                return R.drawable.accessory_pdf;
            case "doc":
            case "docx":
            case "wps":
                return R.drawable.accessory_word;
            case "xls":
            case "xlsx":
            case "et":
                return R.drawable.accessory_excel;
            case "ppt":
            case "pptx":
            case "dps":
                return R.drawable.accessory_ppt;
            case "zip":
            case "rar":
            case "7z":
                return R.drawable.accessory_zip;
            default:
                return R.drawable.accessory_other;
        }
    }
}
