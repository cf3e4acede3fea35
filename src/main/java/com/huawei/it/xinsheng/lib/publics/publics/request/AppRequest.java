package com.huawei.it.xinsheng.lib.publics.publics.request;

import android.content.Context;

import com.huawei.it.xinsheng.lib.publics.publics.config.UrlManager;
import com.huawei.it.xinsheng.lib.publics.request.Requester;

import org.json.JSONObject;

import z.td.component.protocol.publics.callback.impl.ZBaseCallImpl;

/** The app's common requests. */
public final class AppRequest {

    private AppRequest() {
    }

    /** Joins the circle; the answer's result.status is "1" joined, "2" waiting for examination. */
    public static void reqCircleJoin(Context context, String gid, String joinType, ZBaseCallImpl<JSONObject> call) {
        Requester.reqJson(context, UrlManager.phpUrlMobile("group", "joinGroup", "gid", gid, "joinType", joinType), call);
    }

    /** Follows ("dofollow") or unfollows ("unfollow") the user of the mask. */
    public static void reqFollow(Context context, String maskId, String action, ZBaseCallImpl<JSONObject> call) {
        Requester.reqJson(context, UrlManager.phpUrlMobile("space", action, "toMaskId", maskId), call);
    }
}
