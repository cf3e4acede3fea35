package com.huawei.it.xinsheng.lib.publics.app.publics;

import android.content.Context;

import com.huawei.it.xinsheng.lib.publics.app.hotspot.bean.AppModuleInfoBean;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.ActivitySkipUtils;

/** Opens an app of the app list. */
public class AppModuleInfoManager {
    public static final String APP_MODULE = "com.huawei.it.xinsheng.action.APP_MODULE";

    /**
     * A circle ("group"/"group_content") opens its circle home; any other app opens the host's
     * screen for apps, which gets the app's type, subType, id, title, url and param data.
     */
    public static void skipAppModuleByData(Context context, AppModuleInfoBean bean) {
        if ("group".equals(bean.getType()) && "group_content".equals(bean.getSubType())) {
            ActivitySkipUtils.circleHomeSkip(context, bean.getParam().data, bean.getTitle(), "");
            return;
        }
        context.startActivity(ActivitySkipUtils.getIntent(context, APP_MODULE)
                .putExtra("type", bean.getType())
                .putExtra("subType", bean.getSubType())
                .putExtra("id", bean.getId())
                .putExtra("title", bean.getTitle())
                .putExtra("url", bean.getUrl())
                .putExtra("data", bean.getParam().data));
    }
}
