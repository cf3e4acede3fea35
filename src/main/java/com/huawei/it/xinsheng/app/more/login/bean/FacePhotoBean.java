/*
 * Holds one selectable face picture (URL, id and checked flag), and every getter and setter passes
 * its value through VOUtil.get in both directions.
 */
package com.huawei.it.xinsheng.app.more.login.bean;

import com.huawei.it.xinsheng.lib.publics.publics.xsutils.VOUtil;

import java.util.ArrayList;
import java.util.List;

import z.td.component.bean.base.BaseBean;

public class FacePhotoBean extends BaseBean {

    private String url;
    private String id;
    private boolean isCheck;

    public String getUrl() {
        return VOUtil.get(url);
    }

    public void setUrl(String url) {
        this.url = VOUtil.get(url);
    }

    public String getId() {
        return VOUtil.get(id);
    }

    public void setId(String id) {
        this.id = VOUtil.get(id);
    }

    public boolean isCheck() {
        return VOUtil.get(isCheck);
    }

    public void setCheck(boolean check) {
        isCheck = VOUtil.get(check);
    }

    /**
     * Target type for the face-list response; its result list starts empty, so a response without
     * entries still leaves a usable list.
     */
    public static class FacePhotoBeanWapper extends BaseBean {
        public List<FacePhotoBean> result = new ArrayList<>();
    }
}
