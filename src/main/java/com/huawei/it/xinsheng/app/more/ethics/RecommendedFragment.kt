/*
 * Shows a paged, pull-to-refresh list of recommended forum posts loaded from a mobile endpoint
 * chosen by the sign argument. initContentView builds the list holder; initViewData then starts a
 * paging protocol whose callback gathers every page into mEthicsBean. handleData turns those posts
 * into typed rows in targetList for the list to show, and the row type picks the card holder that
 * draws each post. Tapping a row opens the post's url. A refresh broadcast, registered in
 * initViewListener and removed in onDestroy, forces a reload, and the fragment must be built
 * through newInstance so sign is present.
 */
package com.huawei.it.xinsheng.app.more.ethics

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView

import com.huawei.it.xinsheng.app.more.R
import com.huawei.it.xinsheng.app.more.ethics.bean.EthicsBean
import com.huawei.it.xinsheng.lib.publics.bbs.bean.AdvForumResult
import com.huawei.it.xinsheng.lib.publics.bbs.bean.AttachResult
import com.huawei.it.xinsheng.lib.publics.bbs.holder.CardPKDescHolder
import com.huawei.it.xinsheng.lib.publics.bbs.holder.CardVoteDescHolder
import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseFragment
import com.huawei.it.xinsheng.lib.publics.publics.base.ScreenManager
import com.huawei.it.xinsheng.lib.publics.publics.config.UrlManager
import com.huawei.it.xinsheng.lib.publics.publics.history.HistoryType
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.XsPage
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.bean.PersonalResult
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.Attach7ImgListHodler
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.ListHolder
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.ListItemHolder
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.ListItemHolder2
import com.huawei.it.xinsheng.lib.publics.widget.picturebrowser.bean.PhotoResult

import z.td.component.constant.Broadcast
import z.td.component.holder.PullListViewHolder
import z.td.component.protocol.ProtocolEngine
import z.td.component.protocol.publics.callback.impl.ZPageCallImpl
import z.td.component.protocol.publics.protocol.IProtPageAble
import z.td.component.utils.ResourceUtil

/**
 * 推荐fragment
 */
class RecommendedFragment : AppBaseFragment(), AdapterView.OnItemClickListener {

    private lateinit var clickHeadToRefresh: BroadcastReceiver
    /**
     * Created in initViewData; stopLoad is called on it in onDetach so a pending page request is
     * halted when the fragment leaves its host.
     */
    private var listProtocol: IProtPageAble<EthicsBean>? = null
    /**
     * Set in initContentView, which must run before initViewData, initViewListener and the other
     * lifecycle methods here that use it.
     */
    private lateinit var pullListViewHolder: PullListViewHolder<ListHolder.IListHolderable>
    /**
     * Holds the posts from every page loaded so far, so targetList can be rebuilt in full after
     * each response.
     */
    private val mEthicsBean = EthicsBean()
    /**
     * Rebuilt by handleData with the same order as mEthicsBean.result, so a list position in
     * onItemClick maps to the matching post.
     */
    private val targetList = arrayListOf<ListHolder.IListHolderable>()
    private var feedId: String? = ""
    private var sign: String = ""

    /**
     * Row type codes returned by getHolderType; every code must stay below ITEM_SIZE, because the
     * list reports ITEM_SIZE as its number of holder types.
     */
    interface ITEM_TYPE {
        companion object {
            const val list_item: Int = 0
            const val list_item2_attach: Int = 1
            const val list_item2_vote: Int = 2
            const val list_item2_pk: Int = 3
            const val ITEM_SIZE = 4
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): View {
        pullListViewHolder = object : PullListViewHolder<ListHolder.IListHolderable>(mContext) {

            override fun getHolder(position: Int): z.td.component.holder.base.BaseHolder<ListHolder.IListHolderable> {
                // Rows with the same type may reuse a holder, so each type must always get the
                // same holder layout; unknown types fall back to the plain list item.
                return when (getHolderType(position)) {
                    ITEM_TYPE.list_item -> ListHolder(mContext, ListItemHolder(mContext))
                    ITEM_TYPE.list_item2_attach -> {
                        val attach7imgListHodler = Attach7ImgListHodler(mContext)
                        ListHolder(mContext, ListItemHolder2(mContext, attach7imgListHodler))
                    }
                    ITEM_TYPE.list_item2_vote -> ListHolder(mContext, ListItemHolder2(mContext, CardVoteDescHolder(mContext)))
                    ITEM_TYPE.list_item2_pk -> ListHolder(mContext, ListItemHolder2(mContext, CardPKDescHolder(mContext)))
                    else -> ListHolder(mContext, ListItemHolder(mContext))
                }
            }

            override fun getHolderTypeCount(): Int {
                return ITEM_TYPE.ITEM_SIZE
            }

            override fun getHolderType(position: Int): Int {
                return data!![position].holderType
            }
        }

        return pullListViewHolder.rootView
    }

