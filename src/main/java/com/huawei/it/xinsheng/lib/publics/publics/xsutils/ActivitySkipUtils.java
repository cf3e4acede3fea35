package com.huawei.it.xinsheng.lib.publics.publics.xsutils;

import android.content.Context;
import android.content.Intent;

/**
 * Opens screens of the host app and of other modules: each skip starts an Intent whose action
 * names the target screen, with the target's extras.
 */
public class ActivitySkipUtils {
    public static final String SEARCH = "com.huawei.it.xinsheng.action.SEARCH";
    public static final String LOGIN = "com.huawei.it.xinsheng.action.LOGIN";
    public static final String CIRCLE_HOME = "com.huawei.it.xinsheng.action.CIRCLE_HOME";
    public static final String CIRCLE_RECOMMEND = "com.huawei.it.xinsheng.action.CIRCLE_RECOMMEND";
    public static final String FRIEND_SPACE = "com.huawei.it.xinsheng.action.FRIEND_SPACE";

    /** An Intent for the target screen of this app. */
    public static Intent getIntent(Context context, String target) {
        return new Intent(target).setPackage(context.getPackageName());
    }

    /** type: the search scope ("" everything, "normal", "space"...). */
    public static void searchSkip(Context context, String type) {
        context.startActivity(getIntent(context, SEARCH).putExtra("type", type));
    }

    /** Sends a visitor to sign in. */
    public static void customerLoginSkipVisitor(Context context) {
        context.startActivity(getIntent(context, LOGIN));
    }

    public static void circleHomeSkip(Context context, String gid, String name, String from) {
        context.startActivity(getIntent(context, CIRCLE_HOME).putExtra("gid", gid).putExtra("name", name).putExtra("from", from));
    }

    public static void CircleRecommendFragmentSkip(Context context) {
        context.startActivity(getIntent(context, CIRCLE_RECOMMEND));
    }

    public static void friendSpaceSkip(Context context, String maskId) {
        context.startActivity(getIntent(context, FRIEND_SPACE).putExtra("maskId", maskId));
    }

    public static final String EMOJI_CROP = "com.huawei.it.xinsheng.action.EMOJI_CROP";
    public static final String RECOMMEND_ARTICLE = "com.huawei.it.xinsheng.action.RECOMMEND_ARTICLE";
    public static final String VIDEO_PLAY_VOD = "com.huawei.it.xinsheng.action.VIDEO_PLAY_VOD";
    public static final String BBS_REPLY = "com.huawei.it.xinsheng.action.BBS_REPLY";
    public static final String CIRCLE_REPLY = "com.huawei.it.xinsheng.action.CIRCLE_REPLY";
    public static final String BBS_REPLY_PK = "com.huawei.it.xinsheng.action.BBS_REPLY_PK";
    public static final String BBS_INFORM = "com.huawei.it.xinsheng.action.BBS_INFORM";
    public static final String INVITE_FRIEND = "com.huawei.it.xinsheng.action.INVITE_FRIEND";
    public static final String CIRCLE_ACTIVITY = "com.huawei.it.xinsheng.action.CIRCLE_ACTIVITY";

    /** Crops a picture (by URL; from: "net"...) into the user's stickers. */
    public static void emojiCropSkip(Context context, String url, String from) {
        context.startActivity(getIntent(context, EMOJI_CROP).putExtra("url", url).putExtra("from", from));
    }

    public static void recommendArticleSkip(Context context, com.huawei.it.xinsheng.lib.publics.bbs.bean.SkipAdminRecommendParam param) {
        context.startActivity(getIntent(context, RECOMMEND_ARTICLE).putExtra("param", param));
    }

    public static void videoPlayVodSkip(Context context, String videoId) {
        context.startActivity(getIntent(context, VIDEO_PLAY_VOD).putExtra("videoId", videoId));
    }

    /** The reply screen of a forum card (adduction: a quote it starts with). */
    public static Intent getBBSReplyCardIntent(Context context, String tid, String title, String fid, String tclass,
                                               boolean realNameReply, String adduction) {
        return getIntent(context, BBS_REPLY).putExtra("tid", tid).putExtra("title", title).putExtra("fid", fid)
                .putExtra("tclass", tclass).putExtra("realNameReply", realNameReply).putExtra("adduction", adduction);
    }

    /** The reply screen of a circle card. */
    public static Intent getCircleReplyCardIntent(Context context, String tid, String title, String fid, String tclass,
                                                  String gid, boolean realNameReply, String adduction) {
        return getIntent(context, CIRCLE_REPLY).putExtra("tid", tid).putExtra("title", title).putExtra("fid", fid)
                .putExtra("tclass", tclass).putExtra("gid", gid).putExtra("realNameReply", realNameReply)
                .putExtra("adduction", adduction);
    }

    /** The reply screen of a pk card, for a side (yesNo "1" or "2"; chooseYes: the side taken before). */
    public static Intent getBBSReplyPkCardIntent(Context context, String tid, String title, String fid, String tclass,
                                                 boolean realNameReply, String adduction, String yesNo, String chooseYes) {
        return getBBSReplyCardIntent(context, tid, title, fid, tclass, realNameReply, adduction).setAction(BBS_REPLY_PK)
                .putExtra("PkYesOrNo", yesNo).putExtra("chooseYes", chooseYes);
    }

    /** The report screen of a card's floor. */
    public static Intent getBBSInformIntent(Context context, String tid, String pid, String floor, String fid,
                                            String maskId, String toMaskId) {
        return getIntent(context, BBS_INFORM).putExtra("tid", tid).putExtra("pid", pid).putExtra("floor", floor)
                .putExtra("fid", fid).putExtra("maskId", maskId).putExtra("toMaskId", toMaskId);
    }

    /** Inviting friends to a card (type: "forum" or "group"). */
    public static Intent inviteFriendIntent(Context context, String tid, String allowInvite, String type) {
        return getIntent(context, INVITE_FRIEND).putExtra("tid", tid).putExtra("allowInvite", allowInvite).putExtra("type", type);
    }

    /** The registration screen of an activity card (the caller adds the tid). */
    public static Intent getCircleActivityIntent(Context context) {
        return getIntent(context, CIRCLE_ACTIVITY);
    }

    public static final String BBS_IDEA = "com.huawei.it.xinsheng.action.BBS_IDEA";
    public static final String BBS_AWARD = "com.huawei.it.xinsheng.action.BBS_AWARD";

    /** The screen that posts an idea to an idea card. */
    public static Intent getBBSIdeaIntent(Context context, String tid, String title, String fid, String tclass,
                                          boolean realNameReply) {
        return getIntent(context, BBS_IDEA).putExtra("tid", tid).putExtra("title", title).putExtra("fid", fid)
                .putExtra("tclass", tclass).putExtra("realNameReply", realNameReply);
    }

    /** The screen that gives an award to an idea (pid: its floor, "0" the post) of an idea card. */
    public static Intent getBBSAwardIntent(Context context, String tid, String title, String fid, String tclass, String pid) {
        return getIntent(context, BBS_AWARD).putExtra("tid", tid).putExtra("title", title).putExtra("fid", fid)
                .putExtra("tclass", tclass).putExtra("pid", pid);
    }
}
