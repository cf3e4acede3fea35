/*
 * Shows a card floor detail page inside an H5-style fragment, picking a PK or a normal fragment
 * from the card type returned by the server. onCreatePre must run before initViewData, because it
 * builds the one params bean that every requester and presenter receives. initViewData either
 * requests the type and adds a new fragment, or rebinds presenters to a fragment restored by the
 * FragmentManager. Both paths wire the same chain: a floor view wraps the fragment, a floor
 * presenter drives that view, and a PK or normal presenter and requester wrap the floor presenter
 * and requester. onSaveInstanceState writes the bean so a recreated activity reads the same state
 * back.
 */
package com.huawei.it.xinsheng.app.more.card.detail

import android.os.Bundle

import com.huawei.it.xinsheng.app.more.R
import com.huawei.it.xinsheng.app.more.card.data.CardFloorParams7DataBean
import com.huawei.it.xinsheng.app.more.card.data.CardTypeBean
import com.huawei.it.xinsheng.app.more.card.data.requester.CommonRequester
import com.huawei.it.xinsheng.app.more.card.detail.floor.FloorDetailCardView
import com.huawei.it.xinsheng.app.more.card.detail.floor.FloorPresenter
import com.huawei.it.xinsheng.app.more.card.detail.floor.FloorRequester
import com.huawei.it.xinsheng.app.more.card.detail.floor.IFloorContract
import com.huawei.it.xinsheng.app.more.card.detail.normalfloor.NormalFloorDetailH5Fragment
import com.huawei.it.xinsheng.app.more.card.detail.normalfloor.NormalFloorPresenter
import com.huawei.it.xinsheng.app.more.card.detail.normalfloor.NormalFloorRequester
import com.huawei.it.xinsheng.app.more.card.detail.pkfloor.PkFloorDetailH5Fragment
import com.huawei.it.xinsheng.app.more.card.detail.pkfloor.PkFloorPresenter
import com.huawei.it.xinsheng.app.more.card.detail.pkfloor.PkFloorRequester
import com.huawei.it.xinsheng.app.more.card.widget.InjectionHelper

import z.td.component.protocol.publics.callback.impl.ZBaseCallImpl

class CardFloorDetailH5Activity : CardDetailH5Activity() {
    /**
     * Shared by reference with all presenters and requesters, so a change made by one is seen by
     * the others; reading it before onCreatePre assigns it throws.
     */
    private lateinit var mCardFloorParams7DataBean: CardFloorParams7DataBean
    override fun onCreatePre(savedInstanceState: Bundle?) {
        super.onCreatePre(savedInstanceState)
        // Putting sGid into the intent means the extras later injected into the fragment carry the
        // same gid as the bean.
        intent.putExtra("gid", sGid)
        // A saved bundle takes precedence over the launch extras; on a first launch
        // savedInstanceState is null, and the `!!` throws if the activity was started without
        // extras.
        mCardFloorParams7DataBean = CardFloorParams7DataBean().valueOf(savedInstanceState
                ?: intent.extras!!)
        // Overwrites whatever gid valueOf read, so the bean always ends up with sGid.
        mCardFloorParams7DataBean.mCardParams7DataBean.gid = sGid
    }

    override fun initViewData() {
        // On recreation the FragmentManager has already re-added the fragment, so no request is
        // made. Only the presenters and delegate view are rebuilt, because they are plain fields
        // that the restore does not set. A recreation before the type answer came has no fragment
        // yet, so it requests again.
        if (!isRecycle || supportFragmentManager.findFragmentByTag("f_content") == null) {
            doInitViewDataNet()
        } else
            doInitViewDataOnRecycleX()
    }

