package com.huawei.it.xinsheng.lib.publics.app.hotspot.bean;

import java.io.Serializable;

/**
 * An app (module) of the app list: what it is (type, subType: "group"/"group_content" for a
 * circle, whose id is param.data), its title, icon and url.
 */
public class AppModuleInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String type;
    private String subType;
    private String title;
    private String icon;
    private String url;
    private Param param = new Param();
    private boolean isEnglish;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Param getParam() {
        return param;
    }

    public void setParam(Param param) {
        this.param = param;
    }

    public boolean getIsEnglish() {
        return isEnglish;
    }

    /** The app language when the bean was stored (a home-screen shortcut keeps it). */
    public void setIsEnglish(boolean isEnglish) {
        this.isEnglish = isEnglish;
    }

    public static class Param implements Serializable {
        private static final long serialVersionUID = 1L;
        public String data;
    }
}
