/*
 * Holds the 24-hour hot topic answer as two lists, the most read and the most replied.
 */
package com.huawei.it.xinsheng.lib.publics.bbs.bean;

import java.util.ArrayList;
import java.util.List;

import z.td.component.bean.base.BaseBean;

/** The 24-hour hot lists: the most read (click) and the most replied (reply) topics. */
public class HeatFroumBeanObj extends BaseBean {
    private static final long serialVersionUID = 1L;
    /**
     * The result and both of its lists start out empty, so reading a fresh bean yields no topics
     * rather than null.
     */
    public Result result = new Result();

    public static class Result extends BaseBean {
        private static final long serialVersionUID = 1L;
        public List<HeatFroumBean> click = new ArrayList<>(0);
        public List<HeatFroumBean> reply = new ArrayList<>(0);

        public List<HeatFroumBean> getClick() {
            return click;
        }

        public List<HeatFroumBean> getReply() {
            return reply;
        }
    }
}
