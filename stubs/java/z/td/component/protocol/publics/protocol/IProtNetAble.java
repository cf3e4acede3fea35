/*
 * Stand-in for the in-house component framework (z.td.component), which no registry serves:
 * a short working replacement written from its callers in this module.
 */
package z.td.component.protocol.publics.protocol;

import z.td.component.protocol.publics.callback.IBaseCall;
import z.td.component.protocol.publics.widget.RequestBody;

public interface IProtNetAble<T> extends IProtBaseAble<T> {
    @Override
    IProtNetAble<T> setReqUrl(String url);

    <E> IProtNetAble<E> setListener(IBaseCall<E> call);

    /** 0 GET, 1 POST. */
    IProtNetAble<T> setReqMethod(int method);

    IProtNetAble<T> setReqPostParams(RequestBody body);

    @Override
    IProtNetAble<T> loadData();
}
