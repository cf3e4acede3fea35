package com.huawei.it.xinsheng.lib.publics.bbs.bean;

import z.td.component.bean.base.BaseBean;

/** A medal of a card's author (the lists show none). */
public class MedalResult extends BaseBean {
    private static final long serialVersionUID = 1L;
}
