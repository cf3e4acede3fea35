package com.huawei.it.xinsheng.lib.publics.news.bean;

import z.td.component.bean.base.BaseBean;

/** The head of a user's space. */
public class SpaceHeadBean extends BaseBean {
    private static final long serialVersionUID = 1L;

    /** Whether a follow state (isfollow) means followed: "2". */
    public static boolean isFollowStatus(String isfollow) {
        return "2".equals(isfollow);
    }
}
