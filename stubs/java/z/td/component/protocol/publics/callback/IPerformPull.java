/*
 * Stand-in for the in-house component framework (z.td.component), which no registry serves:
 * a short working replacement written from its callers in this module.
 */
package z.td.component.protocol.publics.callback;

/** Told of a pull of a paged list: mode 1 pulls down (first page), 2 up (next page). */
public interface IPerformPull {
    /** True when it handled the pull itself; false lets the list load the page. */
    boolean onPull(int mode);
}
