/*
 * Shows a pull-to-refresh list with a block of donation projects followed by paged love-channel
 * posts, and picks each row's holder by a type code stored in the row. On the first load, the
 * project-list request and the first page of posts run together as one protocol set. Only when
 * that set completes does handleData merge both results into targetList and give it to the list.
 * Later pages arrive through mPageCallImpl alone, which appends the posts and rebuilds the rows
 * using the stored projects. Paging is keyed by lastId, the id of the last post received, and row
 * or image clicks open a URL or a picture viewer.
 */
package com.huawei.it.xinsheng.app.more.lovechannel

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout

import com.huawei.it.xinsheng.app.more.R
import com.huawei.it.xinsheng.app.more.lovechannel.bean.LoveChannelListBean
import com.huawei.it.xinsheng.app.more.lovechannel.bean.LoveChannelListBean.WarpBaseBean
import com.huawei.it.xinsheng.app.more.lovechannel.bean.LoveChannelProjectBean
import com.huawei.it.xinsheng.app.more.lovechannel.bean.LoveChannelProjectBean.WarpBean
import com.huawei.it.xinsheng.lib.publics.app.headline.bean.AdvForumResultWapper
import com.huawei.it.xinsheng.lib.publics.bbs.bean.AttachResult
import com.huawei.it.xinsheng.lib.publics.bbs.bean.ModuleResultWapper
import com.huawei.it.xinsheng.lib.publics.bbs.holder.CardActivityDescHolder
import com.huawei.it.xinsheng.lib.publics.bbs.holder.CardPKDescHolder
import com.huawei.it.xinsheng.lib.publics.bbs.holder.CardVoteDescHolder
import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseFragment
import com.huawei.it.xinsheng.lib.publics.publics.bean.LineBean
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo
import com.huawei.it.xinsheng.lib.publics.publics.config.UrlManager
import com.huawei.it.xinsheng.lib.publics.publics.config.UserInfo
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.XsPage
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.Attach7ImgListHodler
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.Attach7ImgListHodler.Attach7ImgListener
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.IAttachListable
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.SimpleImgTextViewHolder
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.SimpleImgTextViewHolder.ISimpleImgTextViewItemBean
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.LineHolder
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.ListHolder
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.ListHolder.IListHolderable
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.ListItemHolder
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.ListItemHolder2
import com.huawei.it.xinsheng.lib.publics.widget.picturebrowser.PictureViewActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import z.td.component.holder.PullListViewHolder
import z.td.component.holder.base.BaseHolder
import z.td.component.protocol.ProtocolEngine
import z.td.component.protocol.publics.callback.IPerformPull
import z.td.component.protocol.publics.callback.impl.ZBaseCallImpl
import z.td.component.protocol.publics.callback.impl.ZPageCallImpl
import z.td.component.protocol.publics.protocol.IProtNetAble
import z.td.component.protocol.publics.protocol.IProtPageAble
import z.td.component.protocol.publics.protocol.IProtSetAble
import z.td.component.utils.ResourceUtil

class LoveChannelListFragment : AppBaseFragment(), Attach7ImgListener, AdapterView.OnItemClickListener {
    /**
     * Created in initContentView and lateinit, so initViewData, initViewListener, initDayOrNight
     * and onResume all depend on that method having run first.
     */
    private lateinit var pullListViewHolder: PullListViewHolder<IListHolderable>
    /**
     * Holds all posts across pages: the first page replaces its list and each later page appends
     * to it.
     */
    private val loveChannelListBeanWarpBean = WarpBaseBean()
    /**
     * Replaced by every project-list response, and later pages reuse whichever response arrived
     * last.
     */
    private var loveChannelProjectListBean = WarpBean()
    private lateinit var mPageCallImpl: ZPageCallImpl<LoveChannelListBean>
    /**
     * Flat row list rebuilt from scratch by handleData; onItemClick indexes it by list position,
     * so it must be the same list the holder displays.
     */
    private val targetList = ArrayList<IListHolderable>()
    /**
     * Kept so that onDetach can stop a load that is still running.
     */
    private var protSetProtocol: IProtSetAble? = null
    /**
     * Cursor sent as the lastId query value, where "-1" asks for the start of the feed.
     */
    private var lastId = "-1"

