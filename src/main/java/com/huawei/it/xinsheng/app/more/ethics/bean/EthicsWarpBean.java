/*
 * Holds one forum or ethics card as parsed fields and adapts them to the list and card holder
 * interfaces that render it. Card kinds come from string flags: "1" for PK, recommend and sync
 * translation, fixed codes for circle and photo types, and a "26" inside sign for votes. Two
 * branches depend on whether id is empty. With an empty id the card uses tid history, tclassName
 * with flag icons and "views · replies" counts. Otherwise it uses id, createTime and space-joined
 * counts. The layout choice comes from attach and filelist sizes. The PK and activity accessors
 * read pkInfo and activity without checks, so those must be set when the holders call them. Many
 * interface methods return null or false, leaving that part to the holder.
 */
package com.huawei.it.xinsheng.app.more.ethics.bean;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.it.xinsheng.lib.publics.bbs.bean.AttachResult;
import com.huawei.it.xinsheng.lib.publics.bbs.bean.MedalResult;
import com.huawei.it.xinsheng.lib.publics.bbs.bean.ModuleResult;
import com.huawei.it.xinsheng.lib.publics.bbs.holder.CardActivityDescHolder;
import com.huawei.it.xinsheng.lib.publics.bbs.holder.CardPKDescHolder;
import com.huawei.it.xinsheng.lib.publics.bbs.holder.CardVoteDescHolder;
import com.huawei.it.xinsheng.lib.publics.publics.history.HistoryType;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.XsViewUtil;
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.ThreadType;
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.bean.ImageBean;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.IAttachListable;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.SimpleInfoHodler;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.IListItemBaseable;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.ListItemHolder;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.ListItemHolder2;

import java.util.ArrayList;
import java.util.List;

import z.td.component.bean.base.BaseBean;
import z.td.component.utils.ResourceUtil;
import z.td.component.utils.StringUtil;

