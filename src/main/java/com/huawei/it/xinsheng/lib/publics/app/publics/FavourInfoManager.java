package com.huawei.it.xinsheng.lib.publics.app.publics;

import android.content.Context;

import com.huawei.it.xinsheng.lib.publics.app.hotspot.bean.AppModuleInfoBean;

import java.util.List;

import z.td.component.utils.JsonUtil;

/** Keeps the user's favourite apps (My apps) on the device, in order, as JSON. */
public class FavourInfoManager {
    public static final String PREFS = "favour_info";
    public static final String KEY_APP_FAVOURS = "app_favour_list";

    public static void saveAppFavourList(Context context, List<AppModuleInfoBean> favours) {
        context.getSharedPreferences(PREFS, 0).edit().putString(KEY_APP_FAVOURS, JsonUtil.toJSONString(favours)).apply();
    }
}
