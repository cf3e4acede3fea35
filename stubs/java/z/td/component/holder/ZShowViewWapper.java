/*
 * Stand-in for the in-house component framework (z.td.component), which no registry serves:
 * a short working replacement written from its callers in this module.
 */
package z.td.component.holder;

import android.content.Context;
import android.view.View;

import z.td.component.holder.base.IZShowable;

/** Passes every state call on to the IZShowable it wraps, which can be set later. */
public class ZShowViewWapper implements IZShowable {
    private IZShowable izShowable;

    public ZShowViewWapper(IZShowable izShowable) {
        this.izShowable = izShowable;
    }

    public void setIzShowable(IZShowable izShowable) {
        this.izShowable = izShowable;
    }

    /** The wrapped view keeps the context it was built with; nothing else holds one here. */
    public void replaceContext(Context context) {
    }

    @Override
    public View initView() {
        return izShowable.initView();
    }

    @Override
    public View getRootViewZshow() {
        return izShowable.getRootViewZshow();
    }

    @Override
    public View getContentView() {
        return izShowable.getContentView();
    }

    @Override
    public int getCurrentState() {
        return izShowable.getCurrentState();
    }

    @Override
    public void setStateLoading(boolean isShowLoadView) {
        izShowable.setStateLoading(isShowLoadView);
    }

    @Override
    public void setStateSuccess() {
        izShowable.setStateSuccess();
    }

    @Override
    public void setStateError(String error) {
        izShowable.setStateError(error);
    }

    @Override
    public void setStateNoNetwork() {
        izShowable.setStateNoNetwork();
    }

    @Override
    public void setStateEmpty() {
        izShowable.setStateEmpty();
    }

    @Override
    public void setStateNone() {
        izShowable.setStateNone();
    }

    @Override
    public void setEmptyDesString(String emptyDes) {
        izShowable.setEmptyDesString(emptyDes);
    }

    @Override
    public void onErrorRetry() {
        izShowable.onErrorRetry();
    }

    @Override
    public void onDisModeChangeZ(boolean isDay) {
        izShowable.onDisModeChangeZ(isDay);
    }
}
