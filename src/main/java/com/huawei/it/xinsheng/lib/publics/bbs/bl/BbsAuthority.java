package com.huawei.it.xinsheng.lib.publics.bbs.bl;

import com.huawei.it.xinsheng.lib.publics.publics.config.UserInfo;

/** What the user may do with a forum card (of a board fid and kind tclass). */
public enum BbsAuthority {
    READ_THREAD, DELETE;

    /** Everyone may read; deleting needs an admin. */
    public boolean isAllowable(String fid, String tclass) {
        return this == READ_THREAD || UserInfo.isAdmin(false);
    }
}
