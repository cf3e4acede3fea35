/*
 * Gives each card view a settable presenter reference of generic type P.
 */
package com.huawei.it.xinsheng.app.more.card

interface IBaseView<P> {
    var mCardPresenter: P
}
