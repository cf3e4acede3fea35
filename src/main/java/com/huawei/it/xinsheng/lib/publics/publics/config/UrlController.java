package com.huawei.it.xinsheng.lib.publics.publics.config;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** The older URL helpers of the More page. */
public final class UrlController {

    private UrlController() {
    }

    /** BASE/index.php?app=A&mod=M&act=X&key=value... with the signed-in user. */
    public static String getPHPUrlByFormat(String app, String mod, String act, String... params) {
        return UrlManager.phpUrlNoUser(app, mod, act, (Object[]) params) + "&uid=" + UserInfo.getUserId();
    }

    /** The parameters every POST carries: the signed-in user. The caller adds its own. */
    public static Map<String, String> handlePostUrlPHP(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", String.valueOf(UserInfo.getUserId()));
        return params;
    }
}
