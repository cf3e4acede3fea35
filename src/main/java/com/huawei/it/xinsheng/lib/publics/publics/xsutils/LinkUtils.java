package com.huawei.it.xinsheng.lib.publics.publics.xsutils;

import android.content.Context;

/** Opens links. */
public final class LinkUtils {

    private LinkUtils() {
    }

    /** Opens the page in the host's web screen. */
    public static void openWebView(Context context, String url) {
        context.startActivity(ActivitySkipUtils.getIntent(context, XsIntent.Public.SHOW_WEB).putExtra("url", url));
    }
}
