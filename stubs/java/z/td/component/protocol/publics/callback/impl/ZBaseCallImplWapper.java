/*
 * Stand-in for the in-house component framework (z.td.component), which no registry serves:
 * a short working replacement written from its callers in this module.
 */
package z.td.component.protocol.publics.callback.impl;

import z.td.component.protocol.publics.callback.IBaseCall;

/** Passes every callback on to the wrapped listener after its own. */
public class ZBaseCallImplWapper<T> extends ZBaseCallImpl<T> {

    private final IBaseCall<T> call;

    public ZBaseCallImplWapper(IBaseCall<T> call) {
        this.call = call;
    }

    @Override
    public void onRequestPre() {
        super.onRequestPre();
        call.onRequestPre();
    }

    @Override
    public void onResponseProgress(long progress, long contentLength) {
        super.onResponseProgress(progress, contentLength);
        call.onResponseProgress(progress, contentLength);
    }

    @Override
    public void onResponseClass(T response) {
        super.onResponseClass(response);
        call.onResponseClass(response);
    }

    @Override
    public void onErrorResponse(int code, String msg) {
        super.onErrorResponse(code, msg);
        call.onErrorResponse(code, msg);
    }

    @Override
    public void onRequestAfter() {
        super.onRequestAfter();
        call.onRequestAfter();
    }
}
