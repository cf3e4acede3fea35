package com.huawei.it.xinsheng.lib.publics.widget.carddetail.bean;

import z.td.component.bean.base.BaseBean;

/** An image of an image grid by its URL. */
public class ImageBean extends BaseBean {
    private static final long serialVersionUID = 1L;
    public String url;
}
