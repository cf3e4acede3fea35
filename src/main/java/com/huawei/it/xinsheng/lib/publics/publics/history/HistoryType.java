package com.huawei.it.xinsheng.lib.publics.publics.history;

import com.huawei.it.xinsheng.lib.publics.publics.config.NickInfo;
import com.huawei.it.xinsheng.lib.publics.publics.config.UserInfo;
import com.huawei.it.xinsheng.lib.publics.publics.manager.olddb.THistoryistAdapter;
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.bean.PersonalResult;

/** The kinds of browse records: forum cards, circle cards, other content. */
public enum HistoryType {
    FORUM, CIRCLE, OTHER;

    /** Records that the user browsed it (its place kept when the record has none). */
    public void setBrowser(PersonalResult result) {
        THistoryistAdapter.insert(name(), result.getId(), String.valueOf(UserInfo.getUserId()), NickInfo.getMaskId(),
                result.getTitle(), result.getInfo(), result.getHistorey());
    }
}
