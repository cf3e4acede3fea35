/*
 * Persists the favourite apps by copying the given AppInfoBean list into an AppModuleInfoBean list
 * and handing it to FavourInfoManager; a null list is saved as empty.
 */
package com.huawei.it.xinsheng.app.more.subapp.util;

import android.content.Context;

import com.huawei.it.xinsheng.lib.publics.app.hotspot.bean.AppModuleInfoBean;
import com.huawei.it.xinsheng.lib.publics.app.publics.FavourInfoManager;
import com.huawei.it.xinsheng.app.more.bean.AppInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：微应用工具类
 */

public class MoreUtils {

    public static void saveAppFavourList(Context context, List<AppInfoBean> data) {
        List<AppModuleInfoBean> appFavourList = new ArrayList<>();
        if (data != null) {
            // addAll compiles only because AppInfoBean is a subtype of AppModuleInfoBean.
            appFavourList.addAll(data);
        }
        FavourInfoManager.saveAppFavourList(context, appFavourList);
    }

}
