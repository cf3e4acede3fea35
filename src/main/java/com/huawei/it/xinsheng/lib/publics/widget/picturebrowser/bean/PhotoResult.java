/*
 * Holds one photo of the picture viewer as strings: its name, the hd and ld photo URLs, download,
 * id and status. The setters fill them, one field each, and it extends BaseBean.
 */
package com.huawei.it.xinsheng.lib.publics.widget.picturebrowser.bean;

import z.td.component.bean.base.BaseBean;

/** A photo of the picture viewer. */
public class PhotoResult extends BaseBean {
    private static final long serialVersionUID = 1L;
    private String photoName;
    private String hdPhotoUrl;
    private String ldPhotoUrl;
    private String download;
    private String photoId;
    private String status;

    public void setPhotoName(String photoName) {
        this.photoName = photoName;
    }

    public void setHdPhotoUrl(String hdPhotoUrl) {
        this.hdPhotoUrl = hdPhotoUrl;
    }

    public void setLdPhotoUrl(String ldPhotoUrl) {
        this.ldPhotoUrl = ldPhotoUrl;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
