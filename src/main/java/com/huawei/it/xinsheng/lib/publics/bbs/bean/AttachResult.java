/*
 * Holds one attachment of a forum card; the list rows read only its thumbnail.
 */
package com.huawei.it.xinsheng.lib.publics.bbs.bean;

import z.td.component.bean.base.BaseBean;

/** An image or file attached to a forum card. */
public class AttachResult extends BaseBean {
    private static final long serialVersionUID = 1L;
    public String attachId;
    public String name;
    public String thumb_url;
    public String download;
    public String status;

    public String getAttachId() {
        return attachId;
    }

    public String getName() {
        return name;
    }

    /**
     * The thumbnail feeds both the single row image and the image grid.
     */
    public String getThumb_url() {
        return thumb_url;
    }
}
