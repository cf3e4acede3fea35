package com.huawei.it.xinsheng.lib.publics.widget.carddetail;

/** Where a card was posted: the forum ("1") or a circle ("0"). */
public enum ThreadSource {
    FORUM("1"), GROUP("0");

    public final String value;

    ThreadSource(String value) {
        this.value = value;
    }

    public static ThreadSource parse(boolean isCircle) {
        return isCircle ? GROUP : FORUM;
    }

    /** By a card's sync type: "0", "2" and "11" are circle cards, anything else forum cards. */
    public static ThreadSource parse(String syncType) {
        return "0".equals(syncType) || "2".equals(syncType) || "11".equals(syncType) ? GROUP : FORUM;
    }

    public static boolean isGroup(String syncType) {
        return parse(syncType) == GROUP;
    }
}
