/*
 * Shows one card's detail page. On create it reads the card parameters from the saved state or the
 * intent extras. It then reuses the saved card type, or requests the type by tid, and builds a
 * single detail fragment wired to the presenter and requester for that type. The same parameter
 * bean is handed to every requester and presenter created here, and it is written back into the
 * saved state. The companion's gid carries a normal page's gid over to the floor detail subclass,
 * and rotation switches fullscreen on or off.
 */
package com.huawei.it.xinsheng.app.more.card.detail

import android.content.res.Configuration
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View
import android.view.WindowManager

import com.huawei.it.xinsheng.app.more.R
import com.huawei.it.xinsheng.app.more.card.data.CardParams7DataBean
import com.huawei.it.xinsheng.app.more.card.data.CardTypeBean
import com.huawei.it.xinsheng.app.more.card.data.requester.CommonRequester
import com.huawei.it.xinsheng.app.more.card.detail.activity.ActivityCardDetailH5Fragment
import com.huawei.it.xinsheng.app.more.card.detail.activity.ActivityCardPresenter
import com.huawei.it.xinsheng.app.more.card.detail.activity.ActivityCardRequester
import com.huawei.it.xinsheng.app.more.card.detail.activitydelegate.ActivityDelegateDetailCardView
import com.huawei.it.xinsheng.app.more.card.detail.activitydelegate.ActivityDelegatePresenter
import com.huawei.it.xinsheng.app.more.card.detail.activitydelegate.ActivityDelegateRequester
import com.huawei.it.xinsheng.app.more.card.detail.adminservice.AdminServiceCardDetailH5Fragment
import com.huawei.it.xinsheng.app.more.card.detail.answer.AdminServiceCardPresenter
import com.huawei.it.xinsheng.app.more.card.detail.answer.AdminServiceCardRequester
import com.huawei.it.xinsheng.app.more.card.detail.normal.NormalCardDetailH5Fragment
import com.huawei.it.xinsheng.app.more.card.detail.normal.NormalCardPresenter
import com.huawei.it.xinsheng.app.more.card.detail.normal.NormalCardRequester
import com.huawei.it.xinsheng.app.more.card.detail.pk.PkCardDetailH5Fragment
import com.huawei.it.xinsheng.app.more.card.detail.pk.PkCardPresenter
import com.huawei.it.xinsheng.app.more.card.detail.pk.PkCardRequester
import com.huawei.it.xinsheng.app.more.card.detail.vote.VoteCardDetailH5Fragment
import com.huawei.it.xinsheng.app.more.card.detail.vote.VoteCardPresenter
import com.huawei.it.xinsheng.app.more.card.detail.vote.VoteCardRequester
import com.huawei.it.xinsheng.app.more.card.widget.InjectionHelper
import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseActivity
import com.huawei.it.xinsheng.lib.publics.publics.config.UserInfo
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.bean.ThreadParams
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

import z.td.component.holder.base.ZShowView
import z.td.component.protocol.publics.callback.impl.ZBaseCallImpl

open class CardDetailH5Activity : AppBaseActivity() {

    /**
     * Each non-floor instance overwrites the gid on create, so a floor page gets the gid of the
     * most recently created normal page.
     */
    companion object {
        /**
         * 普通详情页的gid，楼层详情页从这里取
         */
        var sGid = ""
    }

    /**
     * 是否是从保存的状态中恢复
     */
    protected var isRecycle = false
    /**
     * Assigned in onCreatePre, and every later step reads it, so touching it before that throws.
     */
    private lateinit var mCardParams7DataBean: CardParams7DataBean

    protected override fun getContentLayoutView(): View {
        // The page view comes from the state view's root; getContentLayoutId returns 0 below.
        return mZShowView.rootView
    }

    /**
     * Built on first access. A retry after an error reruns initViewData, which requests the card
     * type again, or rebuilds the fragment when restoring.
     */
    internal val mZShowView: ZShowView by lazy {
        object : ZShowView(mContext, inflate(R.layout.layout_card_detail_main_activity)) {

            override fun onErrorRetry() {
                super.onErrorRetry()
                initViewData()
            }
        }
    }

    override fun onCreatePre(savedInstanceState: Bundle?) {
        super.onCreatePre(savedInstanceState)
        SensorsDataAPI.sharedInstance().ignoreAutoTrackActivity(CardDetailH5Activity::class.java)

        // The saved state wins over the intent extras. With neither present, the non-null
        // assertion throws.
        mCardParams7DataBean = CardParams7DataBean().valueOf(savedInstanceState ?: intent.extras!!)

        // Writing the shared gid into the intent as well means the extras injected into the
        // fragment in initFragment carry that same gid.
        if (this is CardFloorDetailH5Activity) {
            mCardParams7DataBean.gid = sGid
            intent.putExtra("gid", sGid)
        } else {
            sGid = mCardParams7DataBean.gid
            // initFragment builds the page again with its presenter, so the FragmentManager does
            // not restore the saved one, which would have none.
            savedInstanceState?.remove("android:support:fragments")
        }
        // Decides in initViewData whether the card type is requested or taken from the restored
        // bean.
        isRecycle = savedInstanceState != null
    }