    override fun initViewData() {
        super.initViewData()
        pullListViewHolder.setStateLoading()

        // Throws if the fragment was created without arguments, so it must come from newInstance.
        sign = arguments!!.getString(ARG_PARAM1)

        listProtocol = ProtocolEngine.get().getUnionPageCacheNetProtocol(mContext)
        listProtocol!!.setReqUrl(url).setPageStartPage(1)
                .setListener(object : ZPageCallImpl<EthicsBean>(mContext, listProtocol, EthicsBean::class.java, pullListViewHolder, 2) {

                    override fun onResponse(response: EthicsBean, startP: Int, nextP: Int, detLen: Int) {
                        super.onResponse(response, startP, nextP, detLen)
                        // The first page replaces the stored posts, which makes a refresh discard
                        // old rows; later pages are appended to them.
                        if (isFirstPage) {
                            mEthicsBean.result = response.result
                        } else {
                            mEthicsBean.result.addAll(response.result)
                        }
                        handleData(mEthicsBean.result)
                        pullListViewHolder.setData(targetList)
                        pullListViewHolder.setStateSuccess()
                    }

                    override fun curDataSize(response: EthicsBean, startP: Int, nextP: Int, detLen: Int): Int {
                        // Reports how many items this page added. For example, 5 results gives 5,
                        // while 10 results gives detLen.
                        return when {
                            response.result.size < 8 -> response.result.size
                            response.result.isEmpty() -> 0
                            else -> detLen
                        }
                    }

                    override fun onErrorResponse(netErr: String) {
                        super.onErrorResponse(netErr)
                        pullListViewHolder.setStateError(netErr)
                    }

                    override fun onRequestPre() {
                        super.onRequestPre()
                        // The url getter rebuilds the address from sign, so each request uses the
                        // current value.
                        listProtocol?.setReqUrl(url)
                    }
                }).loadData()

    }

    override fun initViewListener() {
        super.initViewListener()
        pullListViewHolder.setOnItemClickListener(this)

        // A REFRESH_HEADLINE broadcast puts the list into its refreshing state, which leads to a
        // new first-page load.
        clickHeadToRefresh = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {

                pullListViewHolder.setRefresh(true)
            }
        }
        Broadcast.REFRESH_HEADLINE.registerReceiver(clickHeadToRefresh)
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Rows built by handleData hold an AdvForumResult, so the cast matches that data; a null
        // url becomes an empty string before XsPage.skip.
        val holderData = targetList[position].holderData as AdvForumResult
        var url: String? = holderData.url
        if (url == null) {
            url = ""
        }
        // When ScreenManager reports the magic-window mode, the post is saved to the browse
        // history before the page opens, and the list is redrawn afterwards.
        if (ScreenManager.isInMagicWindow(mContext)) {
            HistoryType.OTHER.setBrowser(PersonalResult.create(holderData))
        }
        XsPage.skip(mContext, url)
        if (ScreenManager.isInMagicWindow(mContext)) {
            pullListViewHolder.notifyDataSetChanged()
        }
    }

    /**
     * Builds the address for the appCommend getLists call, with sign as its parameter, each time
     * it is read.
     */
    private val url: String
        get() = UrlManager.phpUrlMobile("appCommend", "getLists", "sign", sign)


    override fun onDestroy() {
        // Removes the receiver registered in initViewListener so the broadcast no longer reaches
        // this fragment after it is destroyed.
        Broadcast.unregisterReceiver(clickHeadToRefresh)
        super.onDestroy()
    }

    /**
     * Clears the rows and rebuilds them from the whole result list. Each post gets isEthics set to
     * true on the shared object. Vote cards are tested first and PK cards second; all other posts
     * become a plain item if isSmallImgType is true, or an attachment item if it is not.
     */
    private fun handleData(result: List<AdvForumResult>) {
        targetList.clear()
        result.forEach { r ->
            r.isEthics = true
            when {
                r.isVoteCard() -> targetList.add(ListHolder.createIListHoderable(ITEM_TYPE.list_item2_vote, r))
            /*PK_CARD*/
                r.isPkCard() -> targetList.add(ListHolder.createIListHoderable(ITEM_TYPE.list_item2_pk, r))
                else -> {
                    targetList.add(ListHolder.createIListHoderable(if (r.isSmallImgType()) {
                        ITEM_TYPE.list_item
                    } else {
                        ITEM_TYPE.list_item2_attach
                    }, r))
                }
            }
        }
    }

    /**
     * Copies each attachment into a PhotoResult; hdPhotoUrl is filled from thumb_url, while the
     * low-resolution url and the download field both come from download.
     */
    private fun getPhotoResult(fileList: List<AttachResult>): ArrayList<PhotoResult> {
        val data = ArrayList<PhotoResult>()
        for (result in fileList) {
            val photoRes = PhotoResult()
            photoRes.setPhotoName(result.name)
            photoRes.setHdPhotoUrl(result.thumb_url)
            photoRes.setLdPhotoUrl(result.download)
            photoRes.setDownload(result.download)
            photoRes.setPhotoId(result.attachId)
            photoRes.setStatus(result.status)
            data.add(photoRes)
        }
        return data
    }

    override fun initDayOrNight(day: Boolean, isBroadcast: Boolean) {
        super.initDayOrNight(day, isBroadcast)
        // Forces the rows to redraw with the new theme and then resets the root background to the
        // theme color.
        pullListViewHolder.notifyDataSetChangedForce(day)
        getRootView().setBackgroundColor(ResourceUtil.getColor(R.color.background))
    }


    override fun performPv() {}

    companion object {
        private var ARG_PARAM1 = "param1"

        /**
         * Puts the sign value into the arguments bundle, which initViewData later reads.
         */
        fun newInstance(param1: String): RecommendedFragment {
            val f: RecommendedFragment = RecommendedFragment()
            val args: Bundle = Bundle()
            args.putString(ARG_PARAM1, param1)
            f.arguments = args
            return f
        }
    }


    override fun onResume() {
        super.onResume()
        // Redraws rows on return so their item views are redrawn from the current data.
        pullListViewHolder.notifyDataSetChanged()
    }

    override fun onDetach() {
        super.onDetach()
        listProtocol?.stopLoad()
    }
}
