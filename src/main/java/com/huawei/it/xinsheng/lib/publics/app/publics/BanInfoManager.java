package com.huawei.it.xinsheng.lib.publics.app.publics;

import android.content.Context;
import android.widget.Toast;

import com.huawei.it.xinsheng.lib.publics.publics.config.UserInfo;

/** Whether the signed-in user is banned from posting, as the host's sign-in tells it (UserInfo). */
public final class BanInfoManager {

    private BanInfoManager() {
    }

    /** For a banned user: shows why and answers true. */
    public static boolean checkBannedAndToast(Context context) {
        String reason = UserInfo.getBanReason();
        if (reason.isEmpty()) {
            return false;
        }
        Toast.makeText(context, reason, Toast.LENGTH_SHORT).show();
        return true;
    }
}
