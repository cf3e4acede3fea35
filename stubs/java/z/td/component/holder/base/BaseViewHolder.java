/*
 * Stand-in for the in-house component framework (z.td.component), which no registry serves:
 * a short working replacement written from its callers in this module.
 */
package z.td.component.holder.base;

import android.content.Context;

import java.util.List;

/**
 * A holder of a list of T, each item drawn by a holder of its own made by getHolder for the
 * item's holder type. It keeps the very list it is given, so changes to that list show on the
 * next refresh.
 */
public abstract class BaseViewHolder<T> extends BaseHolder<List<T>> {

    public BaseViewHolder(Context context) {
        super(context);
    }

    protected abstract BaseHolder<T> getHolder(int holderType);

    protected int getHolderType(int position) {
        return 0;
    }
}
