/*
 * Converts a JSON array of mask objects into a TNickListResultObject, adding one Nick per object
 * to the result's list in array order.
 */
package com.huawei.it.xinsheng.lib.publics.publics.xsutils;

import com.huawei.it.xinsheng.lib.publics.publics.bean.TNickListResultObject;
import com.huawei.it.xinsheng.lib.publics.publics.manager.db.bean.Nick;

import org.json.JSONArray;
import org.json.JSONObject;

/** Parsers of server answers into the app's beans. */
public final class Parsers {

    private Parsers() {
    }

    /** The masks of a mask list answer's result; none for a missing array. */
    public static TNickListResultObject getAllTNickListObj(JSONArray masks) {
        TNickListResultObject result = new TNickListResultObject();
        // A null array skips the loop and returns an empty result.
        for (int i = 0; masks != null && i < masks.length(); i++) {
            JSONObject mask = masks.optJSONObject(i);
            // Entries that are not objects, such as numbers, strings or JSON null, are skipped
            // instead of failing the parse.
            if (mask == null) {
                continue;
            }
            Nick nick = new Nick();
            // optString gives "" for a missing key, so absent fields become empty text rather than
            // null.
            nick.setMaskId(mask.optString("maskId"));
            nick.setMaskName(mask.optString("maskName"));
            nick.setFaceUrl(mask.optString("faceUrl"));
            nick.setSmallAvatarBoxUrl(mask.optString("smallAvatarBoxUrl"));
            nick.setTrueName(mask.optString("trueName"));
            // Only the exact text "1" counts as true; "0", "true" or a missing value all give
            // false.
            nick.setIsTrueName("1".equals(mask.optString("isTrueName")));
            result.getResultList().add(nick);
        }
        return result;
    }
}
