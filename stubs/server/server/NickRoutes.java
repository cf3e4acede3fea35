/*
 * Nickname routes of the content server stand-in (state.nick): the preset faces, adding a mask
 * (a nickname), the user's mask list and setting a mask's face to an uploaded attachment.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Handles nickname routes over the state object "nick", returning faces and masks with face URLs
 * made absolute on copies, while stored masks keep relative paths. addmask takes its id from
 * nextMaskId and uses the first preset face, and updateface accepts an attachment only when
 * AttachRoutes.upload returns non-null for its id.
 */
final class NickRoutes {

    private NickRoutes() {
    }

    static void register() {
        ContentServer.ROUTES.put("space/facelist", (server, params) -> {
            JSONArray faces = new JSONArray();
            for (Object o : nick(server).getJSONArray("faces")) {
                JSONObject face = (JSONObject) o;
                faces.add(new JSONObject(true).fluentPut("id", face.getString("id"))
                        .fluentPut("url", AttachRoutes.url(server, face.getString("url"))));
            }
            return faces;
        });
        ContentServer.ROUTES.put("space/addmask", (server, params) -> {
            String name = params.get("name");
            if (name == null || name.trim().isEmpty()) {
                throw new ContentServer.RouteError("1", "empty nickname");
            }
            JSONObject nick = nick(server);
            for (Object o : nick.getJSONArray("masks")) {
                if (name.equals(((JSONObject) o).getString("maskName"))) {
                    throw new ContentServer.RouteError("2", "nickname already used");
                }
            }
            String maskId = String.valueOf(nick.getIntValue("nextMaskId"));
            nick.put("nextMaskId", nick.getIntValue("nextMaskId") + 1);
            JSONObject mask = new JSONObject(true);
            mask.put("maskId", maskId);
            mask.put("maskName", name);
            mask.put("faceUrl", nick.getJSONArray("faces").getJSONObject(0).getString("url"));
            mask.put("isTrueName", "0");
            mask.put("trueName", "");
            nick.getJSONArray("masks").add(mask);
            return new JSONObject(true).fluentPut("maskId", maskId);
        });
        ContentServer.ROUTES.put("space/masklist", (server, params) -> {
            JSONArray masks = new JSONArray();
            for (Object o : nick(server).getJSONArray("masks")) {
                JSONObject mask = (JSONObject) ((JSONObject) o).clone();
                mask.put("faceUrl", AttachRoutes.url(server, mask.getString("faceUrl")));
                masks.add(mask);
            }
            return masks;
        });
        ContentServer.ROUTES.put("space/updateface", (server, params) -> {
            JSONObject mask = mask(server, params.get("maskId"));
            if (mask == null) {
                throw new ContentServer.RouteError("1", "no such mask");
            }
            if (AttachRoutes.upload(server, String.valueOf(params.get("attachId"))) == null) {
                throw new ContentServer.RouteError("2", "no such attachment");
            }
            mask.put("faceUrl", "attach/" + params.get("attachId"));
            return new JSONObject(true).fluentPut("faceUrl", AttachRoutes.url(server, mask.getString("faceUrl")));
        });
    }

    static JSONObject nick(ContentServer server) {
        return server.state.getJSONObject("nick");
    }

    static JSONObject mask(ContentServer server, String maskId) {
        for (Object o : nick(server).getJSONArray("masks")) {
            if (((JSONObject) o).getString("maskId").equals(maskId)) {
                return (JSONObject) o;
            }
        }
        return null;
    }
}
