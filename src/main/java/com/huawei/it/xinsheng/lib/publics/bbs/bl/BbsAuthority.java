package com.huawei.it.xinsheng.lib.publics.bbs.bl;

import com.huawei.it.xinsheng.lib.publics.app.publics.ConfigInfoManager;
import com.huawei.it.xinsheng.lib.publics.publics.config.UserInfo;

/** What the user may do with a forum card (of a board fid and kind tclass). */
public enum BbsAuthority {
    READ_THREAD, DELETE;

    /** Everyone may read but the cards of a private forum (only admins); deleting needs an admin. */
    public boolean isAllowable(String fid, String tclass) {
        return this == READ_THREAD && !ConfigInfoManager.Companion.isPrivateForum(fid) || UserInfo.isAdmin(false);
    }
}
