/*
 * Stand-in for the in-house component framework (z.td.component), which no registry serves:
 * a short working replacement written from its callers in this module.
 */
package z.td.component.holder.adapter.interfaces;

import org.jetbrains.annotations.NotNull;

/** The pages of a pager: each one's item and title. */
public interface IAdapter<T> {
    T getItem(int position);

    int getSize();

    @NotNull
    CharSequence getPageTitle(int position);
}
