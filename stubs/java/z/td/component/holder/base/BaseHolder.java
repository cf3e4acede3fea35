/*
 * Stand-in for the in-house component framework (z.td.component), which no registry serves:
 * a short working replacement written from its callers in this module.
 */
package z.td.component.holder.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import z.td.component.holder.listener.IHolderViewHandler;

/**
 * A piece of UI bound to data of type T. Its view is built on first use (getRootView), after the
 * subclass's own fields are set, then its listeners; setData binds new data through refreshView.
 */
public abstract class BaseHolder<T> {
    protected Context mContext;
    private View rootView;
    private T data;
    private IHolderViewHandler<?> holderViewHandler;

    public BaseHolder(Context context) {
        mContext = context;
    }

    protected abstract View initView();

    /** Binds the current data to the views. */
    protected abstract void refreshView();

    protected void initListener() {
    }

    public View getRootView() {
        if (rootView == null) {
            rootView = initView();
            initListener();
        }
        return rootView;
    }

    /** Puts this holder's view into the parent (out of any parent it had). */
    public void addSelf2View(ViewGroup parent) {
        View view = getRootView();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        parent.addView(view);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        performRefresh();
    }

    public void performRefresh() {
        getRootView();
        refreshView();
    }

    protected View inflate(int layoutId) {
        return View.inflate(mContext, layoutId, null);
    }

    protected View inflateByLayoutId(int layoutId) {
        return inflate(layoutId);
    }

    public void setHolderViewHandler(IHolderViewHandler<?> holderViewHandler) {
        this.holderViewHandler = holderViewHandler;
    }

    public IHolderViewHandler<?> getHolderViewHandler() {
        return holderViewHandler;
    }

    /** As below, with the view's id as the tag. */
    protected boolean performHolderViewHandle(View view) {
        return performHolderViewHandle(String.valueOf(view.getId()), view);
    }

    /** Tells the handler, if any, that the view was clicked; false without a handler. */
    @SuppressWarnings("unchecked")
    protected boolean performHolderViewHandle(String tag, View view) {
        return holderViewHandler != null
                && ((IHolderViewHandler<T>) holderViewHandler).onHolderViewHandle(tag, this, data, view);
    }
}
