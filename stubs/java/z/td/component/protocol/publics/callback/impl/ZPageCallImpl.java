/*
 * Stand-in for the in-house component framework (z.td.component), which no registry serves:
 * a short working replacement written from its callers in this module.
 */
package z.td.component.protocol.publics.callback.impl;

import android.content.Context;

import z.td.component.holder.base.BaseViewHolder;
import z.td.component.manager.toast.ToastEngine;
import z.td.component.protocol.publics.callback.IPerformPull;
import z.td.component.protocol.publics.protocol.IProtPageAble;

/**
 * The listener of a paged request. Each answer goes to onResponse with the start page, the page
 * and the page size; a page that brings as many items as the page size (curDataSize) may have a
 * next one. With a list (BaseViewHolder) it drives the list: loading, content and error states,
 * pull down for the first page and the end of the list for the next (unless an IPerformPull
 * handles the pull).
 */
public abstract class ZPageCallImpl<T> extends ZBaseCallImpl<T> {
    protected Context mContext;
    private final IProtPageAble<?> protocol;
    private final BaseViewHolder viewHolder;
    private IPerformPull performPull;

    public ZPageCallImpl(Context context, IProtPageAble<?> protocol, Class<T> clazz) {
        this(context, protocol, clazz, null, 0);
    }

    /** pullMode: the pulls the list offers (1 down to refresh, 2 also up for the next page). */
    public ZPageCallImpl(Context context, final IProtPageAble<?> protocol, Class<T> clazz, BaseViewHolder viewHolder, final int pullMode) {
        super(clazz);
        mContext = context;
        this.protocol = protocol;
        this.viewHolder = viewHolder;
        if (viewHolder != null) {
            viewHolder.setOnPullListener(new IPerformPull() {
                @Override
                public boolean onPull(int mode) {
                    if (mode > pullMode || performPull != null && performPull.onPull(mode)) {
                        return true;
                    }
                    if (mode == 1) {
                        protocol.LoadFirstPageData();
                    } else {
                        protocol.LoadNextPageData();
                    }
                    return true;
                }
            });
        }
    }

    public ZPageCallImpl<T> setIPerformPull(IPerformPull performPull) {
        this.performPull = performPull;
        return this;
    }

    public boolean isFirstPage() {
        return protocol.getCurrentPage() == protocol.getPageStartPage();
    }

    public void setFooterViewVisibility(int visibility) {
        if (viewHolder != null) {
            viewHolder.setFooterViewVisibility(visibility);
        }
    }

    /** How many items the page brought, compared with the page size. */
    protected abstract int curDataSize(T response, int startPage, int page, int limit);

    public void onResponse(T response, int startPage, int page, int limit) {
    }

    @Override
    public void onRequestPre() {
        super.onRequestPre();
        if (viewHolder != null && isFirstPage() && viewHolder.isEmpty()) {
            viewHolder.setStateLoading();
        }
    }

    @Override
    public void onResponseClass(T response) {
        super.onResponseClass(response);
        int start = protocol.getPageStartPage();
        int page = protocol.getCurrentPage();
        int limit = protocol.getPageLimitNum();
        int size = curDataSize(response, start, page, limit);
        onResponse(response, start, page, limit);
        if (viewHolder != null) {
            viewHolder.onLoadComplete(size >= limit);
            viewHolder.setStateSuccess();
        }
    }

    /** Goes on to onErrorResponse(msg). */
    @Override
    public void onErrorResponse(int code, String msg) {
        super.onErrorResponse(code, msg);
        onErrorResponse(msg);
    }

    /** The list shows the error when it holds nothing yet, else a toast tells it. */
    public void onErrorResponse(String msg) {
        if (viewHolder != null) {
            viewHolder.onLoadComplete(!isFirstPage());
            if (viewHolder.isEmpty()) {
                viewHolder.setStateError(msg);
            } else {
                ToastEngine.$(msg);
            }
        }
    }
}
