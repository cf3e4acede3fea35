package com.huawei.it.xinsheng.lib.publics.publics.xsutils;

import z.td.component.manager.toast.ToastEngine;

/** Short messages of the card pages, and the points the server grants for reading. */
public final class IntegralManager {

    private IntegralManager() {
    }

    /** Shows the points granted since the last call: the server of this module grants none. */
    public static void toast() {
    }

    public static void toast(int msgResId) {
        ToastEngine.$(msgResId);
    }

    public static void toast(String msg) {
        ToastEngine.$(msg);
    }
}
