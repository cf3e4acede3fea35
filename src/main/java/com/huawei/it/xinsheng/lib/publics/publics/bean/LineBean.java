package com.huawei.it.xinsheng.lib.publics.publics.bean;

import z.td.component.bean.base.BaseBean;

/** A separator line of a list: 2 a wide gap between boxes, any other type a thin line. */
public class LineBean extends BaseBean {
    private static final long serialVersionUID = 1L;
    private final int type;

    public LineBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
