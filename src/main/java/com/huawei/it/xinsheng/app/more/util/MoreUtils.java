/*
 * Widens a list of app entries to the module-info list type and passes it to the favourites
 * manager to be saved.
 */
package com.huawei.it.xinsheng.app.more.util;

import android.content.Context;

import com.huawei.it.xinsheng.app.more.bean.AppInfoBean;
import com.huawei.it.xinsheng.lib.publics.app.hotspot.bean.AppModuleInfoBean;
import com.huawei.it.xinsheng.lib.publics.app.publics.FavourInfoManager;

import java.util.ArrayList;
import java.util.List;

public class MoreUtils {

    public static void saveAppFavourList(Context context, List<AppInfoBean> data){
        List<AppModuleInfoBean> targetData = new ArrayList<AppModuleInfoBean>();
        // Null input still results in an empty list being saved.
        if(data != null){
            for (AppInfoBean appInfoBean: data) {
                // Each entry is added by reference, because AppInfoBean is assignable to
                // AppModuleInfoBean.
                targetData.add(appInfoBean);
            }
        }

        FavourInfoManager.saveAppFavourList(context, targetData);
    }

}
