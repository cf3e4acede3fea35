/*
 * Shows a weekend card's detail page on top of the general card detail screen. Its JS bridge
 * helpers wrap the helpers of a delegate card view, and taps on the floating operation bar go to
 * registration or to the gallery.
 */
package com.huawei.it.xinsheng.app.more.card.detail.weekend

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.huawei.it.xinsheng.app.more.R
import com.huawei.it.xinsheng.app.more.card.detail.GeneralCardDetailH5Fragment
import com.huawei.it.xinsheng.app.more.card.detail.activitydelegate.ActivityDelegateDetailCardView
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.WeekEnrollActivity
import com.huawei.it.xinsheng.lib.publics.widget.picselect.GalleryHelper
import z.td.component.holder.base.BaseHolder
import z.td.component.holder.listener.IHolderViewHandler

class WeekendCardDetailH5Fragment : GeneralCardDetailH5Fragment<IWeekendCardContract.IWeekendCardPresenter>(), IWeekendCardContract.IWeekendCardView {

	/**
	 * Must be assigned before either lazy helper is first read; otherwise the lateinit read throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var mDelegateCardView: ActivityDelegateDetailCardView

	// Created on first access, after mDelegateCardView has been assigned
	override val mGeneralAppCallJsHelper: IWeekendCardContract.IWeekendAppCallJs by lazy {
		WeekendAppCallJsHelper(mTxWebViewHolder, this, mDelegateCardView.mGeneralAppCallJsHelper)
	}

	/**
	 * Built once, on first access, from the presenter and the delegate's JS-to-app helper.
	 */
	override val mGeneralJsCallAppHelper: IWeekendCardContract.IWeekendJsCallApp by lazy {
		WeekendJsCallAppHelper(mCardPresenter, this, mDelegateCardView.mGeneralJsCallAppHelper)
	}

	override fun initFloatHolderView(container: ViewGroup) {
		super.initFloatHolderView(container)
		// Set after the super call, so it replaces any handler the parent installed.
		mCardFloatOperateHolder.holderViewHandler = object : IHolderViewHandler<Any> {

			override fun onHolderViewHandle(name: String?, holder: BaseHolder<Any>?, data: Any?, view: View): Boolean {
				when (view.id) {
					R.id.tv_operate_1 -> mDelegateCardView.clickRegistrationOp()
					R.id.iv_operate_2 -> GalleryHelper.openGallery(this@WeekendCardDetailH5Fragment, 0, 10)
				}
				// Reports the click as handled for every view, including ids matched by neither
				// branch.
				return true
			}
		}

	}

	override fun skipActivityRegistrationActivity() {
		// The enrollment screen is started with no extras.
		val intent = Intent(mContext, WeekEnrollActivity::class.java)
		mContext.startActivity(intent)
	}
}
