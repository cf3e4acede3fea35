/*
 * Contract for objects that save their state into a Bundle and restore it from one.
 */
package com.huawei.it.xinsheng.app.more.card.widget

import android.os.Bundle

interface IDataStateAble {
    /**
     * 把自己状态存储到bundle中
     */
    fun put2Bundle(outState: Bundle)
    fun valueOf(bundle: Bundle)
}
