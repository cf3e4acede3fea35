/*
 * Adapts one recommended card to the list row holders: ModuleResult supplies the server fields,
 * ModuleResultWapper the image grid, and this class answers the title, info, author, counts, vote,
 * activity and pk callbacks. isEthics changes how a row reads, moving the time into the info slot
 * and hiding the face and author. Browsed state comes from history, keyed by tid for cards and by
 * id otherwise.
 */
package com.huawei.it.xinsheng.lib.publics.bbs.bean;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.it.xinsheng.lib.publics.bbs.holder.CardActivityDescHolder;
import com.huawei.it.xinsheng.lib.publics.bbs.holder.CardPKDescHolder;
import com.huawei.it.xinsheng.lib.publics.bbs.holder.CardVoteDescHolder;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;
import com.huawei.it.xinsheng.lib.publics.publics.history.HistoryType;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.XsViewUtil;
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.ThreadType;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.SimpleInfoHodler;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.IListItemBaseable;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.ListItemHolder;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.ListItemHolder2;

import java.util.List;

import z.td.component.utils.ResourceUtil;
import z.td.component.utils.StringUtil;

/**
 * A recommended card of a list (forum card, article or donation item): a row of the list
 * holders, with the vote, pk and activity parts of the card kinds. A card has a tid; an article
 * (no tid) opens its url and is marked browsed by its id.
 */