    private fun doInitViewDataNet() {
        // The card type is looked up by the bean's tid, and the loading state stays shown until a
        // response or an error arrives.
        CommonRequester.reqCardTypeData(mContext, mCardFloorParams7DataBean.mCardParams7DataBean.tid,
                object : ZBaseCallImpl<CardTypeBean>() {
                    override fun onRequestPre() {
                        super.onRequestPre()
                        mZShowView.setStateLoading(true)
                    }

                    override fun onResponseClass(response: CardTypeBean) {
                        // If the activity is already being destroyed when the answer comes,
                        // nothing is stored or added.
                        if (isPerformOnDestroy) return
                        // The type is stored on the shared bean before the fragment is built, so
                        // the rebuild path can later choose the same branch from it.
                        mCardFloorParams7DataBean.mCardParams7DataBean.cardTypeBean = response
                        super.onResponseClass(response)
                        val proxyRequester: IFloorContract.IFloorRequester
                        val proxyView: IFloorContract.IFloorView
                        val proxyPresenter: IFloorContract.IFloorPresenter
                        val proxyGeneralRequester: IGeneralCardContract.IGeneralCardRequester
                        val transaction = supportFragmentManager.beginTransaction()
                        val fragment: GeneralCardDetailH5Fragment<*>
                        // The two branches differ only in the fragment, requester and presenter
                        // classes; any change to the wiring must be made in both, and in
                        // doInitViewDataOnRecycleX as well.
                        if (response.isPkCard()) {
                            fragment = PkFloorDetailH5Fragment()
                            proxyView = FloorDetailCardView(fragment)
                            proxyRequester = FloorRequester(mContext, mCardFloorParams7DataBean)
                            proxyPresenter = FloorPresenter(mContext, proxyRequester, proxyView, mCardFloorParams7DataBean)
                            // The view and the floor presenter refer to each other, so the back
                            // reference can only be set after both exist.
                            proxyView.mCardPresenter = proxyPresenter
                            fragment.mDelegateCardView = proxyView
                            proxyGeneralRequester = PkFloorRequester(mContext, mCardFloorParams7DataBean, proxyRequester)
                            fragment.mCardPresenter = PkFloorPresenter(mContext, proxyGeneralRequester, fragment, mCardFloorParams7DataBean, proxyPresenter)
                        } else {
                            fragment = NormalFloorDetailH5Fragment()
                            proxyView = FloorDetailCardView(fragment)
                            proxyRequester = FloorRequester(mContext, mCardFloorParams7DataBean)
                            proxyPresenter = FloorPresenter(mContext, proxyRequester, proxyView, mCardFloorParams7DataBean)
                            proxyView.mCardPresenter = proxyPresenter
                            fragment.mDelegateCardView = proxyView
                            proxyGeneralRequester = NormalFloorRequester(mContext, mCardFloorParams7DataBean, proxyRequester)
                            fragment.mCardPresenter = NormalFloorPresenter(mContext, proxyGeneralRequester, fragment, mCardFloorParams7DataBean, proxyPresenter)
                        }
                        // Passes the launch extras, including the gid added in onCreatePre, into
                        // the fragment; the `!!` throws when the intent has none.
                        InjectionHelper.InjectionArg(fragment, intent.extras!!)
                        transaction.add(R.id.f_content, fragment, "f_content")
                        // The response can arrive after the state has been saved, when a plain
                        // commit would throw, so commitAllowingStateLoss is used and the
                        // transaction is skipped if destruction has begun.
                        if (!isPerformOnDestroy)
                            transaction.commitAllowingStateLoss()
                    }

                    override fun onErrorResponse(code: Int, msg: String) {
                        super.onErrorResponse(code, msg)
                        // Only the message is shown; nothing here requests the type again.
                        mZShowView.setStateError(msg)
                    }
                })
    }

    // Rebinds presenters to the fragment restored by the FragmentManager
    private fun doInitViewDataOnRecycleX() {
        // The branch must match the restored fragment's class. The `as` cast throws if the tag
        // finds a fragment of the other type.
        val cardTypeBean = mCardFloorParams7DataBean.mCardParams7DataBean.cardTypeBean
                ?: CardTypeBean("", "1", "0")
        if (cardTypeBean.isPkCard()) {
            val fragment = supportFragmentManager.findFragmentByTag("f_content") as PkFloorDetailH5Fragment
            val proxyView = FloorDetailCardView(fragment)
            val proxyRequester = FloorRequester(mContext, mCardFloorParams7DataBean)
            val proxyPresenter = FloorPresenter(mContext, proxyRequester, proxyView, mCardFloorParams7DataBean)
            proxyView.mCardPresenter = proxyPresenter
            fragment.mDelegateCardView = proxyView
            val proxyGeneralRequester = PkFloorRequester(mContext, mCardFloorParams7DataBean, proxyRequester)
            fragment.mCardPresenter = PkFloorPresenter(mContext, proxyGeneralRequester, fragment, mCardFloorParams7DataBean, proxyPresenter)
        } else {
            val fragment = supportFragmentManager.findFragmentByTag("f_content") as NormalFloorDetailH5Fragment
            val proxyView = FloorDetailCardView(fragment)
            val proxyRequester = FloorRequester(mContext, mCardFloorParams7DataBean)
            val proxyPresenter = FloorPresenter(mContext, proxyRequester, proxyView, mCardFloorParams7DataBean)
            proxyView.mCardPresenter = proxyPresenter
            fragment.mDelegateCardView = proxyView
            val proxyGeneralRequester = NormalFloorRequester(mContext, mCardFloorParams7DataBean, proxyRequester)
            fragment.mCardPresenter = NormalFloorPresenter(mContext, proxyGeneralRequester, fragment, mCardFloorParams7DataBean, proxyPresenter)
        }
    }

    /**
     * The bundle written here is what onCreatePre reads back through valueOf on recreation, in
     * preference to the intent extras.
     */
    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        mCardFloorParams7DataBean.put2Bundle(outState)
    }
}
