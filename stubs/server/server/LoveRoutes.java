/*
 * Love channel routes of the content server stand-in (state.love): the donation projects, and the
 * channel's rows after the cursor lastId ("-1" for the start), as many as the limit.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class LoveRoutes {

    private LoveRoutes() {
    }

    static void register() {
        ContentServer.ROUTES.put("donation/getclasslist", (server, params) -> {
            JSONArray projects = love(server).getJSONArray("projects");
            int size = Math.min(projects.size(), Integer.parseInt(params.getOrDefault("pageSize", "10")));
            return new JSONObject(true).fluentPut("list", FindRoutes.absolute(server, projects.subList(0, size)));
        });
        ContentServer.ROUTES.put("appcommend/lovechannel", (server, params) -> {
            JSONArray rows = love(server).getJSONArray("rows");
            int from = 0;
            for (int i = 0; i < rows.size(); i++) {
                if (rows.getJSONObject(i).getString("id").equals(params.get("lastId"))) {
                    from = i + 1;
                }
            }
            int limit = Integer.parseInt(params.getOrDefault("limit", "10"));
            return new JSONObject(true).fluentPut("mobile_love_content",
                    FindRoutes.absolute(server, rows.subList(from, Math.min(from + limit, rows.size()))));
        });
    }

    private static JSONObject love(ContentServer server) {
        return server.state.getJSONObject("love");
    }
}
