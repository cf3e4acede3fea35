package com.huawei.it.xinsheng.lib.publics.widget.picturebrowser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.huawei.it.xinsheng.lib.publics.publics.manager.share.bean.ShareData;

/** The host's picture viewer. */
public class PictureViewActivity extends Activity {

    /** Shows a card's picture attachment (from: "froum" or "circle"), sharable as the card. */
    public static void skip(Context context, String attachId, String tid, String from, ShareData shareData) {
        context.startActivity(new Intent(context, PictureViewActivity.class).putExtra("attachId", attachId)
                .putExtra("tid", tid).putExtra("from", from).putExtra("shareData", shareData));
    }
}
