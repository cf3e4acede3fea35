package com.huawei.it.xinsheng.lib.publics.app.publics;

import android.content.Context;

/** Whether the user is banned from posting, as the host tells it: this module is told of no ban. */
public final class BanInfoManager {

    private BanInfoManager() {
    }

    /** For a banned user: shows why and answers true. */
    public static boolean checkBannedAndToast(Context context) {
        return false;
    }
}
