/*
 * Stand-in for the content server that every screen of the module talks to (the real one can't
 * be had). Plain JDK HTTP server; in-memory state seeded from seed.json; answers only the routes
 * the module calls, as BASE/index.php?app=A&mod=M&act=X&key=value..., each computed from the state
 * and the request, in one envelope: {"code":"0","desc":"","result":...}; an error is
 * {"code":"<non-zero>","desc":"<message>"} (pin, water and end post answer otherwise: CardRoutes).
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class ContentServer {

    /** One route: computes the result from the state and the request's parameters. */
    public interface Route {
        Object answer(ContentServer server, Map<String, String> params) throws RouteError;
    }

    /** A result whose fields stand at the envelope's top level (beside "code"), not in "result". */
    public static class Envelope extends JSONObject {
    }

    /** A result sent as it is, outside the envelope (a page of the server). */
    public static class Raw {
        final String type;
        final byte[] data;

        public Raw(String type, byte[] data) {
            this.type = type;
            this.data = data;
        }
    }

    /** A route's refusal, sent as the envelope's error. */
    public static class RouteError extends Exception {
        final String code;

        public RouteError(String code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    /** A result whose fields also stand at the envelope's top level (as the upload's answer gives them). */
    public static class TopResult extends JSONObject {
    }

    /** Routes by "mod/act", lower case. */
    static final Map<String, Route> ROUTES = new HashMap<>();

    static {
        // each area's routes register here
        NickRoutes.register();
        AttachRoutes.register();
        MoreRoutes.register();
        CardRoutes.register();
        FindRoutes.register();
        EthicsRoutes.register();
        LoveRoutes.register();
    }

    public final JSONObject state;
    /** The file parts of the request being answered (multipart form), by part name. */
    final Map<String, byte[]> uploads = new HashMap<>();
    private final HttpServer http;

    private ContentServer(int port) throws IOException {
        try (InputStream in = ContentServer.class.getResourceAsStream("/seed.json")) {
            state = JSON.parseObject(new String(read(in), StandardCharsets.UTF_8));
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.createContext("/attach/", ex -> AttachRoutes.serve(this, ex));
    }

    public static ContentServer start(int port) throws IOException {
        ContentServer server = new ContentServer(port);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = read(ex.getRequestBody());
        if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, StandardCharsets.UTF_8), params);
        }
        uploads.clear();
        if (type != null && type.startsWith("multipart/form-data")) {
            parts(type.substring(type.indexOf("boundary=") + 9), body, params);
        }
        String key = (params.get("mod") + "/" + params.get("act")).toLowerCase();
        Route route = ROUTES.get(key);
        JSONObject envelope = new JSONObject(true);
        if (route == null) {
            envelope.put("code", "404");
            envelope.put("desc", "unknown route " + key);
        } else {
            try {
                Object result = route.answer(this, params);
                if (result instanceof Raw) {
                    send(ex, 200, ((Raw) result).type, ((Raw) result).data);
                    return;
                }
                envelope.put("code", "0");
                envelope.put("desc", "");
                if (result instanceof Envelope) {
                    envelope.putAll((Envelope) result);
                } else {
                    envelope.put("result", result);
                    if (result instanceof TopResult) {
                        envelope.putAll((TopResult) result);
                    }
                }
            } catch (RouteError e) {
                envelope.put("code", e.code);
                envelope.put("desc", e.getMessage());
            }
        }
        send(ex, 200, "application/json; charset=utf-8", envelope.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    static void parse(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    /** Multipart form: text parts go into params, file parts into uploads (params get the file name). */
    private void parts(String boundary, byte[] body, Map<String, String> params) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary)) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) {
                continue;
            }
            String head = part.substring(0, end);
            String data = part.substring(end + 4, part.length() - 2);
            String name = head.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=\"")) {
                params.put(name, head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
                uploads.put(name, data.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                params.put(name, new String(data.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Starts the server as a process: port from the first argument (default 8099). */
    public static void main(String[] args) throws IOException {
        ContentServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println("content server on http://127.0.0.1:" + server.port() + "/");
    }
}
