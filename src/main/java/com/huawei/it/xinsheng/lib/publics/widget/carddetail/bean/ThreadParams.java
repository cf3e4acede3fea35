/*
 * Opens a card's H5 detail screen by its tid. Setting gid beforehand places that value in the
 * intent's "gid" extra.
 */
package com.huawei.it.xinsheng.lib.publics.widget.carddetail.bean;

import android.content.Context;
import android.content.Intent;

import com.huawei.it.xinsheng.lib.publics.publics.xsutils.ActivitySkipUtilsKtx;

/** Opens a card (by tid, in a circle by gid). */
public class ThreadParams {
    private final String tid;
    private String gid = "";

    public ThreadParams(String tid) {
        this.tid = tid;
    }

    public ThreadParams setGid(String gid) {
        this.gid = gid;
        return this;
    }

    public void open(Context context) {
        ActivitySkipUtilsKtx.cardDetailH5Skip(context, tid, new ActivitySkipUtilsKtx.IHandlerIntent() {
            @Override
            public void handleIntent(Intent intent) {
                // Runs while the intent is being built, so the gid value at the moment open is
                // called is sent; if setGid was never called, it is an empty string.
                intent.putExtra("gid", gid);
            }
        });
    }

    /** The card screen has closed. */
    public static void clearCurTid() {
    }
}
