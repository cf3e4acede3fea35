/*
 * Declares onDestroy as the single teardown hook for card presenters.
 */
package com.huawei.it.xinsheng.app.more.card

interface IBasePresenter {
    fun onDestroy()
}
