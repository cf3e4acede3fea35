/*
 * Card (forum post) routes of the content server stand-in (state.card): the card type, the detail
 * pages of a post and of one floor with its replies, praise, collect, replies, deletes, admin
 * switches, floor moderation, translation, attachments, video info, votes, pk sides, activity
 * registration and the admin service actions; and the H5 pages xforumDetail and xfloorDetail
 * (card/ beside the server). One user is signed in, so a praise or a collect is a toggle.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class CardRoutes {

    /** Fields of a post that stay on the server. */
    private static final List<String> INNER = Arrays.asList("type", "sync_type", "topic", "floors",
            "deleted", "refreshed");

    private CardRoutes() {
    }

    static void register() {
        Map<String, ContentServer.Route> r = ContentServer.ROUTES;
        r.put("forum/gettopictype", (server, p) -> {
            JSONObject post = post(server, p.get("tid"));
            return envelope().fluentPut("result", post.getString("type"))
                    .fluentPut("sync_type", post.getString("sync_type"))
                    .fluentPut("isHrServerCard", post.getString("isHrServerCard"));
        });
        r.put("forum/detail", CardRoutes::detail);
        r.put("group/detail", CardRoutes::detail);
        r.put("forum/addlike", (server, p) -> {
            JSONObject post = post(server, p.get("tid"));
            JSONObject floor = floor(post, p.get("commentId"));
            boolean like = !"1".equals(floor.getString("hasLike"));
            floor.put("hasLike", like ? "1" : "0");
            floor.put("likeCount", floor.getIntValue("likeCount") + (like ? 1 : -1));
            if (floor == post.getJSONObject("topic")) {
                post.put("istips", like ? "1" : "0");
            }
            return envelope().fluentPut("likeStatus", like ? "1" : "0");
        });
        r.put("space/addcollection", (server, p) -> {
            JSONObject post = post(server, p.get("tid"));
            post.put("haveCollection", "1".equals(post.getString("haveCollection")) ? "0" : "1");
            return envelope().fluentPut("haveCollection", post.getString("haveCollection"));
        });
        ContentServer.Route reply = (server, p) -> {
            JSONObject post = post(server, p.get("tid"));
            JSONObject floor = floor(post, p.get("pid"));
            String content = decode(p.get("content"));
            if (content.trim().isEmpty()) {
                throw new ContentServer.RouteError("1", "empty reply");
            }
            String cid = next(server, "nextCid");
            replies(floor).add(new JSONObject(true).fluentPut("cid", cid)
                    .fluentPut("maskId", p.get("maskId")).fluentPut("maskName", p.get("maskName"))
                    .fluentPut("toMaskId", p.get("toMaskId")).fluentPut("toMaskName", p.get("toMaskName"))
                    .fluentPut("content", content).fluentPut("createTime", now()));
            return envelope().fluentPut("cid", cid).fluentPut("medalRecord", new JSONArray())
                    .fluentPut("usedMaskList", new JSONArray());
        };
        r.put("forum/postcommentreply", reply);
        r.put("group/postcommentreply", reply);
        r.put("forum/deletetopic", (server, p) -> {
            post(server, p.get("tid")).put("deleted", true);
            return envelope();
        });
        r.put("forum/deletepost", (server, p) -> {
            JSONObject post = postOfFloor(server, p.get("pid"));
            post.getJSONArray("floors").remove(floor(post, p.get("pid")));
            return envelope();
        });
        r.put("forum/deletecomment", (server, p) -> {
            JSONArray replies = replies(floor(post(server, p.get("tid")), p.get("pid")));
            if (!replies.removeIf(o -> p.get("cid").equals(((JSONObject) o).getString("cid")))) {
                throw new ContentServer.RouteError("1", "no reply " + p.get("cid"));
            }
            return envelope();
        });
        r.put("forum/closetopic", (server, p) -> flag(server, p, "islock"));
        r.put("forum/hidetopic", (server, p) -> flag(server, p, "hide"));
        r.put("forum/shareable", (server, p) -> flag(server, p, "is_share"));
        r.put("forum/setnohot", (server, p) -> {
            post(server, p.get("tid")).put("nohot", p.get("nohot"));
            return envelope().fluentPut("nohot", p.get("nohot"));
        });
        r.put("forum/disabletop", (server, p) -> {
            flag(server, p, "disableTop");
            String value = post(server, p.get("tid")).getString("disableTop");
            return envelope().fluentPut("data", new JSONObject().fluentPut("disableTop", value));
        });
        r.put("forum/setexpire", applied((server, p) -> {
            JSONObject post = post(server, p.get("tid"));
            JSONObject expire = post.getJSONObject("expire_data");
            if (expire == null) {
                post.put("expire_data", expire = new JSONObject(true).fluentPut("text", ""));
            }
            expire.put("expire_status", "2");
            return expire;
        }));
        r.put("forum/settoppost", applied((server, p) -> floorFlag(server, p.get("pid"), "isTop", p.get("isTop"))));
        r.put("forum/setspampost", applied((server, p) -> floorFlag(server, p.get("pid"), "isSpam", p.get("isSpam"))));
        r.put("forum/sethotpost", (server, p) -> floorFlag(server, p.get("pid"), "isHot", p.get("ishot")));
        r.put("forum/gettranslate", (server, p) -> {
            String translation = floor(post(server, p.get("tid")), p.get("pid")).getString("translation");
            if (translation == null) {
                throw new ContentServer.RouteError("1", "no translation for " + p.get("pid"));
            }
            return envelope().fluentPut("result", new JSONObject(true).fluentPut("pid", p.get("pid")).fluentPut("content", translation));
        });
        r.put("forum/deleteattach", (server, p) -> {
            JSONArray attach = floor(post(server, p.get("tid")), p.get("pid")).getJSONArray("attach");
            if (attach == null || !attach.removeIf(o -> p.get("aid").equals(((JSONObject) o).getString("attachId")))) {
                throw new ContentServer.RouteError("1", "no attachment " + p.get("aid"));
            }
            return envelope().fluentPut("desc", "Attachment deleted");
        });
        r.put("forum/auditattach", (server, p) -> {
            JSONObject floor = floor(post(server, p.get("tid")), p.get("pid"));
            String status = "setup".equals(p.get("do")) ? "1" : "2";
            JSONArray changed = new JSONArray();
            for (Object o : floor.getJSONArray("attach")) {
                JSONObject a = (JSONObject) o;
                if ("2".equals(p.get("type")) || a.getString("attachId").equals(p.get("aid"))) {
                    a.put("status", status);
                    changed.add(a.getString("attachId"));
                }
            }
            return envelope().fluentPut("desc", "Review saved").fluentPut("data", new JSONObject(true)
                    .fluentPut("pid", p.get("pid")).fluentPut("aids", changed).fluentPut("status", status));
        });
        r.put("video/doqueryvideoallinfo", (server, p) -> {
            JSONObject video = card(server).getJSONObject("videos").getJSONObject(p.get("infoId"));
            if (video == null) {
                throw new ContentServer.RouteError("1", "no video " + p.get("infoId"));
            }
            JSONObject out = envelope();
            out.putAll(video);
            out.put("playUrl", AttachRoutes.url(server, video.getString("playUrl")));
            return out;
        });
        r.put("forum/vote", (server, p) -> {
            JSONObject data = JSON.parseObject(p.get("vote_data"));
            JSONObject vote = post(server, data.getString("tid")).getJSONObject("vote");
            if (vote == null || vote.getIntValue("status") != 1) {
                throw new ContentServer.RouteError("1", "voting is not open");
            }
            JSONArray chosen = data.getJSONArray("options");
            if (chosen == null || chosen.isEmpty()) {
                throw new ContentServer.RouteError("2", "no option chosen");
            }
            for (Object o : vote.getJSONArray("options")) {
                JSONObject option = (JSONObject) o;
                if (chosen.contains(option.getString("id"))) {
                    option.put("count", option.getIntValue("count") + 1);
                    option.put("voted", "1");
                }
            }
            vote.put("status", 2);
            return envelope();
        });
        r.put("forum/pkchoose", (server, p) -> {
            JSONObject pk = post(server, p.get("tid")).getJSONObject("pkInfo");
            String side = "1".equals(p.get("choose")) ? "pkYesCount" : "pkNoCount";
            pk.put(side, pk.getIntValue(side) + 1);
            pk.put("hasChoose", Integer.parseInt(p.get("choose")));
            int total = pk.getIntValue("pkYesCount") + pk.getIntValue("pkNoCount");
            pk.put("pkTotalCount", total);
            pk.put("pkYesPercent", pk.getIntValue("pkYesCount") * 100 / total);
            pk.put("pkNoPercent", 100 - pk.getIntValue("pkYesPercent"));
            return envelope();
        });
        r.put("group/removeactivityentry", (server, p) -> {
            JSONObject activity = post(server, p.get("tid")).getJSONObject("activity");
            if (activity == null || !"1".equals(activity.getString("signed"))) {
                throw new ContentServer.RouteError("1", "not registered");
            }
            activity.put("signed", "3");
            activity.put("num_entry", String.valueOf(activity.getIntValue("num_entry") - 1));
            return envelope().fluentPut("num", activity.getString("num_entry"));
        });
        r.put("forum/resendtopic", (server, p) -> {
            JSONObject copy = JSON.parseObject(post(server, p.get("tid")).toJSONString());
            String tid = next(server, "nextTid");
            copy.put("tid", tid);
            copy.put("title", copy.getString("title") + " (reposted)");
            card(server).getJSONObject("posts").put(tid, copy);
            return envelope().fluentPut("tid", tid);
        });
        r.put("forum/refreshtopic", (server, p) -> {
            post(server, p.get("tid")).put("refreshed", now());
            return envelope();
        });
        r.put("forumapp/xforumdetail", (server, p) -> page("xforumDetail.html"));
        r.put("forumapp/xfloordetail", (server, p) -> page("xfloorDetail.html"));
    }

    /**
     * A page of a post (p, rowCount; sorted by postSort, jumping to jumpPid, only the hidden floors
     * with isSpam=1, only one author's floors with auther=1 (pid: a floor or a mask) or several
     * with auther=2 (maskId list)), or with postId one floor and a page of its replies (replyPage;
     * then the pages are those of the replies).
     */
    private static Object detail(ContentServer server, Map<String, String> p) throws ContentServer.RouteError {
        JSONObject post = post(server, p.get("tid"));
        int rows = number(p.get("rowCount"), 10);
        JSONObject out = envelope();
        for (Map.Entry<String, Object> e : post.entrySet()) {
            if (!INNER.contains(e.getKey())) {
                out.put(e.getKey(), e.getValue());
            }
        }
        out.put("topic", new JSONArray(Collections.singletonList(floorOut(server, post.getJSONObject("topic"), 1, 3))));
        if (p.get("postId") != null) {
            JSONObject floor = floorOut(server, floor(post, p.get("postId")), number(p.get("replyPage"), 1), rows);
            out.put("result", new JSONArray(Collections.singletonList(floor)));
            out.put("count", floor.getIntValue("replyCount"));
            out.put("totalPage", floor.getJSONObject("replyList").getIntValue("pageCount"));
            out.put("currentPage", floor.getJSONObject("replyList").getIntValue("currentPage"));
            return out;
        }
        boolean spam = "1".equals(p.get("isSpam"));
        List<String> authors = new ArrayList<>();
        if ("1".equals(p.get("auther"))) {
            JSONObject of = find(post, p.get("pid"));
            authors.add(of != null ? of.getString("maskId") : p.get("pid"));
        } else if ("2".equals(p.get("auther"))) {
            authors.addAll(Arrays.asList(p.get("maskId").split(",")));
        }
        List<JSONObject> list = new ArrayList<>();
        int spamCount = 0;
        JSONArray hot = new JSONArray();
        for (Object o : post.getJSONArray("floors")) {
            JSONObject floor = (JSONObject) o;
            boolean isSpam = "1".equals(floor.getString("isSpam"));
            spamCount += isSpam ? 1 : 0;
            if (isSpam == spam && (authors.isEmpty() || authors.contains(floor.getString("maskId")))) {
                list.add(floor);
            }
            if ("1".equals(floor.getString("isHot"))) {
                hot.add(floorOut(server, floor, 1, 3));
            }
        }
        if ("new".equals(p.get("postSort"))) {
            Collections.reverse(list);
        }
        int total = Math.max(1, (list.size() + rows - 1) / rows);
        int page = Math.min(Math.max(number(p.get("p"), 1), 1), total);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getString("pid").equals(p.get("jumpPid"))) {
                page = i / rows + 1;
            }
        }
        JSONArray result = new JSONArray();
        for (JSONObject floor : list.subList((page - 1) * rows, Math.min(list.size(), page * rows))) {
            result.add(floorOut(server, floor, 1, 3));
        }
        out.put("result", result);
        out.put("topResult", hot);
        out.put("count", list.size());
        out.put("totalPage", total);
        out.put("currentPage", page);
        out.put("spamCount", spamCount);
        return out;
    }

    /** A floor as the page shows it: absolute attachment URLs and one page of its replies. */
    private static JSONObject floorOut(ContentServer server, JSONObject floor, int replyPage, int rows) {
        JSONObject out = new JSONObject(true);
        for (Map.Entry<String, Object> e : floor.entrySet()) {
            if (!"replies".equals(e.getKey()) && !"translation".equals(e.getKey())) {
                out.put(e.getKey(), e.getValue());
            }
        }
        JSONArray attach = new JSONArray();
        for (Object o : floor.getJSONArray("attach") == null ? new JSONArray() : floor.getJSONArray("attach")) {
            JSONObject a = (JSONObject) ((JSONObject) o).clone();
            a.put("url", AttachRoutes.url(server, a.getString("url")));
            attach.add(a);
        }
        out.put("attach", attach);
        out.put("hasTranslation", floor.containsKey("translation") ? "1" : "0");
        JSONArray replies = replies(floor);
        int pages = Math.max(1, (replies.size() + rows - 1) / rows);
        int page = Math.min(Math.max(replyPage, 1), pages);
        out.put("replyCount", replies.size());
        out.put("replyList", new JSONObject(true).fluentPut("pageCount", pages).fluentPut("currentPage", page)
                .fluentPut("data", new JSONArray(replies.subList((page - 1) * rows, Math.min(replies.size(), page * rows)))));
        return out;
    }

    private static JSONObject card(ContentServer server) {
        return server.state.getJSONObject("card");
    }

    private static JSONObject envelope() {
        return new ContentServer.Envelope();
    }

    /** The post of this tid; a missing or deleted one is an error. */
    private static JSONObject post(ContentServer server, String tid) throws ContentServer.RouteError {
        JSONObject post = tid == null ? null : card(server).getJSONObject("posts").getJSONObject(tid);
        if (post == null || post.getBooleanValue("deleted")) {
            throw new ContentServer.RouteError("1", "主题不存在");
        }
        return post;
    }

    private static JSONObject postOfFloor(ContentServer server, String pid) throws ContentServer.RouteError {
        for (Object o : card(server).getJSONObject("posts").values()) {
            if (find((JSONObject) o, pid) != null) {
                return (JSONObject) o;
            }
        }
        throw new ContentServer.RouteError("1", "no floor " + pid);
    }

    /** The topic or floor of this pid, or null. */
    private static JSONObject find(JSONObject post, String pid) {
        if (post.getJSONObject("topic").getString("pid").equals(pid)) {
            return post.getJSONObject("topic");
        }
        for (Object o : post.getJSONArray("floors")) {
            if (((JSONObject) o).getString("pid").equals(pid)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static JSONObject floor(JSONObject post, String pid) throws ContentServer.RouteError {
        JSONObject floor = find(post, pid);
        if (floor == null) {
            throw new ContentServer.RouteError("1", "no floor " + pid);
        }
        return floor;
    }

    /** An admin switch of a post: do=setup sets it, do=cancel clears it. */
    private static Object flag(ContentServer server, Map<String, String> p, String key) throws ContentServer.RouteError {
        String act = p.get("do");
        if (!"setup".equals(act) && !"cancel".equals(act)) {
            throw new ContentServer.RouteError("1", "unknown do " + act);
        }
        post(server, p.get("tid")).put(key, "setup".equals(act) ? "1" : "0");
        return envelope();
    }

    private static Object floorFlag(ContentServer server, String pid, String key, String value) throws ContentServer.RouteError {
        JSONObject post = postOfFloor(server, pid);
        floor(post, pid).put(key, value);
        return new JSONObject(true).fluentPut("pid", pid).fluentPut(key, value);
    }

    /**
     * The answer of pin, water and end post: applied is code "1" with the changed state as the
     * result; not applied (no such post or floor) is code "0" with the reason in desc.
     */
    private static ContentServer.Route applied(ContentServer.Route action) {
        return (server, p) -> {
            try {
                return envelope().fluentPut("code", "1").fluentPut("result", action.answer(server, p));
            } catch (ContentServer.RouteError e) {
                return envelope().fluentPut("code", "0").fluentPut("desc", e.getMessage());
            }
        };
    }

    private static JSONArray replies(JSONObject floor) {
        if (floor.getJSONArray("replies") == null) {
            floor.put("replies", new JSONArray());
        }
        return floor.getJSONArray("replies");
    }

    private static String next(ContentServer server, String key) {
        int id = card(server).getIntValue(key);
        card(server).put(key, id + 1);
        return String.valueOf(id);
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException | NullPointerException e) {
            return otherwise;
        }
    }

    /** The app sends the reply text URL-encoded inside the form. */
    private static String decode(String text) {
        try {
            return text == null ? "" : URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
    }

    /** A page of card/, with the script both pages share (card.js) in place of its marker. */
    private static ContentServer.Raw page(String name) throws ContentServer.RouteError {
        String html = text(name).replace("/*card.js*/", text("card.js"));
        return new ContentServer.Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String text(String name) throws ContentServer.RouteError {
        try (InputStream in = CardRoutes.class.getResourceAsStream("/card/" + name)) {
            if (in == null) {
                throw new ContentServer.RouteError("404", "no page " + name);
            }
            return new String(ContentServer.read(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new ContentServer.RouteError("500", e.getMessage());
        }
    }
}