    override fun initContentView(savedInstanceState: Bundle?): View {
        return inflate(R.layout.m_loves_a_chaneel_list_frg).apply {
            // Each row's holder is chosen from the holderType that handleData stored in the row's
            // data.
            pullListViewHolder = object : PullListViewHolder<IListHolderable>(mContext) {
                override fun getHolder(position: Int): BaseHolder<IListHolderable> {
                    return when (getHolderType(position)) {
                        ITEM_TYPE.list_item -> {
                            ListHolder(mContext, ListItemHolder(mContext))
                        }
                        ITEM_TYPE.list_item2_attach -> {
                            // Clicks on images in the grid come back to this fragment's
                            // onAttach7ImgItemClick.
                            ListHolder(mContext, ListItemHolder2<Attach7ImgListHodler>(mContext, Attach7ImgListHodler(mContext).also {
                                it.setAttach7ImgListener(this@LoveChannelListFragment)
                            }))
                        }
                        ITEM_TYPE.list_item2_activity -> {
                            ListHolder(mContext, ListItemHolder2<CardActivityDescHolder>(mContext, CardActivityDescHolder(mContext)))
                        }
                        ITEM_TYPE.list_item2_vote -> {
                            ListHolder(mContext, ListItemHolder2<CardVoteDescHolder>(mContext, CardVoteDescHolder(mContext)))
                        }
                        ITEM_TYPE.list_item2_pk -> {
                            ListHolder(mContext, ListItemHolder2<CardPKDescHolder>(mContext, CardPKDescHolder(mContext)))
                        }
                        ITEM_TYPE.list_title -> {
                            ListHolder(mContext, SimpleImgTextViewHolder(mContext))
                        }
                        ITEM_TYPE.list_line -> {
                            ListHolder(mContext, LineHolder(mContext))
                        }
                        else -> {
                            ListHolder(mContext, ListItemHolder(mContext))
                        }
                    }
                }

                // ITEM_SIZE is 9 and the highest code is 8, so every code from 0 to 8 is a valid
                // view type.
                override fun getHolderTypeCount(): Int {
                    return ITEM_TYPE.ITEM_SIZE
                }

                override fun getHolderType(position: Int): Int {
                    // Requires the data to be set before the list asks for types.
                    return data!![position].holderType
                }
            }
            // The inflated root must be a FrameLayout, otherwise this cast throws.
            pullListViewHolder.addSelf2View(this as FrameLayout)
            pullListViewHolder.setStateLoading()
        }
    }