public class AdvForumResult extends ModuleResultWapper implements ListItemHolder.IListItemable,
        ListItemHolder2.IListItemable2, CardVoteDescHolder.ICardVoteDescHolderAble,
        CardActivityDescHolder.ICardActivityDescHolderAble, CardPKDescHolder.ICardPKDescHolderAble {
    private static final long serialVersionUID = 1L;
    /**
     * Used as the history key only when the card has no tid.
     */
    public String id;
    public String url;
    public String type;
    /** Rows of the ethics window: no author face, the time instead of the board. */
    public boolean isEthics;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    /**
     * Activity cards are recognised by their topicType.
     */
    public boolean isActivityCard() {
        return ThreadType.ACTIVITY.match(topicType);
    }

    /** A vote card carries sign 26 among its signs. */
    public boolean isVoteCard() {
        return !TextUtils.isEmpty(sign) && sign.contains("26");
    }

    /**
     * Only the exact string "1" marks a pk card.
     */
    public boolean isPkCard() {
        return "1".equals(ispk);
    }

    /** Fewer than three images: one small image beside the title instead of a grid. */
    public boolean isSmallImgType() {
        // Two attachments give show type 0, so this answers true; three give 4, so it answers
        // false.
        return zgetShowType() == 0;
    }

    /**
     * Articles without a tid are looked up in the OTHER history by id, and cards by tid.
     */
    public boolean isBrowsed() {
        return TextUtils.isEmpty(tid) ? HistoryType.OTHER.isBrowser(id) : HistoryType.isBrowserCard(tid);
    }

    @Override
    public boolean zsetTitleStr(Context context, TextView textView) {
        // One of four colour resources is chosen by browsed state and day or night mode; answering
        // true says the title was filled.
        boolean day = ModeInfo.isDay();
        textView.setTextColor(ResourceUtil.getColor(isBrowsed() ? (day ? 2047344878 : 2047344818) : (day ? 2047344705 : 2047344706)));
        textView.setText(title);
        return true;
    }

    @Override
    public boolean zgetInfo(Context context, TextView textView) {
        // Ethics rows put the creation time in the info slot and answer false when there is no
        // time.
        if (isEthics) {
            textView.setText(cTime);
            return !TextUtils.isEmpty(cTime);
        }
        // Without a board name there is no info line.
        if (TextUtils.isEmpty(tclassName)) {
            return false;
        }
        // flag icons: technical contention, hidden, locked, recommended
        int[] icons = {"1".equals(isTechnicalContention) ? 2046952465 : 0, "1".equals(hide) ? 2046952459 : 0,
                "1".equals(isLock) ? 2046952256 : 0, "1".equals(isRecommend) ? 2046952461 : 0};
        // Each unset flag contributes 0 in place of its icon.
        textView.setText(XsViewUtil.appenXsTitleFlagIcon(context, tclassName, textView, icons));
        return true;
    }

    /** "views · replies", none when the card has neither count. */
    @Override
    public List<SimpleInfoHodler.SimpleInfobean> getSimpleInfoDatas() {
        // Answers null rather than an empty list when neither count is present; if only one is
        // present, both are still formatted into a single "views · replies" entry.
        if (TextUtils.isEmpty(viewCount) && TextUtils.isEmpty(replyCount)) {
            return null;
        }
        return SimpleInfoHodler.SimpleInfobean.createList(0,
                ResourceUtil.getString(2047148934, StringUtil.formatNumber2Kilo(viewCount)) + " · "
                        + ResourceUtil.getString(2047148998, StringUtil.formatNumber2Kilo(replyCount)));
    }

    @Override
    public String zgetImgUrl() {
        // The first attachment's thumbnail serves as the row image, and null means no image.
        return attach.isEmpty() ? null : attach.get(0).getThumb_url();
    }

    @Override
    public String zgetFaceurl() {
        return faceurl;
    }

    @Override
    public boolean isShowFaceIcon() {
        // Ethics rows hide the face.
        return !isEthics;
    }

    @Override
    public boolean zsetAuthorName(Context context, TextView textView, ImageView imageView) {
        // Answering false leaves the author out, both for ethics rows and for anonymous cards
        // without a mask name.
        if (isEthics || TextUtils.isEmpty(maskName)) {
            return false;
        }
        textView.setText(maskName);
        return true;
    }

    @Override
    public String zgetTime() {
        // Ethics rows show their time in the info slot, so the time field is left null.
        return isEthics ? null : cTime;
    }

    /**
     * From here through zgetImgBottomRightRes every optional part of the row answers null or
     * false: no voice, avatar boxes, source link, medals, superscript, root style, arrow, line
     * override, description or image badge.
     */
    @Override
    public String zgetVoiceUrl() {
        return null;
    }

    @Override
    public String zgetBigAvatarBoxUrl() {
        return null;
    }

    @Override
    public String zgetSmallAvatarBoxUrl() {
        return null;
    }

    @Override
    public String zgetFromurl() {
        return null;
    }

    @Override
    public List<MedalResult> getSimpleMedalDatas() {
        return null;
    }

    @Override
    public boolean zsetSuperscriptData(Context context, IListItemBaseable data, ImageView imageView) {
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
    public boolean zsetDescStr(Context context, TextView textView) {
        return false;
    }

    @Override
    public boolean zgetImgBottomRightRes(Context context, ImageView imageView, TextView textView) {
        return false;
    }

    @Override
    public String zgetVoteCardCount() {
        // Returned as the server's raw string.
        return voteCount;
    }

    /** "entries: taken/full" (full only when the activity has a limit). */
    @Override
    public String zgetActivityCardDesc() {
        // numEntry fills the entries string resource; with fullEntry "50" the text gets "/50"
        // appended, giving for example "…12/50", and with no fullEntry it ends at "…12".
        String text = ResourceUtil.getString(2047148498, activity.getNumEntry());
        return TextUtils.isEmpty(activity.getFullEntry()) ? text : text + "/" + activity.getFullEntry();
    }

    @Override
    public String zgetActivityCardTime() {
        // The end time is passed as the format argument of its string resource.
        return ResourceUtil.getString(2047148499, activity.getEndTime());
    }

    @Override
    public String getYesCount() {
        // The pk getters below read straight from pkInfo.
        return pkInfo.getPkYesCount();
    }

    @Override
    public String getNoCount() {
        return pkInfo.getPkNoCount();
    }

    @Override
    public float getYesPercent() {
        return pkInfo.getPkYesPercent();
    }

    @Override
    public float getNoPercent() {
        return pkInfo.getPkNoPercent();
    }

    @Override
    public String getYesOpinion() {
        // A card without opinions shows an empty opinion, not null.
        return pkInfo.getPkOpinions() == null ? "" : pkInfo.getPkOpinions().opinion1;
    }

    @Override
    public String getNoOpinion() {
        return pkInfo.getPkOpinions() == null ? "" : pkInfo.getPkOpinions().opinion2;
    }
}
