/*
 * Holds a parsed circle list; result starts as an empty list rather than null.
 */
package com.huawei.it.xinsheng.lib.publics.cirle.bean;

import java.util.ArrayList;
import java.util.List;

import z.td.component.bean.base.BaseBean;

/** A list of circles. */
public class CircleListResultObject extends BaseBean {
    private static final long serialVersionUID = 1L;
    public List<CircleListItemBean> result = new ArrayList<>(0);
}
