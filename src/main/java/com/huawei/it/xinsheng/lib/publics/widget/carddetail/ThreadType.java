package com.huawei.it.xinsheng.lib.publics.widget.carddetail;

/** Kinds of forum threads by the topicType the server gives them. */
public enum ThreadType {
    ACTIVITY("activity");

    private final String topicType;

    ThreadType(String topicType) {
        this.topicType = topicType;
    }

    public boolean match(String type) {
        return topicType.equals(type);
    }
}