public class EthicsWarpBean extends BaseBean implements ListItemHolder.IListItemable,
        ListItemHolder2.IListItemable2, IAttachListable,
        CardVoteDescHolder.ICardVoteDescHolderAble,
        CardActivityDescHolder.ICardActivityDescHolderAble,
        CardPKDescHolder.ICardPKDescHolderAble {
    public String bigAvatarBoxUrl;
    //卡片的板块名字
    public String boardName;
    public String smallAvatarBoxUrl;
    public String jumpUrl;
    public List<SimpleInfoHodler.SimpleInfobean> simpleInfoList;
    public String cTime;
    public String lastTidcTime;
    public String lastTidrTime;
    public String feedId;
    public String lastRtime;
    public String isPubUser;
    public String replyCount;
    public String app;
    public String ispk;
    public String isTechnicalContention;
    public String content;
    public String fid;
    public String id;
    public String topicType;
    public String viewCount;
    public String tipsCount;
    public String faceurl;
    public String trueUserName;
    public String sync_translation;
    /**
     * These lists start empty rather than null; the size checks in zgetImgUrl, zgetShowType and
     * zgetImageUrlList rely on them being non-null.
     */
    public List<MedalResult> medalRecord = new ArrayList<>(0);
    public String group_name = "";
    public String questionStatus;
    public String title;
    public String maskId;
    public String type;
    public String isLock;
    /**
     * attach supplies image thumbnails; filelist is the fallback source of thumbnails and forces
     * the file layout in zgetShowType.
     */
    public List<AttachResult> attach = new ArrayList<>(0);
    public List<AttachResult> filelist = new ArrayList<>(0);
    public String isRecommend;
    public String contentType;
    public String ideaCount;
    public String info;
    public String tclass;
    public String tclassName;
    public String hide;
    public String rTime;
    public String maskName;
    public String sign;
    public String sync_type;
    public ModuleResult.CardPkInfo pkInfo;
    public String voteCount;
    public String expire_date;
    public ModuleResult.ActivityCardInfo activity;
    public String isShowRecommend;
    public String tid;
    public String createTime;

    public boolean isActivityCard() {
        return ThreadType.ACTIVITY.match(topicType);
    }

    public boolean isPkCard() {
        // The comparison is done on the literal, so a null ispk simply yields false. The same
        // holds for the other "1" checks.
        return "1".equals(ispk);
    }

    public boolean isCircleCard() {
        // A card is a circle card only when contentType is exactly "group_topic". Circle cards get
        // a flag icon and never show a single thumbnail.
        return "group_topic".equals(contentType);
    }

    public boolean isCirclePhoto() {
        return "space_photo".equals(type);
    }

    public boolean isRecommend() {
        return "1".equals(isShowRecommend);
    }

    public String getTopicType() {
        return topicType;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }

    @Override
    public String zgetSmallAvatarBoxUrl() {
        return smallAvatarBoxUrl;
    }

    @Override
    public String zgetVoiceUrl() {
        return "";
    }

    @Override
    public String zgetAttachInfoText() {
        return null;
    }

    @Override
    public String zgetFaceurl() {
        return null;
    }

    public boolean isSync_translation() {
        return "1".equals(sync_translation);
    }
    @Override
    public boolean isAdsTypeImage() {
        return false;
    }

    public boolean isVoteCard() {
        // This is a substring test. Any sign containing "26", such as "3,26", marks a vote card,
        // and an empty or null sign never does.
        return !TextUtils.isEmpty(sign) && sign.contains("26");
    }

    @Override
    public String zgetBigAvatarBoxUrl() {
        return bigAvatarBoxUrl;
    }
    @Override
    public boolean zsetAuthorName(Context context, TextView textView, ImageView iamgeview) {
        return false;
    }

    @Override
    public boolean zsetTitleStr(Context context, TextView textView) {
        boolean isBrowsed;
        // Browsing history is looked up by tid when present; otherwise by id in the OTHER history.
        if (TextUtils.isEmpty(tid)) {
            isBrowsed = HistoryType.OTHER.isBrowser(id);
        } else {
            isBrowsed = HistoryType.isBrowserCard(tid);
        }
        // title colour differs for already browsed cards
        if (isBrowsed) {
            textView.setTextColor(context.getResources().getColor(2047344878));
        } else {
            textView.setTextColor(context.getResources().getColor(2047344705));
        }
        // Status text from topicType and questionStatus is added to the title first, then flag
        // icons with an empty id array.
        CharSequence title = XsViewUtil.appenCardStatusStr(context, this.title, topicType, questionStatus, "", null, "");
        title = XsViewUtil.appenXsTitleFlagIcon(context, title, textView, new int[0]);
        textView.setText(title);
        // For "book" topics the text is replaced by the title with a reading icon appended. The
        // title built above already carries the status and flags.
        if (getTopicType()!=null&&getTopicType().equals("book")) {
            textView.setText(XsViewUtil.appenReadingIcon(context, title, textView));
        }
        return true;
    }

    @Override
    public boolean isShowFaceIcon() {
        return true;
    }

    @Override
    public String zgetTime() {
        return null;
    }

    @Override
    public boolean zgetInfo(Context context, TextView textView) {
        // Reports whether any text was written. When it returns false, the TextView is left
        // untouched.
        boolean isDataHasAuthor = false;
        // With no id, the tclassName line with flag icons is used; otherwise the creation time is
        // used.
        if (TextUtils.isEmpty(id)) {
            if (!TextUtils.isEmpty(tclassName)) {
                isDataHasAuthor = true;
                CharSequence tclassName = this.tclassName;
                // flag icons: technical contention, hidden, locked, circle, recommended, sync translation
                int iconIds[] = {"1".equals(isTechnicalContention) ? 2046952465 : 0, "1".equals(hide) ? 2046952459 : 0
                        , "1".equals(isLock) ? 2046952256 : 0, isCircleCard() ? 2046952464 : 0
                        , isRecommend() ? 2046952461 : 0, isSync_translation() ? 2046951974 : 0};
                // A zero in iconIds means that flag is off and no icon is added for it.
                tclassName = XsViewUtil.appenXsTitleFlagIcon(context, tclassName, textView, iconIds);
                textView.setText(tclassName);
            }
        } else {
            if (!TextUtils.isEmpty(createTime)) {
                isDataHasAuthor = true;
                textView.setText(createTime);
            }
        }
        return isDataHasAuthor;
    }

    @Override
    public String zgetFromurl() {
        return null;
    }

    @Override
    public boolean zsetSuperscriptData(Context mContext, IListItemBaseable data, ImageView iv_list_superscript) {
        return false;
    }

    @Override
    public boolean zsetRootViewStyle(Context context, IListItemBaseable data, View rootView) {
        return false;
    }

    @Override
    public boolean isShowArrow() {
        return false;
    }

    @Override
    public boolean isCloseLine() {
        return false;
    }

    @Override
    public boolean zgetImgBottomRightRes(Context context, ImageView imageview, TextView textView) {
        return false;
    }

    @Override
    public String zgetImgUrl() {
        // A single thumbnail is shown only for non-circle cards with one or two images. With three
        // images, zgetShowType picks layout 4 and this returns null.
        if (!isCircleCard() && attach.size() > 0 && attach.size() < 3) {
            return attach.get(0).getThumb_url();
        }
        return null;
    }

    @Override
    public boolean zsetDescStr(Context context, TextView textView) {
        return false;
    }

    @Override
    public List<SimpleInfoHodler.SimpleInfobean> getSimpleInfoDatas() {
        // The list is built lazily once and cached. It stays null while both counts are empty, and
        // later count changes are not reflected once it is cached.
        if (simpleInfoList == null && (!TextUtils.isEmpty(replyCount) || !TextUtils.isEmpty(viewCount))) {

            if (TextUtils.isEmpty(id)) {
                String replycount = StringUtil.formatNumber2Kilo(replyCount);
                String reply_count = ResourceUtil.getString(2047148998, replycount);
                String reviewcount = StringUtil.formatNumber2Kilo(viewCount);
                String review_count = ResourceUtil.getString(2047148934, reviewcount);
                // For example, 1200 views and 3 replies give the view string, " · ", then the
                // reply string, each formatted through formatNumber2Kilo.
                String textStr = review_count + " · " + reply_count;
                simpleInfoList = SimpleInfoHodler.SimpleInfobean.createList(0, textStr);
            } else {
                // Either part can be empty, which leaves a leading or trailing space.
                String textStr = getView() + " " + getReply();
                simpleInfoList = SimpleInfoHodler.SimpleInfobean.createList(0, textStr);
            }
        }
        return simpleInfoList;
    }

    @Override
    public String zgetActivityCardDesc() {
        // Requires activity to be non-null. The result is the entry count, followed by "/" and the
        // full-entry limit when one is given.
        String text = ResourceUtil.getString(2047148498, activity.getNumEntry());
        if (!TextUtils.isEmpty(activity.getFullEntry())) {
            text = text + "/" + activity.getFullEntry();
        }
        return text;
    }

    @Override
    public String zgetActivityCardTime() {
        String text = ResourceUtil.getString(2047148499, activity.getEndTime());
        return text;
    }

    /**
     * Returns an empty string when viewCount is empty, so it can be concatenated without null
     * checks.
     */
    private String getView() {
        String viewText = "";
        if (!TextUtils.isEmpty(viewCount)) {
            String viewcount = StringUtil.formatNumber2Kilo(viewCount);
            viewText = ResourceUtil.getString(2047148934, viewcount);
        }
        return viewText;
    }

    private String getReply() {
        String reportText = "";
        if (!TextUtils.isEmpty(replyCount)) {
            String replycount = StringUtil.formatNumber2Kilo(replyCount);
            reportText = ResourceUtil.getString(2047148998, replycount);
        }
        return reportText;
    }

    @Override
    public String zgetVoteCardCount() {
        return voteCount;
    }

    @Override
    public String getNoCount() {
        // This and the other PK accessors require pkInfo to be non-null, as on PK cards.
        return pkInfo.getPkNoCount();
    }

    @Override
    public float getYesPercent() {
        return pkInfo.getPkYesPercent();
    }

    @Override
    public int zgetShowType() {
        int showType = 0;
        // filelist wins over images: a card with files and five images still gets 7. With no
        // files, three or more images give 4, and anything else gives 0.
        if (filelist.size() > 0) {
            showType = 7;
        } else if (attach.size() >= 3) {
            showType = 4;
        }
        return showType;
    }

    @Override
    public String[] zgetImageUrlList() {
        String[] imgs = null;
        if (attach.size() != 0) {
            imgs = new String[attach.size()];
            for (int i = 0; i < imgs.length; i++) {
                imgs[i] = attach.get(i).getThumb_url();
            }
        } else {
            if (filelist.size() != 0) {
                imgs = new String[filelist.size()];
                for (int i = 0; i < imgs.length; i++) {
                    imgs[i] = filelist.get(i).getThumb_url();
                }
            }
        }
        return imgs;
    }

    @Override
    public float getNoPercent() {
        return pkInfo.getPkNoPercent();
    }

    @Override
    public String getNoOpinion() {
        // opinion2 belongs to the "no" side and opinion1 to the "yes" side. Missing opinions give
        // an empty string.
        return pkInfo.getPkOpinions() == null ? "" : pkInfo.getPkOpinions().opinion2;
    }

    @Override
    public String getYesCount() {
        return pkInfo.getPkYesCount();
    }

    @Override
    public String getYesOpinion() {
        return pkInfo.getPkOpinions() == null ? "" : pkInfo.getPkOpinions().opinion1;
    }

    @Override
    public List<MedalResult> getSimpleMedalDatas() {
        return null;
    }

    @Override
    public List<ImageBean> zgetAttachImageList() {
        return null;
    }

}
