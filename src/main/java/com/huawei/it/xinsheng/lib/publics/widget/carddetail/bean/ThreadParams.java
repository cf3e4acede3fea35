package com.huawei.it.xinsheng.lib.publics.widget.carddetail.bean;

import android.content.Context;
import android.content.Intent;

import com.huawei.it.xinsheng.lib.publics.publics.xsutils.ActivitySkipUtilsKtx;

/** Opens a card (by tid, in a circle by gid); the card last opened this way is the current one. */
public class ThreadParams {
    private static String curTid;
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
        curTid = tid;
        ActivitySkipUtilsKtx.cardDetailH5Skip(context, tid, new ActivitySkipUtilsKtx.IHandlerIntent() {
            @Override
            public void handleIntent(Intent intent) {
                intent.putExtra("gid", gid);
            }
        });
    }

    public static String getCurTid() {
        return curTid;
    }

    /** The card screen has closed. */
    public static void clearCurTid() {
        curTid = null;
    }
}
