package com.huawei.it.xinsheng.lib.publics.app.subject.bean;

import java.util.ArrayList;
import java.util.List;

import z.td.component.bean.base.BaseBean;

/** A subject (a topic that gathers cards) of the subject lists. */
public class SubjectListResultBean extends BaseBean {
    private static final long serialVersionUID = 1L;
    public String subjectId;
    public String name;
    public String description;
    public String img;
    public int threadCount;

    /** A subject list answer. */
    public static class SubjectListResultWapperBean extends BaseBean {
        private static final long serialVersionUID = 1L;
        public List<SubjectListResultBean> result = new ArrayList<>(0);
    }
}
