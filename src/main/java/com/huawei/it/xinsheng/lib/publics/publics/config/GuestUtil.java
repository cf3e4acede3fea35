package com.huawei.it.xinsheng.lib.publics.publics.config;

import android.content.Context;

import com.huawei.it.xinsheng.lib.publics.R;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.ActivitySkipUtils;

import z.td.component.manager.toast.ToastEngine;

/** Guests (visitors not signed in). */
public final class GuestUtil {

    private GuestUtil() {
    }

    /** For a guest: asks to sign in, opens the sign-in and answers true. */
    public static boolean ifGuestGoToLogin(Context context) {
        if (!UserInfo.isVisitor()) {
            return false;
        }
        ToastEngine.$(R.string.card_login_first);
        ActivitySkipUtils.customerLoginSkipVisitor(context);
        return true;
    }
}