    /**
     * Also called from the pull callback with mode 1, so a refresh rebuilds both protocols and
     * mPageCallImpl and restarts the loading state.
     */
    override fun initViewData() {
        super.initViewData()
        pullListViewHolder.setStateLoading()

        /**项目列表协议*/
        val projectListProtocol: IProtNetAble<WarpBean> = ProtocolEngine.get().getNetProtocol<WarpBean>(mContext)
                .setReqUrl(UrlManager.phpUrlMobile("Donation", "getClassList", "pageSize", "999"))
                .setListener(object : ZBaseCallImpl<WarpBean>(WarpBean::class.java) {
                    // The response is only stored here; it is merged into rows when the whole set
                    // completes or when a later page arrives.
                    override fun onResponseClass(response: WarpBean) {
                        super.onResponseClass(response)
                        loveChannelProjectListBean = response
                    }
                })
        /**列表协议*/
        val listProtocol: IProtPageAble<LoveChannelListBean> = ProtocolEngine.get().getUnionPageCacheNetProtocol(mContext)
        mPageCallImpl = object : ZPageCallImpl<LoveChannelListBean>(mContext,listProtocol, LoveChannelListBean::class.java,pullListViewHolder, 2) {
            // Handles every page of listProtocol, both the first and the later ones.
            override fun onResponse(response: LoveChannelListBean, startP: Int, p: Int, limit: Int) {
                super.onResponse(response, startP, p, limit)
                val items = response.result.mobile_love_content
                // Replacing the list reference on the first page means a refresh drops old posts
                // instead of appending duplicates.
                if (isFirstPage) {
                    loveChannelListBeanWarpBean.mobile_love_content = items
                } else {
                    loveChannelListBeanWarpBean.mobile_love_content.addAll(items)
                }
                // For example, a page whose last post has id "57" makes the next request send
                // lastId=57, while an empty page leaves the cursor unchanged.
                if (items.isNotEmpty()) lastId = items[items.size - 1].id
                if (!isAdded) return
                // The first page is rendered by the set listener once projects are also in, so
                // only later pages render from here.
                if (!isFirstPage) {
                    handleData(loveChannelListBeanWarpBean.mobile_love_content, loveChannelProjectListBean.result.list)
                    pullListViewHolder.data = targetList
                    pullListViewHolder.setStateSuccess()
                }
            }

            // Reports how many posts this page held, which is the count the paging base class
            // receives.
            override fun curDataSize(response: LoveChannelListBean, startP: Int, p: Int, limit: Int): Int {
                return response.result.mobile_love_content.size
            }

            // Runs before every page request and rewrites the URL, so each request carries the
            // current lastId.
            override fun onRequestPre() {
                super.onRequestPre()
                if (isFirstPage) {
                    // A first-page request restarts the cursor and hides the footer until the set
                    // succeeds.
                    lastId = "-1";
                    mPageCallImpl.setFooterViewVisibility(View.GONE)
                }
                listProtocol.setReqUrl(UrlManager.phpUrlMobile("appCommend", "loveChannel", "lastId", lastId))
            }
        }.setIPerformPull(IPerformPull { mode ->
            performPv(2047475810)
            // Mode 1 triggers a full reload and returns true; every other mode returns false.
            if (mode == 1) {
                initViewData()
                return@IPerformPull true
            }
            false
        })
        // Sets the initial URL and start page 1 before the set executes.
        listProtocol
                .setReqUrl(UrlManager.phpUrlMobile("appCommend", "loveChannel", "lastId", lastId))//拼接url
                .setPageStartPage(1)//设置首次页码
        listProtocol.setListener(mPageCallImpl)
        protSetProtocol = ProtocolEngine.get().getProtSetProtocol(mContext)
        // Runs both requests as one set, and this listener fires once for the set as a whole.
        protSetProtocol?.execTogether(arrayOf(projectListProtocol, listProtocol))?.setListener(object : ZBaseCallImpl<String>() {
            override fun onResponseClass(response: String) {
                super.onResponseClass(response)
                // The footer and success state are set before the isAdded check, so rows are built
                // only while the fragment is attached.
                mPageCallImpl.setFooterViewVisibility(View.VISIBLE)
                pullListViewHolder.setStateSuccess()
                if (!isAdded) return
                handleData(loveChannelListBeanWarpBean.mobile_love_content, loveChannelProjectListBean.result.list)
                pullListViewHolder.data = targetList
            }

            // On failure the footer is hidden and the message is shown in the error state.
            override fun onErrorResponse(code: Int, msg: String) {
                super.onErrorResponse(code, msg)
                mPageCallImpl.setFooterViewVisibility(View.GONE)
                pullListViewHolder.setStateError(msg)
            }
        })?.setAllowExecIfFailed(false)
        protSetProtocol?.loadData()
    }

