/*
 * Extends the shared module bean with a string favourite flag, where "1" means added and anything
 * else, including null, means not added, plus a check for entries without a type.
 */
package com.huawei.it.xinsheng.app.more.bean;

import android.text.TextUtils;

import com.huawei.it.xinsheng.lib.publics.app.hotspot.bean.AppModuleInfoBean;

public class AppInfoBean extends AppModuleInfoBean {

    private static final long serialVersionUID = -3517822463531361763L;

    private String isFavour;

    public void setIsFavour(String isFavour) {
        this.isFavour = isFavour;
    }

    public boolean isEmptyData() {
        return TextUtils.isEmpty(getType());
    }

    public void setAdded() {
        this.isFavour = "1";
    }

    public void setUnAdded() {
        this.isFavour = "0";
    }

    public boolean isAdded() {
        return "1".equals(isFavour);
    }
}