    override fun initViewData() {
        super.initViewData()
        if (isRecycle) {
            // If the restored bean has no card type, a default bean built from fixed values is
            // used, and its type checks pick the fragment.
            initFragment(mCardParams7DataBean.cardTypeBean
                ?: CardTypeBean("", "1", "0"))
        } else {
            CommonRequester.reqCardTypeData(mContext, mCardParams7DataBean.tid, object : ZBaseCallImpl<CardTypeBean>() {
                override fun onRequestPre() {
                    super.onRequestPre()
                    mZShowView.setStateLoading(true)
                }

                override fun onResponseClass(response: CardTypeBean) {
                    // A response that arrives after destruction is dropped, so no fragment is
                    // built for a dead activity.
                    if (!isPerformOnDestroy) {
                        mCardParams7DataBean.cardTypeBean = response
                        // A current desc setting of 0 gives "asc"; any other value gives "new".
                        mCardParams7DataBean.sort = if (UserInfo.getUserCurrentDesc() == 0)
                            "asc"
                        else
                            "new"
                        super.onResponseClass(response)
                        initFragment(response)
                    }
                }

                override fun onErrorResponse(code: Int, msg: String) {
                    super.onErrorResponse(code, msg)
                    // Shows the error state, whose retry runs initViewData again.
                    mZShowView.setStateError(msg)
                }
            })
        }

    }

    /**
     * 根据卡片类型创建详情页面
     */
    private fun initFragment(response: CardTypeBean) {
        val t = supportFragmentManager.beginTransaction()

        val fragment: Fragment
        // The checks run in order and the first match wins: vote, then admin service, pk and
        // activity. Any other type gets the normal page.
        if (response.isVoteCard()) {//投票类型
            fragment = VoteCardDetailH5Fragment()

            fragment.mCardPresenter = VoteCardPresenter(mContext, VoteCardRequester(mContext, mCardParams7DataBean), fragment, mCardParams7DataBean)

        } else if (response.isAdminServiceCard()) {
            fragment = AdminServiceCardDetailH5Fragment()
            fragment.mCardPresenter = AdminServiceCardPresenter(mContext, AdminServiceCardRequester(mContext, mCardParams7DataBean), fragment, mCardParams7DataBean)

        } else if (response.isPkCard()) {
            fragment = PkCardDetailH5Fragment()
            fragment.mCardPresenter = PkCardPresenter(mContext, PkCardRequester(mContext, mCardParams7DataBean), fragment, mCardParams7DataBean)

        } else if (response.isActivityCard()) {
            fragment = ActivityCardDetailH5Fragment()
            // The view is created first because the delegate presenter needs it, while the view's
            // own presenter can only be set after the card presenter exists.
            val mDelegateCardView = ActivityDelegateDetailCardView(fragment)
            val mDelegateRequester = ActivityDelegateRequester(mContext, mCardParams7DataBean)
            val mDelegatePresenter = ActivityDelegatePresenter(mContext, mDelegateRequester, mDelegateCardView, mCardParams7DataBean)
            // The delegate view talks to the card's presenter, which hands the registration skip
            // to the fragment and the rest to the delegate presenter. The delegate requester is
            // shared with the activity requester.
            fragment.mDelegateCardView = mDelegateCardView
            fragment.mCardPresenter = ActivityCardPresenter(mContext, ActivityCardRequester(mContext, mCardParams7DataBean, mDelegateRequester), fragment, mCardParams7DataBean, mDelegatePresenter)
            // Closes the cycle view → card presenter → delegate presenter → view. The cast
            // recovers the concrete type from the fragment's field.
            mDelegateCardView.mCardPresenter = fragment.mCardPresenter as ActivityCardPresenter

        } else {
            fragment = NormalCardDetailH5Fragment()
            fragment.mCardPresenter = NormalCardPresenter(mContext, NormalCardRequester(mContext, mCardParams7DataBean), fragment, mCardParams7DataBean)
        }
        // Reports a screen view named after the card type.
        trackViewScreen(response.getCardTypeName())

        // The fragment's arguments come from the intent extras, and the assertion throws if there
        // are none.
        InjectionHelper.InjectionArg(fragment, intent.extras!!)

        t.add(R.id.main_content_frame_layout, fragment, "f_content")

        // The commit may come from an async callback after state was saved, so state loss is
        // allowed. It is skipped once destruction has begun.
        if (!isPerformOnDestroy) {
            t.commitAllowingStateLoss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the current thread id held in ThreadParams.
        ThreadParams.clearCurTid()
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        // Stores the bean so that onCreatePre can rebuild it from the saved state.
        mCardParams7DataBean.put2Bundle(outState)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        doSetFullFlag(newConfig)
    }

    /**
     * Portrait clears fullscreen and landscape sets it; other orientations leave the flag alone.
     * It only runs on configuration changes, so the orientation at launch is not applied here.
     */
    private fun doSetFullFlag(newConfig: Configuration) {
        when (newConfig.orientation) {
            ORIENTATION_PORTRAIT -> window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            ORIENTATION_LANDSCAPE -> window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            else -> {
            }
        }
    }

    /**
     * 0 because the content view is supplied by getContentLayoutView.
     */
    protected override fun getContentLayoutId(): Int = 0

    protected override fun isShowActionBar(): Boolean = false
}
