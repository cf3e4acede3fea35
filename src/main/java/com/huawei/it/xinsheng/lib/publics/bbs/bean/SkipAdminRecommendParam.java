package com.huawei.it.xinsheng.lib.publics.bbs.bean;

import java.io.Serializable;

/** A card an admin recommends: what the recommend screen shows and links. */
public class SkipAdminRecommendParam implements Serializable {
    public String tid;
    public String category;
    public String tclassName;
    public String title;
    public String desc;
    public String replyCount;
    public String viewCount;
    public String cateLink;
    public String url;
    public String type;
}
