/*
 * Stand-in for the in-house component framework (z.td.component), which no registry serves:
 * a short working replacement written from its callers in this module.
 */
package z.td.component.protocol.publics.protocol;

/** A request to the server; its listener gets the answer on the main thread. */
public interface IProtBaseAble<T> {
    IProtBaseAble<T> setReqUrl(String url);

    String getReqUrl();

    /** Starts the request; returns this. */
    IProtBaseAble<T> loadData();

    /** Drops the answer of the request in flight. */
    void stopLoad();
}
