package com.huawei.it.xinsheng.lib.publics.bbs.bean;

import java.util.ArrayList;
import java.util.List;

import z.td.component.bean.base.BaseBean;

/**
 * A forum card as the lists deliver it. Flags are strings where "1" means yes; counts are
 * strings as the server sends them.
 */
public class ModuleResult extends BaseBean {
    private static final long serialVersionUID = 1L;
    public String tid;
    public String fid;
    public String tclass;
    public String tclassName;
    public String title;
    public String maskName;
    public String faceurl;
    public String cTime;
    public String viewCount;
    public String replyCount;
    public String isLock;
    public String hide;
    public String isRecommend;
    public String isTechnicalContention;
    public String sign;
    public String ispk;
    public String topicType;
    public String voteCount;
    public List<AttachResult> attach = new ArrayList<>(0);
    public CardPkInfo pkInfo;
    public ActivityCardInfo activity;

    /** The two sides of a pk card: counts, shares in percent and the opinions. */
    public static class CardPkInfo extends BaseBean {
        private static final long serialVersionUID = 1L;
        public String pkYesCount;
        public String pkNoCount;
        public float pkYesPercent;
        public float pkNoPercent;
        public PkOpinions pkOpinions;

        public String getPkYesCount() {
            return pkYesCount;
        }

        public String getPkNoCount() {
            return pkNoCount;
        }

        public float getPkYesPercent() {
            return pkYesPercent;
        }

        public float getPkNoPercent() {
            return pkNoPercent;
        }

        public PkOpinions getPkOpinions() {
            return pkOpinions;
        }
    }

    /** opinion1 is the "yes" side, opinion2 the "no" side. */
    public static class PkOpinions extends BaseBean {
        private static final long serialVersionUID = 1L;
        public String opinion1;
        public String opinion2;
    }

    /** Entries (taken and full) and the end of an activity card. */
    public static class ActivityCardInfo extends BaseBean {
        private static final long serialVersionUID = 1L;
        public String numEntry;
        public String fullEntry;
        public String endTime;

        public String getNumEntry() {
            return numEntry;
        }

        public String getFullEntry() {
            return fullEntry;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
