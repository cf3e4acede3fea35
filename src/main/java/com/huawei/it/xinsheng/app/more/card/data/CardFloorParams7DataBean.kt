/*
 * Saves and restores one floor's ids together with its post's parameters in an Android Bundle.
 * Both put2Bundle and valueOf go through the nested post bean first, then through each registered
 * state helper. clone makes its copy by writing into a fresh Bundle and reading that Bundle back.
 */
package com.huawei.it.xinsheng.app.more.card.data

import android.os.Bundle

import com.huawei.it.xinsheng.app.more.card.widget.IDataStateAble

import z.td.component.bean.base.BaseBean
import z.td.component.utils.StringUtil

/**
 *      CardFloorParams7DataBean
 *      帖子楼层类详情
 */
open class CardFloorParams7DataBean : BaseBean(), Cloneable {

    /**
     * 帖子参数
     */
    val mCardParams7DataBean by lazy {
        CardParams7DataBean()
    }

    /**
     * 楼层id
     */
    var pid = ""

    var cid = ""

    /**
     * 状态辅助接口 [IDataStateAble] 集合
     */
    var mIDataStateAble = mutableListOf<IDataStateAble>()

    public override fun clone(): CardFloorParams7DataBean {
        val bundle = Bundle()
        // False skips the state helpers, so the copy starts with an empty helper list.
        put2Bundle(bundle, false)
        val cardFloorParams7DataBean = CardFloorParams7DataBean()
        cardFloorParams7DataBean.valueOf(bundle, false)
        return cardFloorParams7DataBean
    }

    /**
     * 赋值数据
     *
     * @param bundle             存储数据
     * @param handleIDataStateAble 处理状态辅助接口 默认 true
     * @return
     */
    open fun valueOf(
        bundle: Bundle,
        handleIDataStateAble: Boolean = true
    ): CardFloorParams7DataBean {
        // A missing key gives "", so an old id is cleared rather than kept.
        pid = StringUtil.getArgumentValues(bundle, "pid", "")
        cid = StringUtil.getArgumentValues(bundle, "cid", "")
        mCardParams7DataBean.valueOf(bundle, handleIDataStateAble)
        if (handleIDataStateAble) {
            for (dataStateAble in mIDataStateAble) {
                dataStateAble.valueOf(bundle)
            }
        }
        return this
    }

    /**
     * 存储数据
     *
     * @param outState             存储数据
     * @param handleIDataStateAble 处理状态辅助接口 默认 true
     */
    open fun put2Bundle(outState: Bundle?, handleIDataStateAble: Boolean = true) {
        mCardParams7DataBean.put2Bundle(outState, handleIDataStateAble)
        if (outState != null) {
            // The nested bean also writes "pid". This write comes after it, so the floor's pid is
            // the value stored, and both beans read that value back.
            outState.putString("pid", pid)
            outState.putString("cid", cid)
            if (handleIDataStateAble) {
                for (dataStateAble in mIDataStateAble) {
                    dataStateAble.put2Bundle(outState)
                }
            }
        }
    }

}