    /**
     * Produces the rows: a projects title, one row per project and a separator line, then a posts
     * title and one row per post. Two projects and three posts give 1+2+1+1+3 = 8 rows. The titles
     * and the separator appear only when their section is not empty.
     */
    private fun handleData(result: List<AdvForumResultWapper>, projectList: MutableList<LoveChannelProjectBean>) {
        targetList.clear()
        // Clearing mutates the stored response list itself, so the project block stays hidden on
        // later pages too.
        if (!UserInfo.isAllowDOnation()) {
            projectList.clear()
        }
        val empty = projectList.isEmpty()
        if (!empty) {
            targetList.add(ListHolder.createIListHoderable(ITEM_TYPE.list_title, ISimpleImgTextViewItemBean(ResourceUtil.getString(R.string.ic_donation_project), if (ModeInfo.isDay()) 2046951842 else 2046951843, 0)))
        }
        for ((index, bean) in projectList.withIndex()) {
            // Only the last project row gets isCloseLineX set to true.
            bean.isCloseLineX = index == projectList.size - 1
            targetList.add(ListHolder.createIListHoderable(ITEM_TYPE.list_item, bean))
        }
        if (!empty) targetList.add(ListHolder.createIListHoderable(ITEM_TYPE.list_line, LineBean(2)))

        if (result.isNotEmpty())
            targetList.add(ListHolder.createIListHoderable(ITEM_TYPE.list_title, ISimpleImgTextViewItemBean(ResourceUtil.getString(R.string.love_outreach), if (ModeInfo.isDay()) 2046951855 else 2046951856, 0)))
        // Row type is checked in order: activity, vote, PK, then small image (plain item), with
        // every other post getting the attachment grid.
        for (item in result) {
            if (item.isActivityCard) {
                targetList.add(ListHolder.createIListHoderable(ITEM_TYPE.list_item2_activity, item))
            } else if (item.isVoteCard) {
                targetList.add(ListHolder.createIListHoderable(ITEM_TYPE.list_item2_vote, item))
            } else if (item.isPkCard) {
                targetList.add(ListHolder.createIListHoderable(ITEM_TYPE.list_item2_pk, item))
            } else {
                targetList.add(ListHolder.createIListHoderable(if (item.isSmallImgType) ITEM_TYPE.list_item else ITEM_TYPE.list_item2_attach, item))
            }
        }
    }

    override fun initViewListener() {
        super.initViewListener()
        pullListViewHolder.setOnItemClickListener(this)
    }

    /**
     * Redraws the holders and the root background for the new day or night mode.
     */
    override fun initDayOrNight(isDay: Boolean, isBroadcast: Boolean) {
        super.initDayOrNight(isDay, isBroadcast)
        pullListViewHolder.notifyDataSetChangedForce(isDay)
        rootView!!.setBackgroundColor(ResourceUtil.getColor(if (isDay) R.color.c_f3f5f7_night else R.color.c_f1f2f3_night))
    }

    /**
     * The index selects an attachment of the clicked post, and its name and id go to the picture
     * viewer with the post's tid, lock and hide flags. A failed cast or an out-of-range index is
     * caught, and the click does nothing.
     */
    override fun onAttach7ImgItemClick(view: View?, index: Int, data: IAttachListable?) {
        try {
            val moduleResult = data as ModuleResultWapper
            val picIntent = Intent(mContext, PictureViewActivity::class.java)
            picIntent.putExtra("dis_mode", if (ModeInfo.isDay()) "0" else "1")
            picIntent.putExtra("title", (moduleResult.attach[index] as AttachResult).name)
            picIntent.putExtra("imageId", (moduleResult.attach[index] as AttachResult).attachId)
            picIntent.putExtra("tid", moduleResult.tid)
            picIntent.putExtra("type", "forum")
            picIntent.putExtra("isLock", moduleResult.isLock)
            picIntent.putExtra("hide", moduleResult.hide)
            mContext.startActivity(picIntent)
        } catch (e: Exception) {
        }
    }

    /**
     * The list click is sent to the analytics helper before the page is opened.
     */
    @SensorsDataInstrumented
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        SensorsDataAutoTrackHelper.trackListView(parent, view, position)
        // The URL comes from a post or a project row; title and line rows have neither, so an
        // empty string is passed.
        XsPage.skip(mContext, (targetList[position].holderData as? AdvForumResultWapper)?.url ?: (targetList[position].holderData as? LoveChannelProjectBean)?.url
        ?: "")
    }

    /**
     * These are the codes stored in each row's holderType; each must stay below ITEM_SIZE, and 5
     * and 6 are not assigned.
     */
    interface ITEM_TYPE {
        companion object {
            val list_item2_activity = 2
            val list_item2_pk = 4
            val list_item2_vote = 3
            val list_item2_attach = 1
            val list_item = 0
            val list_title = 7
            val list_line = 8
            val ITEM_SIZE = 9
        }
    }

    /**
     * Stops the set's load when the fragment detaches.
     */
    override fun onDetach() {
        super.onDetach()
        protSetProtocol?.stopLoad()
    }

    /**
     * Left empty; the pull callback calls the overload that takes an argument instead.
     */
    override fun performPv() {
    }

    /**
     * Rebinds the visible rows each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        pullListViewHolder.notifyDataSetChanged()
    }
}
