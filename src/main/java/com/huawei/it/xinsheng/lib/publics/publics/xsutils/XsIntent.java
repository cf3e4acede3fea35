package com.huawei.it.xinsheng.lib.publics.publics.xsutils;

/** The actions that name screens of the host app (see ActivitySkipUtils.getIntent). */
public final class XsIntent {

    private XsIntent() {
    }

    public static final class Public {
        public static final String SHOW_WEB = "com.huawei.it.xinsheng.action.SHOW_WEB";
        public static final String MARK_MANAGE_ACTIVITY = "com.huawei.it.xinsheng.action.MARK_MANAGE";

        private Public() {
        }
    }
}
