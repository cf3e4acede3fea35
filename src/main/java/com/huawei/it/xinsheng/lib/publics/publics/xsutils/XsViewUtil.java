package com.huawei.it.xinsheng.lib.publics.publics.xsutils;

import com.huawei.it.xinsheng.lib.publics.R;

import java.util.Locale;

/** View helpers of the app. */
public final class XsViewUtil {

    private static long lastClick;

    private XsViewUtil() {
    }

    /** Whether this tap comes within half a second of the one before (then it is ignored). */
    public static boolean isFastDoubleClick() {
        long now = android.os.SystemClock.elapsedRealtime();
        boolean fast = now >= lastClick && now - lastClick < 500;
        lastClick = now;
        return fast;
    }

    /** The text followed by the icons (0 for none), each as high as the view's text. */
    public static CharSequence appenXsTitleFlagIcon(android.content.Context context, CharSequence text,
                                                    android.widget.TextView textView, int[] icons) {
        android.text.SpannableStringBuilder sb = new android.text.SpannableStringBuilder(text == null ? "" : text);
        int size = (int) textView.getTextSize();
        for (int icon : icons) {
            if (icon != 0) {
                android.graphics.drawable.Drawable drawable = context.getResources().getDrawable(icon);
                drawable.setBounds(0, 0, size, size);
                sb.append(" \u00a0");
                sb.setSpan(new android.text.style.ImageSpan(drawable), sb.length() - 1, sb.length(),
                        android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return sb;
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
