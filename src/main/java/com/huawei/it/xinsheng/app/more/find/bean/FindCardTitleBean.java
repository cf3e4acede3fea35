/*
 * Carries the title text, description, left-hand drawable and arrow flag for a card title row,
 * which FindCardTitleHolder reads when it binds. The fields are private and set only in the
 * constructor, and each getter returns its value through VOUtil.get rather than directly.
 */
package com.huawei.it.xinsheng.app.more.find.bean;

import com.huawei.it.xinsheng.lib.publics.publics.xsutils.VOUtil;

import z.td.component.bean.base.BaseBean;

public class FindCardTitleBean extends BaseBean {
    private static final long serialVersionUID = 8455757959110249950L;
    private String title;
    private String desc;
    private int drawResId;
    private boolean hideArrow;

    public FindCardTitleBean(String title, String desc, int drawResId, boolean hideArrow) {
        this.title = title;
        this.desc = desc;
        this.drawResId = drawResId;
        this.hideArrow = hideArrow;
    }

    public String getTitle() {
        return VOUtil.get(title);
    }

    public String getDesc() {
        return VOUtil.get(desc);
    }

    public int getDrawResId() {
        return VOUtil.get(drawResId);
    }

    public boolean isHideArrow() {
        return VOUtil.get(hideArrow);
    }
}
