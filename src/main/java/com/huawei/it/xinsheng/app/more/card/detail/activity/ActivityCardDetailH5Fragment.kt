/*
 * Shows an activity card's detail page in an H5 web view, routing JS traffic through helpers that
 * join the fragment's own handling with a delegate card view's. Both helpers are built lazily from
 * mDelegateCardView, so it must be set before either is read. The float bar's first button starts
 * registration on the delegate, and registration opens a circle-activity screen with the given
 * tid.
 */
package com.huawei.it.xinsheng.app.more.card.detail.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.huawei.it.xinsheng.app.more.R
import com.huawei.it.xinsheng.app.more.card.detail.GeneralCardDetailH5Fragment
import com.huawei.it.xinsheng.app.more.card.detail.activitydelegate.ActivityDelegateDetailCardView
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.ActivitySkipUtils
import z.td.component.holder.base.BaseHolder
import z.td.component.holder.listener.IHolderViewHandler

open class ActivityCardDetailH5Fragment :
    GeneralCardDetailH5Fragment<IActivityCardContract.IActivityCardPresenter>(),
    IActivityCardContract.IActivityCardView {

    /**
     * Must be set before either helper or the float bar click handler is used; this class never
     * assigns it.
     */
    lateinit var mDelegateCardView: ActivityDelegateDetailCardView
    /**
     * Built lazily, on first use, because it reads mDelegateCardView, which is lateinit. Reading
     * either helper before that field is set throws.
     */
    override val mGeneralAppCallJsHelper: IActivityCardContract.IActivityAppCallJs by lazy {
        ActivityAppCallJsHelper(
            mTxWebViewHolder,
            this, mDelegateCardView.mGeneralAppCallJsHelper
        )
    }

    override val mGeneralJsCallAppHelper: IActivityCardContract.IActivityJsCallApp by lazy {
        // Built on first read like the helper above, so it keeps whatever mCardPresenter holds at
        // that moment.
        ActivityJsCallAppHelper(
            mCardPresenter,
            this, mDelegateCardView.mGeneralJsCallAppHelper
        )
    }

    override fun initFloatHolderView(container: ViewGroup) {
        super.initFloatHolderView(container)
        mCardFloatOperateHolder.setHolderViewHandler(object : IHolderViewHandler<Any?> {
            override fun onHolderViewHandle(
                name: String?, holder: BaseHolder<Any?>?,
                data: Any?, view: View
            ): Boolean {
                when (view.id) {
                    R.id.tv_operate_1 -> mDelegateCardView.clickRegistrationOp()
                }
                // Returns true for any view id, including ids the when ignores.
                return true
            }
        })
    }

    override fun skipActivityRegistrationActivity(tid: String) {
        val mIntent: Intent = ActivitySkipUtils.getCircleActivityIntent(mContext)
        mIntent.putExtra("tid", tid)
        mContext.startActivity(mIntent)
    }

}
