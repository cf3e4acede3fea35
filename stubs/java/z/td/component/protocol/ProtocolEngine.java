/*
 * Stand-in for the in-house component framework (z.td.component), which no registry serves:
 * a short working replacement written from its callers in this module. Requests go over plain
 * HTTP on worker threads; listeners are called on the main thread.
 */
package z.td.component.protocol;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import z.td.component.protocol.publics.callback.IBaseCall;
import z.td.component.protocol.publics.protocol.IProtBaseAble;
import z.td.component.protocol.publics.protocol.IProtNetAble;
import z.td.component.protocol.publics.protocol.IProtPageAble;
import z.td.component.protocol.publics.protocol.IProtSetAble;
import z.td.component.protocol.publics.widget.RequestBody;

public final class ProtocolEngine {

    private static final ProtocolEngine INSTANCE = new ProtocolEngine();
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    static final ExecutorService WORKERS = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "protocol");
        t.setDaemon(true);
        return t;
    });

    public static ProtocolEngine get() {
        return INSTANCE;
    }

    public <T> IProtNetAble<T> getNetProtocol(Context context) {
        return new NetProtocol<>();
    }

    public <T> IProtNetAble<T> getUnionCacheNetProtocol(Context context) {
        return new NetProtocol<>();
    }

    public <T> IProtPageAble<T> getUnionPageNetProtocol(Context context) {
        return new PageProtocol<>();
    }

    public <T> IProtPageAble<T> getUnionPageCacheNetProtocol(Context context) {
        return new PageProtocol<>();
    }

    public IProtSetAble getProtSetProtocol(Context context) {
        return new SetProtocol();
    }

    /** Told on the main thread when a request has ended, after its listener. */
    interface Done {
        void finished(boolean ok, int code, String msg);
    }

    static class NetProtocol<T> implements IProtNetAble<T> {
        String reqUrl;
        IBaseCall<T> call;
        int method;
        RequestBody body;
        private int generation;

        @Override
        public NetProtocol<T> setReqUrl(String url) {
            reqUrl = url;
            return this;
        }

        @Override
        public String getReqUrl() {
            return reqUrl;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <E> NetProtocol<E> setListener(IBaseCall<E> call) {
            this.call = (IBaseCall<T>) (IBaseCall<?>) call;
            return (NetProtocol<E>) this;
        }

        @Override
        public NetProtocol<T> setReqMethod(int method) {
            this.method = method;
            return this;
        }

        @Override
        public NetProtocol<T> setReqPostParams(RequestBody body) {
            this.body = body;
            this.method = 1;
            return this;
        }

        String requestUrl() {
            return reqUrl;
        }

        @Override
        public NetProtocol<T> loadData() {
            run(null);
            return this;
        }

        @Override
        public void stopLoad() {
            generation++;
        }

        void run(final Done done) {
            final IBaseCall<T> listener = call;
            final int gen = ++generation;
            // before the URL is taken: a listener may set it anew for this request
            if (listener != null) {
                listener.onRequestPre();
            }
            final String url = requestUrl();
            final boolean post = method == 1;
            final RequestBody postBody = body;
            WORKERS.execute(() -> {
                String text = null;
                String error = null;
                try {
                    text = http(url, post, postBody);
                } catch (IOException e) {
                    error = e.getMessage() == null ? e.toString() : e.getMessage();
                }
                final String answer = text;
                final String failure = error;
                MAIN.post(() -> {
                    if (gen != generation) {
                        return;
                    }
                    int code = failure != null ? -1 : code(answer);
                    String msg = failure != null ? failure : code == 0 ? "" : desc(answer);
                    if (listener != null) {
                        if (failure != null) {
                            listener.onErrorResponse(-1, failure);
                        } else {
                            listener.onResponseBody(answer);
                        }
                        listener.onRequestAfter();
                    }
                    if (done != null) {
                        done.finished(code == 0, code, msg);
                    }
                });
            });
        }
    }

    static class PageProtocol<T> extends NetProtocol<T> implements IProtPageAble<T> {
        private int startPage = 1;
        private int page = 1;
        private String limitName = "limit";
        private int limit = 10;
        private int firstPage = -1;

        @Override
        public PageProtocol<T> setReqUrl(String url) {
            super.setReqUrl(url);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <E> PageProtocol<E> setListener(IBaseCall<E> call) {
            super.setListener(call);
            return (PageProtocol<E>) this;
        }

        @Override
        public PageProtocol<T> setPageStartPage(int startPage) {
            this.startPage = startPage;
            this.page = startPage;
            return this;
        }

        @Override
        public PageProtocol<T> setPageLimitName(String name) {
            limitName = name;
            return this;
        }

        @Override
        public PageProtocol<T> setPageLimitNum(int limit) {
            this.limit = limit;
            return this;
        }

        @Override
        public PageProtocol<T> setCurrenPage(int page) {
            firstPage = page;
            return this;
        }

        @Override
        public int getPageStartPage() {
            return startPage;
        }

        @Override
        public int getPageLimitNum() {
            return limit;
        }

        @Override
        public int getCurrentPage() {
            return page;
        }

        @Override
        String requestUrl() {
            return reqUrl + (reqUrl.contains("?") ? "&" : "?") + "p=" + page + "&" + limitName + "=" + limit;
        }

        @Override
        public PageProtocol<T> loadData() {
            page = firstPage > 0 ? firstPage : startPage;
            run(null);
            return this;
        }

        @Override
        public void loadNextPage() {
            page++;
            run(null);
        }

        @Override
        public void LoadFirstPageData() {
            page = startPage;
            run(null);
        }

        @Override
        public void LoadNextPageData() {
            loadNextPage();
        }
    }

    static class SetProtocol implements IProtSetAble {
        private boolean allowExecIfFailed;
        private IBaseCall<String> call;
        private final List<IProtBaseAble<?>> protocols = new ArrayList<>();
        private int generation;

        @Override
        public SetProtocol setAllowExecIfFailed(boolean allow) {
            allowExecIfFailed = allow;
            return this;
        }

        @Override
        public SetProtocol setListener(IBaseCall<String> call) {
            this.call = call;
            return this;
        }

        @Override
        @SuppressWarnings("rawtypes")
        public SetProtocol execTogether(List<? extends IProtBaseAble> list) {
            protocols.clear();
            for (IProtBaseAble<?> p : list) {
                protocols.add(p);
            }
            return this;
        }

        @Override
        public SetProtocol execTogether(IProtBaseAble<?>[] array) {
            return execTogether(Arrays.asList(array));
        }

        @Override
        public void loadData() {
            final int gen = ++generation;
            if (call != null) {
                call.onRequestPre();
            }
            next(0, gen);
        }

        private void next(final int index, final int gen) {
            if (gen != generation) {
                return;
            }
            if (index == protocols.size()) {
                if (call != null) {
                    call.onResponseClass("");
                    call.onRequestAfter();
                }
                return;
            }
            ((NetProtocol<?>) protocols.get(index)).run((ok, code, msg) -> {
                if (ok || allowExecIfFailed) {
                    next(index + 1, gen);
                } else if (gen == generation && call != null) {
                    call.onErrorResponse(code, msg);
                    call.onRequestAfter();
                }
            });
        }

        @Override
        public void stopLoad() {
            generation++;
            for (IProtBaseAble<?> p : protocols) {
                p.stopLoad();
            }
        }
    }

    static String http(String url, boolean post, RequestBody body) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            if (post) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                if (body != null) {
                    conn.setRequestProperty("Content-Type", body.contentType());
                }
                try (OutputStream out = conn.getOutputStream()) {
                    if (body != null) {
                        body.writeTo(out);
                    }
                }
            }
            int status = conn.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + status);
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                return out.toString("UTF-8");
            }
        } finally {
            conn.disconnect();
        }
    }

    /** The envelope's code: 0 when it is "0" or absent. */
    static int code(String answer) {
        try {
            Object parsed = JSON.parse(answer);
            String code = parsed instanceof JSONObject ? ((JSONObject) parsed).getString("code") : null;
            return code == null || "0".equals(code) ? 0 : Integer.parseInt(code);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String desc(String answer) {
        return JSON.parseObject(answer).getString("desc");
    }
}
