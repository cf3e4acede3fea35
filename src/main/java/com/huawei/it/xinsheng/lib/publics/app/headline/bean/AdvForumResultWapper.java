package com.huawei.it.xinsheng.lib.publics.app.headline.bean;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.it.xinsheng.lib.publics.bbs.bean.AdvForumResult;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.ActivitySkipUtilsKtx;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.XsPage;

/** A recommended card of a list, which opens itself. */
public class AdvForumResultWapper extends AdvForumResult {
    private static final long serialVersionUID = 1L;

    /** A forum card opens its detail page by tid, anything else its url. */
    public void open(Context context) {
        if (!TextUtils.isEmpty(tid)) {
            ActivitySkipUtilsKtx.cardDetailH5Skip(context, tid, null);
        } else {
            XsPage.Companion.skip(context, url == null ? "" : url);
        }
    }
}
