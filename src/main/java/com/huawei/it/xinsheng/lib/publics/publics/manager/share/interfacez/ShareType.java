package com.huawei.it.xinsheng.lib.publics.publics.manager.share.interfacez;

import com.huawei.it.xinsheng.lib.publics.publics.manager.share.bean.ShareData;

/** What is shared: a circle's card or a forum card. */
public enum ShareType {
    CIRCLE, FORUM;

    public ShareData create(String title, String url, String imageUrl) {
        ShareData data = new ShareData();
        data.setShareType(this);
        data.setShareTitle(title);
        data.setShareUrl(url);
        data.setShareImageUrl(imageUrl);
        return data;
    }
}
