/*
 * Stand-in for the in-house component framework (z.td.component), which no registry serves:
 * a short working replacement written from its callers in this module.
 */
package z.td.component.protocol.publics.protocol;

import z.td.component.protocol.publics.callback.IBaseCall;

/**
 * A paged request: the page number and size are added to the URL as p=N and LIMITNAME=SIZE.
 * loadData() loads the start page, loadNextPage() the one after the current.
 */
public interface IProtPageAble<T> extends IProtBaseAble<T> {
    @Override
    IProtPageAble<T> setReqUrl(String url);

    <E> IProtPageAble<E> setListener(IBaseCall<E> call);

    IProtPageAble<T> setPageStartPage(int startPage);

    IProtPageAble<T> setPageLimitName(String name);

    IProtPageAble<T> setPageLimitNum(int limit);

    /** The page that loadData() loads, instead of the start page. */
    IProtPageAble<T> setCurrenPage(int page);

    int getPageStartPage();

    int getPageLimitNum();

    /** The page of the last request. */
    int getCurrentPage();

    void loadNextPage();

    /** Loads the start page. */
    void LoadFirstPageData();

    /** Loads the page after the current one. */
    void LoadNextPageData();
}
