/*
 * Attachment routes of the content server stand-in: uploads (multipart part "file", kept in
 * state.attach.uploads by a new id) and the download of attachment files under /attach/NAME: an
 * upload by its id, else a file of the attach/ folder beside the server; a missing one is a 404.
 */
package server;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

final class AttachRoutes {

    private AttachRoutes() {
    }

    static void register() {
        ContentServer.ROUTES.put("attach/uploadattach", (server, params) -> {
            byte[] data = server.uploads.get("file");
            if (data == null || data.length == 0) {
                throw new ContentServer.RouteError("1", "no file uploaded");
            }
            JSONObject attach = server.state.getJSONObject("attach");
            String id = String.valueOf(attach.getIntValue("nextId"));
            attach.put("nextId", attach.getIntValue("nextId") + 1);
            JSONObject upload = new JSONObject(true);
            upload.put("attachId", id);
            upload.put("name", params.get("file"));
            upload.put("size", data.length);
            upload.put("attach_type", params.get("attach_type"));
            upload.put("from", params.get("from"));
            upload.put("data", data);
            attach.getJSONObject("uploads").put(id, upload);
            ContentServer.TopResult answer = new ContentServer.TopResult();
            answer.put("attachId", id);
            answer.put("url", url(server, "attach/" + id));
            return answer;
        });
    }

    /** The upload of this id, or null. */
    static JSONObject upload(ContentServer server, String id) {
        return server.state.getJSONObject("attach").getJSONObject("uploads").getJSONObject(id);
    }

    /** The absolute URL of a path of this server. */
    static String url(ContentServer server, String path) {
        return "http://127.0.0.1:" + server.port() + "/" + path;
    }

    static void serve(ContentServer server, HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/attach/".length());
        byte[] data = null;
        synchronized (server) {
            JSONObject upload = upload(server, name);
            if (upload != null) {
                data = (byte[]) upload.get("data");
            }
        }
        if (data == null && !name.contains("..")) {
            try (InputStream in = AttachRoutes.class.getResourceAsStream("/attach/" + name)) {
                data = in == null ? null : ContentServer.read(in);
            }
        }
        if (data == null) {
            ContentServer.send(ex, 404, "text/plain", ("no attachment " + name).getBytes(StandardCharsets.UTF_8));
        } else {
            ContentServer.send(ex, 200, "application/octet-stream", data);
        }
    }
}
