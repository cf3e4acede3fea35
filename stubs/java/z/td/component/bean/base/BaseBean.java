/*
 * Stand-in for the in-house component framework (z.td.component), which no registry serves:
 * a short working replacement written from its callers in this module.
 */
package z.td.component.bean.base;


import z.td.component.bean.zinterface.base.BaseBeanAble;

/** Base of the data beans: serializable, parsed from the server's JSON. */
public class BaseBean implements BaseBeanAble {
}
