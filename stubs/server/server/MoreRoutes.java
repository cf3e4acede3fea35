/*
 * More page routes of the content server stand-in, from state.more: the apps, the user's circles
 * (an entry without a type is the "find circles" placeholder) and the user's favourites, kept in
 * order as "apps_<id>" / "group_<circle data>". AppCommend/apps answers the three lists (an app or
 * circle among the favourites has isFavour "1"); AppCommend/setAppsConfig replaces the favourites
 * by its "data", the comma-joined list in the new order.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

final class MoreRoutes {

    private MoreRoutes() {
    }

    static void register() {
        ContentServer.ROUTES.put("appcommend/apps", (server, params) -> {
            JSONObject more = server.state.getJSONObject("more");
            List<Object> favourites = more.getJSONArray("favourites");
            JSONArray app = new JSONArray();
            JSONArray myCircle = new JSONArray();
            JSONArray favour = new JSONArray(new ArrayList<>(Collections.nCopies(favourites.size(), null)));
            for (Object o : more.getJSONArray("apps")) {
                app.add(bean(server, (JSONObject) o, favourites, "apps_" + ((JSONObject) o).getString("id"), favour));
            }
            for (Object o : more.getJSONArray("circles")) {
                JSONObject c = (JSONObject) o;
                String key = c.containsKey("type") ? "group_" + c.getJSONObject("param").getString("data") : null;
                myCircle.add(bean(server, c, favourites, key, favour));
            }
            favour.removeIf(Objects::isNull);
            return new JSONObject(true).fluentPut("favourites", favour).fluentPut("app", app).fluentPut("myCircle", myCircle);
        });
        ContentServer.ROUTES.put("appcommend/setappsconfig", (server, params) -> {
            String data = params.get("data");
            if (data == null) {
                throw new ContentServer.RouteError("1", "no apps given");
            }
            JSONObject more = server.state.getJSONObject("more");
            List<String> keys = data.isEmpty() ? new ArrayList<>() : Arrays.asList(data.split(","));
            List<String> known = new ArrayList<>();
            for (Object o : more.getJSONArray("apps")) {
                known.add("apps_" + ((JSONObject) o).getString("id"));
            }
            for (Object o : more.getJSONArray("circles")) {
                JSONObject param = ((JSONObject) o).getJSONObject("param");
                if (param != null) {
                    known.add("group_" + param.getString("data"));
                }
            }
            for (String key : keys) {
                if (!known.contains(key)) {
                    throw new ContentServer.RouteError("2", "unknown app " + key);
                }
            }
            more.put("favourites", new JSONArray(new ArrayList<>(keys)));
            return "";
        });
    }

    /** The answer's copy of an app or circle, with an absolute icon; a favourite is put in its place. */
    private static JSONObject bean(ContentServer server, JSONObject source, List<Object> favourites, String key, JSONArray favour) {
        JSONObject bean = new JSONObject(true);
        bean.putAll(source);
        bean.put("icon", AttachRoutes.url(server, source.getString("icon")));
        int at = key == null ? -1 : favourites.indexOf(key);
        bean.put("isFavour", at >= 0 ? "1" : "0");
        if (at >= 0) {
            favour.set(at, JSON.parseObject(bean.toJSONString()));
        }
        return bean;
    }
}
