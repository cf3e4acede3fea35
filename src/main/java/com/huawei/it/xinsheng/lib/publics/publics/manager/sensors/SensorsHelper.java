/*
 * Sends card-page analytics events to SensorsData. Each public method packs its arguments into a
 * JSONObject under fixed snake_case property names and passes it, with an event name, to track,
 * which hands it to the SDK's shared instance. viewDetail sends ViewDetail with thirty-one
 * properties, and delete sends DeleteCard with four.
 */
package com.huawei.it.xinsheng.lib.publics.publics.manager.sensors;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/** Analytics events of the card pages (SensorsData). */
public final class SensorsHelper {

    private SensorsHelper() {
    }

    /** A card was viewed, with what it is and what it has. */
    public static void viewDetail(String tid, String title, String section, String type, boolean isDist, boolean isTop,
                                  boolean isBanzhu, boolean isLock, boolean visitorHide, boolean canCopy, boolean hasAttach,
                                  boolean isDisplayorder, boolean isHighlight, boolean isRealName, boolean isSyncTranslation,
                                  boolean isHot, boolean isDisableTop, boolean canShare, boolean isChannelRecommend,
                                  boolean hasImage, boolean hasVideo, boolean isHotRecommend, boolean isPropLock, String syncType,
                                  boolean isNoHotDiscuss, String maskId, String maskName, String groupName, String createTime,
                                  boolean isCountHot, boolean hasSubject) {
        try {
            // Property names do not all follow the parameter names: isSyncTranslation goes as
            // sync_translation, isDisableTop as disable_top, isPropLock as prop_lock, and
            // isChannelRecommend as channel_recommend.
            track("ViewDetail", new JSONObject().put("tid", tid).put("title", title).put("section", section).put("type", type)
                    .put("is_dist", isDist).put("is_top", isTop).put("is_banzhu", isBanzhu).put("is_lock", isLock)
                    .put("visitor_hide", visitorHide).put("can_copy", canCopy).put("has_attach", hasAttach)
                    .put("is_displayorder", isDisplayorder).put("is_highlight", isHighlight).put("is_real_name", isRealName)
                    .put("sync_translation", isSyncTranslation).put("is_hot", isHot).put("disable_top", isDisableTop)
                    .put("can_share", canShare).put("channel_recommend", isChannelRecommend).put("has_image", hasImage)
                    .put("has_video", hasVideo).put("hot_recommend", isHotRecommend).put("prop_lock", isPropLock)
                    .put("sync_type", syncType).put("no_hot_discuss", isNoHotDiscuss).put("mask_id", maskId)
                    .put("mask_name", maskName).put("group_name", groupName).put("create_time", createTime)
                    .put("count_hot", isCountHot).put("has_subject", hasSubject));
        } catch (JSONException e) {
            // All keys are fixed non-null strings, so the checked JSONException is not expected
            // here and is rethrown unchecked rather than declared.
            throw new IllegalStateException(e);
        }
    }

    /** A card was deleted (why, and from where). */
    public static void delete(String tid, String cardType, String reason, String from) {
        try {
            // A null string passed to put removes that key instead of storing null, so a missing
            // reason or from is simply absent from the event.
            track("DeleteCard", new JSONObject().put("tid", tid).put("card_type", cardType).put("reason", reason).put("from", from));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void track(String event, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(event, properties);
    }
}
