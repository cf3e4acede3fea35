package com.huawei.it.xinsheng.lib.publics.publics.manager.text;

import android.content.Context;
import android.text.Html;

/** Turns the server's rich text (HTML with mentions and faces) into display text. */
public final class ContentHandleManager {

    private ContentHandleManager() {
    }

    public static CharSequence handleXsContentAtFaceUrl(Context context, String content) {
        return Html.fromHtml(content == null ? "" : content);
    }
}
