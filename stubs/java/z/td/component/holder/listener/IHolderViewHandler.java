/*
 * Stand-in for the in-house component framework (z.td.component), which no registry serves:
 * a short working replacement written from its callers in this module.
 */
package z.td.component.holder.listener;

import android.view.View;

import z.td.component.holder.base.BaseHolder;

/** Told when a view of a holder is clicked; the tag names the action. */
public interface IHolderViewHandler<T> {
    boolean onHolderViewHandle(String tag, BaseHolder<T> holder, T data, View view);
}
