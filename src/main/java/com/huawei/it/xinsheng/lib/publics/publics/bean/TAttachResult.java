/*
 * Carries one attachment's record as plain fields, each with a getter and setter and no checks.
 * Names, paths, sizes, user ids, creation time and resource id are strings. Only id, type and
 * state are ints. The ints stay 0 until set, so a fresh object reads as state 0.
 */
package com.huawei.it.xinsheng.lib.publics.publics.bean;

/** A downloaded attachment as the local attachment table records it. */
public class TAttachResult {
    private int id;
    private String name;
    private String downloadpath;
    private String extension;
    /**
     * size and downloadsize are text, so comparing them or working out progress means parsing them
     * first.
     */
    private String size;
    private String downloadsize;
    private String path;
    private String nickID;
    private String uid;
    private String cTime;
    private String pic;
    private String resouceid;
    private int type;
    /** 0 downloading, 1 done, 2 failed. */
    private int state;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDownloadpath() {
        return downloadpath;
    }

    public void setDownloadpath(String downloadpath) {
        this.downloadpath = downloadpath;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getDownloadsize() {
        return downloadsize;
    }

    public void setDownloadsize(String downloadsize) {
        this.downloadsize = downloadsize;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getNickID() {
        return nickID;
    }

    public void setNickID(String nickID) {
        this.nickID = nickID;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * The accessor names keep the field's lower-case c after get and set.
     */
    public String getcTime() {
        return cTime;
    }

    public void setcTime(String cTime) {
        this.cTime = cTime;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getResouceid() {
        return resouceid;
    }

    public void setResouceid(String resouceid) {
        this.resouceid = resouceid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getState() {
        return state;
    }

    /**
     * Any int is accepted; nothing limits the value to the three states listed on the field.
     */
    public void setState(int state) {
        this.state = state;
    }
}
