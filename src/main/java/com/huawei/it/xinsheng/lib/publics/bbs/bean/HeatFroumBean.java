package com.huawei.it.xinsheng.lib.publics.bbs.bean;

import android.content.Context;

import com.huawei.it.xinsheng.lib.publics.publics.xsutils.ActivitySkipUtilsKtx;

import z.td.component.bean.base.BaseBean;

/** A topic of the 24-hour hot lists; sync_type "2" is a circle topic. */
public class HeatFroumBean extends BaseBean {
    private static final long serialVersionUID = 1L;
    public String tid;
    public String fid;
    public String tclass;
    public String title;
    public String sync_type;

    public String getTid() {
        return tid;
    }

    public String getFid() {
        return fid;
    }

    public String getTclass() {
        return tclass;
    }

    public String getTitle() {
        return title;
    }

    /** Opens the topic's detail page. */
    public void open(Context context) {
        ActivitySkipUtilsKtx.cardDetailH5Skip(context, tid, null);
    }
}
