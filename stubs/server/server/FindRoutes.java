/*
 * Find page and organization account plaza routes of the content server stand-in (state.find):
 * the hot forum boxes and the feed, hot videos, subjects, the 24-hour hot lists, hot circles with
 * joining, and organization accounts with following. Paths of this server in the rows (images,
 * pages) are answered as absolute URLs.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Serves find-page routes from the shared state object under "find", putting each handler into
 * ContentServer.ROUTES when register() runs. List routes pass rows through page() and then
 * absolute(). page() takes limit, rowCount or pageSize, where the last one given wins and the
 * default is 10, and counts pages from firstPage. absolute() clones each row and rewrites relative
 * image and page paths through AttachRoutes.url, including nested attach rows. The join and follow
 * handlers change the stored circle or account rows in place, so later list calls see the new
 * joinType, memberCount, isfollow and followedcount.
 */
final class FindRoutes {

    private FindRoutes() {
    }

    static void register() {
        ContentServer.ROUTES.put("appcommend/lists", (server, params) ->
                counted(server, find(server).getJSONObject("forums").getJSONArray(params.get("type")), params, 1));
        ContentServer.ROUTES.put("special/lists", (server, params) ->
                counted(server, find(server).getJSONObject("videos").getJSONArray(params.get("nodeId")), params, 0));
        ContentServer.ROUTES.put("subject/lists", (server, params) -> absolute(server, find(server).getJSONArray("subjects")));
        ContentServer.ROUTES.put("forum/getboardtopic", (server, params) -> {
            String type = "click".equals(params.get("type")) ? "click" : "reply";
            return new JSONObject(true).fluentPut(type, find(server).getJSONObject("hot24").getJSONArray(type));
        });
        ContentServer.ROUTES.put("group/hotgroup", (server, params) -> absolute(server, find(server).getJSONArray("circles")));
        ContentServer.ROUTES.put("group/joingroup", FindRoutes::join);
        ContentServer.ROUTES.put("space/pubuser", (server, params) -> {
            List<Object> accounts = new ArrayList<>();
            for (Object o : find(server).getJSONArray("accounts")) {
                if (!"1".equals(params.get("getHot")) || ((JSONObject) o).getBooleanValue("hot")) {
                    accounts.add(o);
                }
            }
            if ("1".equals(params.get("getHot"))) {
                accounts.sort((a, b) -> ((JSONObject) b).getIntValue("followedcount") - ((JSONObject) a).getIntValue("followedcount"));
            }
            List<Object> page = page(accounts, params, 1);
            return new JSONObject(true).fluentPut("count", accounts.size()).fluentPut("list", absolute(server, page));
        });
        ContentServer.ROUTES.put("space/dofollow", (server, params) -> follow(server, params, true));
        ContentServer.ROUTES.put("space/unfollow", (server, params) -> follow(server, params, false));
    }

    private static JSONObject find(ContentServer server) {
        return server.state.getJSONObject("find");
    }

    /** A page of the rows, with their total beside "result" as "count". */
    static ContentServer.Envelope counted(ContentServer server, List<Object> rows, Map<String, String> params, int firstPage) {
        List<Object> all = rows == null ? new ArrayList<>() : rows;
        ContentServer.Envelope answer = new ContentServer.Envelope();
        answer.put("result", absolute(server, page(all, params, firstPage)));
        answer.put("count", all.size());
        return answer;
    }

    /**
     * The rows of page p (the first page is firstPage, a page before it is the first), of the size
     * the request gives as limit, rowCount or pageSize (10 if none).
     */
    static List<Object> page(List<Object> rows, Map<String, String> params, int firstPage) {
        int limit = 10;
        for (String name : new String[]{"limit", "rowCount", "pageSize"}) {
            if (params.get(name) != null) {
                limit = Integer.parseInt(params.get(name));
            }
        }
        int p = params.get("p") == null ? firstPage : Integer.parseInt(params.get("p"));
        int from = Math.max(0, p - firstPage) * limit;
        return rows.subList(Math.min(from, rows.size()), Math.min(from + limit, rows.size()));
    }

    /** Copies of the rows with this server's paths (images, pages) as absolute URLs. */
    static JSONArray absolute(ContentServer server, List<Object> rows) {
        JSONArray out = new JSONArray();
        for (Object o : rows) {
            JSONObject row = (JSONObject) ((JSONObject) o).clone();
            for (String key : new String[]{"url", "faceurl", "img_url", "img", "smallImg"}) {
                String path = row.getString(key);
                if (path != null && !path.isEmpty() && !path.startsWith("http")) {
                    row.put(key, AttachRoutes.url(server, path));
                }
            }
            if (row.containsKey("attach")) {
                row.put("attach", absolute(server, row.getJSONArray("attach")));
            }
            if (row.containsKey("thumb_url")) {
                row.put("thumb_url", AttachRoutes.url(server, row.getString("thumb_url")));
                row.put("download", row.getString("thumb_url"));
            }
            out.add(row);
        }
        return out;
    }

    /** Joins a circle: an open one at once (status 1), one that examines by application (status 2). */
    private static Object join(ContentServer server, Map<String, String> params) throws ContentServer.RouteError {
        JSONObject circle = byKey(find(server).getJSONArray("circles"), "gid", params.get("gid"));
        if (circle == null) {
            throw new ContentServer.RouteError("1", "no such circle");
        }
        if ("1".equals(circle.getString("joinType"))) {
            throw new ContentServer.RouteError("2", "already joined");
        }
        if ("2".equals(circle.getString("joinType"))) {
            throw new ContentServer.RouteError("3", "application waiting for examination");
        }
        boolean open = "free".equals(circle.getString("joinMode"));
        circle.put("joinType", open ? "1" : "2");
        if (open) {
            circle.put("memberCount", circle.getIntValue("memberCount") + 1);
        }
        ContentServer.Envelope answer = new ContentServer.Envelope();
        answer.put("desc", open ? "Joined " + circle.getString("name") : "Application sent, waiting for examination");
        answer.put("result", new JSONObject(true).fluentPut("gid", circle.getString("gid")).fluentPut("status", circle.getString("joinType")));
        return answer;
    }

    /** Follows (isfollow "2") or unfollows (isfollow "1") the account toMaskId. */
    private static Object follow(ContentServer server, Map<String, String> params, boolean follow) throws ContentServer.RouteError {
        JSONObject account = byKey(find(server).getJSONArray("accounts"), "maskId", params.get("toMaskId"));
        if (account == null) {
            throw new ContentServer.RouteError("1", "no such account");
        }
        if ("2".equals(account.getString("isfollow")) == follow) {
            throw new ContentServer.RouteError("2", follow ? "already followed" : "not followed");
        }
        account.put("isfollow", follow ? "2" : "1");
        account.put("followedcount", account.getIntValue("followedcount") + (follow ? 1 : -1));
        return new JSONObject(true).fluentPut("maskId", account.getString("maskId")).fluentPut("isfollow", account.getString("isfollow"));
    }

    static JSONObject byKey(JSONArray rows, String key, String value) {
        for (Object o : rows) {
            if (((JSONObject) o).getString(key).equals(value)) {
                return (JSONObject) o;
            }
        }
        return null;
    }
}
