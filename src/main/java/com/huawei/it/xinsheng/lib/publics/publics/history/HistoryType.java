package com.huawei.it.xinsheng.lib.publics.publics.history;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huawei.it.xinsheng.lib.publics.publics.config.NickInfo;
import com.huawei.it.xinsheng.lib.publics.publics.config.UserInfo;
import com.huawei.it.xinsheng.lib.publics.publics.manager.olddb.THistoryistAdapter;
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.bean.PersonalResult;

import z.td.component.bean.zinterface.base.BaseBeanAble;

/** The kinds of browse records: forum cards, circle cards, other content. */
public enum HistoryType {
    FORUM, CIRCLE, OTHER;

    /** Records that the user browsed it (its place kept when the record has none). */
    public void setBrowser(PersonalResult result) {
        THistoryistAdapter.insert(name(), result.getId(), UserInfo.getUserId(), NickInfo.getMaskId(),
                result.getTitle(), result.getInfo(), result.getHistorey());
    }

    /** Records it, unless inList is false (an entry kept out of the history). */
    public void setBrowser(PersonalResult result, boolean inList) {
        if (inList) {
            setBrowser(result);
        }
    }

    /** Whether the user browsed the record of this id. */
    public boolean isBrowser(String id) {
        return !TextUtils.isEmpty(id) && THistoryistAdapter.isBrowsed(name(), id, UserInfo.getUserId(), NickInfo.getMaskId());
    }

    /** Whether the user browsed the card, in the forum or in a circle. */
    public static boolean isBrowserCard(String tid) {
        return FORUM.isBrowser(tid) || CIRCLE.isBrowser(tid);
    }

    /** Whether the user browsed the bean: a card by its tid, other content by its url. */
    public static boolean isBrowser(BaseBeanAble bean) {
        JSONObject json = (JSONObject) JSON.toJSON(bean);
        String tid = json.getString("tid");
        return TextUtils.isEmpty(tid) ? OTHER.isBrowser(json.getString("url")) : isBrowserCard(tid);
    }
}
