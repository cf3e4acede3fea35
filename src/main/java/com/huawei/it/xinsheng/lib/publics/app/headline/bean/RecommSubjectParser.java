/*
 * Copies subjects from the subject list answer into row wrappers, keeping only what a row shows.
 */
package com.huawei.it.xinsheng.lib.publics.app.headline.bean;

import com.huawei.it.xinsheng.lib.publics.app.subject.bean.SubjectListResultBean;

import java.util.ArrayList;
import java.util.List;

/** Turns subject lists into recommended subject rows. */
public final class RecommSubjectParser {

    private RecommSubjectParser() {
    }

    /**
     * Returns one row per subject in the same order, each with its line shown; an empty list gives
     * an empty list, and a null list throws at the loop.
     */
    public static List<RecommSubjectItemBean.RecommSubjectItemBeanWapper> parseSubjectItemDataList(List<SubjectListResultBean> subjects) {
        List<RecommSubjectItemBean.RecommSubjectItemBeanWapper> rows = new ArrayList<>();
        for (SubjectListResultBean subject : subjects) {
            RecommSubjectItemBean item = new RecommSubjectItemBean();
            item.name = subject.name;
            item.description = subject.description;
            item.img = subject.img;
            item.threadCount = subject.threadCount;
            rows.add(new RecommSubjectItemBean.RecommSubjectItemBeanWapper(item));
        }
        return rows;
    }
}
