/*
 * Ethics window routes of the content server stand-in (state.ethics): the rows of each sort type
 * (by its sign), page by page.
 */
package server;

final class EthicsRoutes {

    private EthicsRoutes() {
    }

    static void register() {
        ContentServer.ROUTES.put("appcommend/getlists", (server, params) -> {
            com.alibaba.fastjson.JSONArray rows = server.state.getJSONObject("ethics").getJSONObject("rows").getJSONArray(params.get("sign"));
            if (rows == null) {
                throw new ContentServer.RouteError("1", "no such sort type");
            }
            return FindRoutes.absolute(server, FindRoutes.page(rows, params, 1));
        });
    }
}
