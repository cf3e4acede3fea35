/*
 * Holds the four fields a recommended subject row displays, and wraps each subject with a flag
 * saying whether a divider closes its row.
 */
package com.huawei.it.xinsheng.lib.publics.app.headline.bean;

import z.td.component.bean.base.BaseBean;

/** A recommended subject as its row shows it. */
public class RecommSubjectItemBean extends BaseBean {
    private static final long serialVersionUID = 1L;
    public String name;
    public String description;
    public String img;
    public int threadCount;

    /** A row: the subject and whether a line closes it. */
    public static class RecommSubjectItemBeanWapper extends BaseBean {
        private static final long serialVersionUID = 1L;
        private final RecommSubjectItemBean item;
        /**
         * Defaults to true, so every row draws its divider until a caller clears it, for instance
         * on the last row.
         */
        private boolean showLine = true;

        public RecommSubjectItemBeanWapper(RecommSubjectItemBean item) {
            this.item = item;
        }

        public RecommSubjectItemBean getItem() {
            return item;
        }

        public boolean isShowLine() {
            return showLine;
        }

        public void setShowLine(boolean showLine) {
            this.showLine = showLine;
        }
    }
}
