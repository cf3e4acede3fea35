/*
 * Holds one row of the NICK table as a plain bean. NickDao reads each column into it through the
 * setters and binds it back through the getters, in the column order: id, mask id, mask name, face
 * URL, small avatar box URL, true name, and the true-name flag. A null id marks an entity not yet
 * inserted, and NickDao writes the new row id into it after an insert.
 */
package com.huawei.it.xinsheng.lib.publics.publics.manager.db.bean;

/** One mask (nickname identity) of the signed-in user, a row of the local NICK table. */
public class Nick {
    /**
     * Boxed, so that null can mean no row id yet; NickDao.hasKey tests exactly that, and readKey
     * gives null for a NULL _id.
     */
    private Long id;
    private String maskId;
    private String maskName;
    private String faceUrl;
    private String smallAvatarBoxUrl;
    private String trueName;
    /**
     * Stored as INTEGER 1 or 0. Its setter is setIsTrueName, the name NickDao.readEntity calls.
     */
    private boolean isTrueName;

    public Nick() {
    }

    public Nick(Long id, String maskId, String maskName, String faceUrl, String smallAvatarBoxUrl,
                String trueName, boolean isTrueName) {
        this.id = id;
        this.maskId = maskId;
        this.maskName = maskName;
        this.faceUrl = faceUrl;
        this.smallAvatarBoxUrl = smallAvatarBoxUrl;
        this.trueName = trueName;
        this.isTrueName = isTrueName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMaskId() {
        return maskId;
    }

    public void setMaskId(String maskId) {
        this.maskId = maskId;
    }

    public String getMaskName() {
        return maskName;
    }

    public void setMaskName(String maskName) {
        this.maskName = maskName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getSmallAvatarBoxUrl() {
        return smallAvatarBoxUrl;
    }

    public void setSmallAvatarBoxUrl(String smallAvatarBoxUrl) {
        this.smallAvatarBoxUrl = smallAvatarBoxUrl;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public boolean isTrueName() {
        return isTrueName;
    }

    public void setIsTrueName(boolean isTrueName) {
        this.isTrueName = isTrueName;
    }
}
