/*
 * Stand-in for the in-house component framework (z.td.component), which no registry serves:
 * a short working replacement written from its callers in this module.
 */
package z.td.component.protocol.publics.callback;

/** A request's listener. Every call but onResponseBody comes on the main thread. */
public interface IBaseCall<T> {
    void onRequestPre();

    void onResponseProgress(long progress, long contentLength);

    /** The raw answer; the listener parses it and reports onResponseClass or onErrorResponse. */
    void onResponseBody(String body);

    void onResponseClass(T response);

    void onErrorResponse(int code, String msg);

    void onRequestAfter();

    void setResponseClazz(Class<T> clazz);
}
