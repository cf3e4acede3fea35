package com.huawei.it.xinsheng.lib.publics.widget.carddetail.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huawei.it.xinsheng.lib.publics.bbs.bean.AdvForumResult;

import java.io.Serializable;

/** A browse record: what was read (its id and title, its details as JSON) and where the reader left it. */
public class PersonalResult implements Serializable {
    private String id;
    private String title;
    private String info;
    private String historey;

    /** A card's record; historey may be null (then the place kept before stays). */
    public static PersonalResult create(String tid, CardInfoBean cardInfo, HistoreyDatabean historey) {
        PersonalResult result = new PersonalResult();
        result.id = tid;
        result.title = cardInfo.getTitle();
        result.info = JSON.toJSONString(cardInfo);
        if (historey != null) {
            result.historey = new JSONObject(true).fluentPut("page", historey.page).fluentPut("index", historey.index)
                    .fluentPut("top", historey.top).fluentPut("isInvertOrder", historey.isInvertOrder())
                    .fluentPut("pid", historey.pid).toJSONString();
        }
        return result;
    }

    /** A list item's record: a card by its tid, other content by its id, with its url and type. */
    public static PersonalResult create(AdvForumResult data) {
        PersonalResult result = new PersonalResult();
        result.id = data.tid == null || data.tid.isEmpty() ? data.id : data.tid;
        result.title = data.title;
        result.info = new JSONObject(true).fluentPut("url", data.url).fluentPut("type", data.type).toJSONString();
        return result;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getInfo() {
        return info;
    }

    /** The place as JSON (page, index, top, isInvertOrder, pid), or null. */
    public String getHistorey() {
        return historey;
    }
}
