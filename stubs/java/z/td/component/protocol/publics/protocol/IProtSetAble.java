/*
 * Stand-in for the in-house component framework (z.td.component), which no registry serves:
 * a short working replacement written from its callers in this module.
 */
package z.td.component.protocol.publics.protocol;

import java.util.List;

import z.td.component.protocol.publics.callback.IBaseCall;

/**
 * Runs several requests one after the other, each with its own listener; then its own listener
 * gets success, or the first error (unless allowed to go on when one fails: then it runs them all
 * and reports success).
 */
public interface IProtSetAble {
    IProtSetAble setAllowExecIfFailed(boolean allow);

    IProtSetAble setListener(IBaseCall<String> call);

    @SuppressWarnings("rawtypes")
    IProtSetAble execTogether(List<? extends IProtBaseAble> protocols);

    IProtSetAble execTogether(IProtBaseAble<?>[] protocols);

    void loadData();

    void stopLoad();
}
