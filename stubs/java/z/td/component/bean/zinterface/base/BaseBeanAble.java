/*
 * Stand-in for the in-house component framework (z.td.component), which no registry serves:
 * a short working replacement written from its callers in this module.
 */
package z.td.component.bean.zinterface.base;

import java.io.Serializable;

/** Marks a data bean. */
public interface BaseBeanAble extends Serializable {
}
