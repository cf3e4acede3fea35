/*
 * Shows a tab of discovery content: a pull-to-refresh list of rows from a paged recommendation
 * request, with a stack of header holders above it and a title bar with a search button.
 * initContentView builds the list and headers. initViewData sets up the paged protocol, whose
 * callbacks rebuild targetList and hand it to the list holder. initViewListener wires item clicks,
 * search and a refresh broadcast. Each first-page request refreshes every header before loading. A
 * day/night change that arrives by broadcast removes the headers and adds them again. The receiver
 * registered in initViewListener is unregistered in onDestroy, and loading stops on detach.
 */
package com.huawei.it.xinsheng.app.more.find

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.ListView

import com.huawei.it.xinsheng.app.more.R
import com.huawei.it.xinsheng.app.more.find.bean.AdvForumResultList
import com.huawei.it.xinsheng.app.more.find.bean.FindCardTitleBean
import com.huawei.it.xinsheng.app.more.find.holder.FindCardTitleHolder
import com.huawei.it.xinsheng.app.more.find.holder.FindSubjectHolder
import com.huawei.it.xinsheng.app.more.find.holder.Hot24HourHolder
import com.huawei.it.xinsheng.app.more.find.holder.HotBbsHolder
import com.huawei.it.xinsheng.app.more.find.holder.HotCircleHolder
import com.huawei.it.xinsheng.app.more.find.holder.HotOrganizationAccountHolder
import com.huawei.it.xinsheng.app.more.find.holder.HotVideoHolder
import com.huawei.it.xinsheng.lib.publics.app.headline.bean.AdvForumResultWapper
import com.huawei.it.xinsheng.lib.publics.bbs.bean.ModuleResultWapper
import com.huawei.it.xinsheng.lib.publics.bbs.holder.CardActivityDescHolder
import com.huawei.it.xinsheng.lib.publics.bbs.holder.CardPKDescHolder
import com.huawei.it.xinsheng.lib.publics.bbs.holder.CardVoteDescHolder
import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseFragment
import com.huawei.it.xinsheng.lib.publics.publics.bean.LineBean
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo
import com.huawei.it.xinsheng.lib.publics.publics.config.UrlManager
import com.huawei.it.xinsheng.lib.publics.publics.config.UserInfo
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.ActivitySkipUtils
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.Attach7ImgListHodler
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.IAttachListable
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.XsActionBarHolder
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.LineHolder
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.ListHolder
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.ListItemHolder
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.ListItemHolder2
import com.huawei.it.xinsheng.lib.publics.widget.picturebrowser.PictureViewActivity

import z.td.component.constant.Broadcast
import z.td.component.holder.BoxPListViewHolder
import z.td.component.holder.PullListViewHolder
import z.td.component.holder.base.BaseHolder
import z.td.component.protocol.ProtocolEngine
import z.td.component.protocol.publics.callback.impl.ZPageCallImpl
import z.td.component.protocol.publics.protocol.IProtPageAble
import z.td.component.utils.LogUtil
import z.td.component.utils.NetUtils
import z.td.component.utils.ReflectHelper
import z.td.component.utils.ResourceUtil

/**
 * Serves as the item-click listener of its own list, and as the image listener of every
 * attachment-row holder that getHolder creates.
 */
class FindFragment : AppBaseFragment(), AdapterView.OnItemClickListener, Attach7ImgListHodler.Attach7ImgListener {

    /**常规列表*/
    private var mListHolder: PullListViewHolder<ListHolder.IListHolderable>? = null
    /**头热门专区*/
    private var hotBbsHolder_hwjs: HotBbsHolder? = null
    /**头热门专区*/
    private var hotBbsHolder_qcsh: HotBbsHolder? = null
    /**头热门专区*/
    private var hotBbsHolder_tj: HotBbsHolder? = null
    /**logo头*/
    private var xsActionBarHolder: XsActionBarHolder? = null
    private var hot24HourHolder: Hot24HourHolder? = null
    private var hotCircleHolder: HotCircleHolder? = null
    private var hotVideoHolder: HotVideoHolder? = null
    private var findSubjectHolder: FindSubjectHolder? = null
    private var hotOrganizationAccountHolder: HotOrganizationAccountHolder? = null

    /**
     * Created in initViewData and kept in this field so that onDetach can stop its loading.
     */
    private var protocol: IProtPageAble<AdvForumResultList>? = null
    /**
     * Backing rows for the list. The callbacks change this list and then pass it to setData, and
     * onItemClick indexes it by click position.
     */
    private val targetList = ArrayList<ListHolder.IListHolderable>()


    /**
     * Row type ids returned by getHolderType. No constant takes 5 or 6. ITEM_SIZE is one above the
     * largest id, 8, so every id stays below the type count.
     */
    interface ITEM_TYPE {
        companion object {
            //common item  holder
            const val list_item = 0
            const val list_item2_attach = 1
            const val list_item2_activity = 2
            const val list_item2_vote = 3
            const val list_item2_pk = 4
            const val list_item_line = 7
            const val list_item_title = 8
            //总计数
            const val ITEM_SIZE = 9
        }
    }


    override fun isChangeSysStatusBar(): Boolean {
        return true
    }

    override fun isTabFragment(): Boolean {
        return true
    }

    override fun isPaddingLR(): Boolean {
        return true
    }

    override fun performPv() {
    }

    /**
     * Only the video header is told about configuration changes.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        hotVideoHolder?.onConfigurationChanged()
    }

    override fun initContentView(savedInstanceState: Bundle?): View {
        val rootView = inflate(R.layout.layout_find_fragment)
        //listHolder配置
        mListHolder = object : PullListViewHolder<ListHolder.IListHolderable>(mContext) {
            // Picks the row holder from the entry's stored type. Each ListItemHolder2 variant
            // wraps a different body holder, and only the attachment variant reports image taps
            // back to this fragment. An unknown type falls back to the plain item holder.
            override fun getHolder(position: Int): BaseHolder<ListHolder.IListHolderable> {
                return when (getHolderType(position)) {
                    ITEM_TYPE.list_item -> ListHolder(mContext, ListItemHolder(mContext))
                    ITEM_TYPE.list_item2_attach -> ListHolder(mContext, ListItemHolder2(mContext, Attach7ImgListHodler(mContext).apply { setAttach7ImgListener(this@FindFragment) }))
                    ITEM_TYPE.list_item2_activity-> ListHolder(mContext, ListItemHolder2(mContext, CardActivityDescHolder(mContext)))
                    ITEM_TYPE.list_item2_vote-> ListHolder(mContext, ListItemHolder2(mContext, CardVoteDescHolder(mContext)))
                    ITEM_TYPE.list_item2_pk-> ListHolder(mContext, ListItemHolder2(mContext, CardPKDescHolder(mContext)))

                    ITEM_TYPE.list_item_line -> ListHolder(mContext, LineHolder(mContext))
                    ITEM_TYPE.list_item_title -> ListHolder(mContext, FindCardTitleHolder(mContext))
                    else -> ListHolder(mContext, ListItemHolder(mContext))
                }
            }

            override fun getHolderTypeCount(): Int {
                return ITEM_TYPE.ITEM_SIZE
            }

            override fun getHolderType(position: Int): Int {
                // The type is the one fixed when the entry was made by createIListHoderable in the
                // callbacks or in handleData.
                return data[position].holderType
            }
        }
        mListHolder?.setListViewSelector(R.drawable.xsmore_color_19aeee_ptr_listview_selector)
        mListHolder?.setIsZShow(false)
        rootView.findViewById<FrameLayout>(R.id.fl_contain).addView(mListHolder?.rootView)
        // Passes false, so the headers are not refreshed here. The first-page onRequestPre
        // refreshes them once loading starts.
        addHeaderViewHolder(false)

        //logo头
        xsActionBarHolder = XsActionBarHolder(mContext)
        rootView.findViewById<FrameLayout>(R.id.fl_contain_title).addView(xsActionBarHolder?.rootView)
        xsActionBarHolder?.setTitle(R.string.home_find)

        return rootView
    }

    /**
     * Adds the header holders in display order and keeps each in a field. With isNotify true each
     * one fetches its content at once, as needed after the headers are rebuilt in initDayOrNight.
     * The circle and organization-account headers are added only for non-visitors, so for visitors
     * those fields stay null and every ?. call on them is skipped.
     */
    private fun addHeaderViewHolder(isNotify: Boolean) {
        hotBbsHolder_hwjs = HotBbsHolder(mContext, false, "1")
        mListHolder?.addHeaderView(hotBbsHolder_hwjs?.rootView)
        if (isNotify) hotBbsHolder_hwjs?.performRefresh()

        hotBbsHolder_qcsh = HotBbsHolder(mContext, false, "2")
        mListHolder?.addHeaderView(hotBbsHolder_qcsh?.rootView)
        if (isNotify) hotBbsHolder_qcsh?.performRefresh()

        hotVideoHolder = HotVideoHolder(mContext, false)
        mListHolder?.addHeaderView(hotVideoHolder?.rootView)
        if (isNotify) hotVideoHolder?.performRefresh()

        findSubjectHolder = FindSubjectHolder(mContext, false)
        mListHolder?.addHeaderView(findSubjectHolder?.rootView)
        if (isNotify) findSubjectHolder?.performRefresh()

        hot24HourHolder = Hot24HourHolder(mContext, false)
        mListHolder?.addHeaderView(hot24HourHolder?.rootView)
        if (isNotify) hot24HourHolder?.performRefresh()

        if (!UserInfo.isVisitor()) {
            hotCircleHolder = HotCircleHolder(mContext, false)
            mListHolder?.addHeaderView(hotCircleHolder?.rootView)
            if (isNotify) hotCircleHolder?.performRefresh()
        }

        if (!UserInfo.isVisitor()) {
            hotOrganizationAccountHolder = HotOrganizationAccountHolder(mContext, false)
            mListHolder?.addHeaderView(hotOrganizationAccountHolder?.rootView)
            if (isNotify) hotOrganizationAccountHolder?.performRefresh()
        }
    }

    override fun initViewData() {
        protocol = ProtocolEngine.get().getUnionPageCacheNetProtocol(mContext)
        // Paged request whose page numbering starts at 1. The callback gets the list holder so it
        // can drive that holder's paging and refresh state.
        protocol?.setReqUrl(UrlManager.phpUrlMobile("appCommend", "lists", "type", "3"))
                ?.setPageStartPage(1)
                ?.setListener(object : ZPageCallImpl<AdvForumResultList>(mContext, protocol, AdvForumResultList::class.java, mListHolder, 2) {
                    override fun curDataSize(response: AdvForumResultList, startP: Int, p: Int, limit: Int): Int {
                        return response.result.size
                    }

                    // Does its work only while the fragment is still added, since a reply can
                    // arrive after it has left. A first page clears targetList and, when the
                    // result has items, puts a LineBean(2) line and the new-find title first; the
                    // title icon follows day or night mode. On a later page targetList keeps the
                    // earlier rows and handleData appends to it.
                    override fun onResponse(response: AdvForumResultList, startP: Int, p: Int, limit: Int) {
                        super.onResponse(response, startP, p, limit)
                        if (isAdded) {
                            //去除证信
                            response.result.clear()
                            //获取最新
                            if (isFirstPage) {
                                targetList.clear()
                                //重置数据
                                if (response.result.isNotEmpty()) {
                                    targetList.add(ListHolder.createIListHoderable(ITEM_TYPE.list_item_line, LineBean(2)))
                                    //获取最新标题
                                    targetList.add(ListHolder.createIListHoderable(ITEM_TYPE.list_item_title, FindCardTitleBean(ResourceUtil.getString(R.string.find_title_newfind), null, if (ModeInfo.isDay()) R.mipmap.icon_find_find else R.mipmap.icon_find_find_night, true)))
                                }
                            }
                            handleData(response.result)
                            mListHolder?.setData(targetList)
                        }
                    }

                    override fun onRequestPre() {
                        super.onRequestPre()
                        // Only a first-page request refreshes the headers. When there is no
                        // network, the hot-zone headers are first notified through
                        // notifyDataSetChangedHolder. The circle and organization headers are null
                        // for visitors, so their refresh calls do nothing.
                        if (isFirstPage) {
                            if (!NetUtils.isNetworkConnected(mContext)) {
                                notifyDataSetChangedHolder()
                            }
                            //通知内容刷新
                            findSubjectHolder?.performRefresh()
                            hot24HourHolder?.performRefresh()
                            hotCircleHolder?.performRefresh()
                            hotVideoHolder?.performRefresh()
                            hotOrganizationAccountHolder?.performRefresh()
                            hotBbsHolder_hwjs?.performRefresh()
                            hotBbsHolder_qcsh?.performRefresh()
                            hotBbsHolder_tj?.performRefresh()
                        }
                    }

                    // On a first-page error the list is rebuilt from nothing. handleData on an empty
                    // list leaves exactly one entry, the LineBean(3) line. A later page's error
                    // keeps what is loaded.
                    override fun onErrorResponse(code: Int, msg: String) {
                        super.onErrorResponse(code, msg)
                        if (isFirstPage) {
                            targetList.clear()
                            handleData(ArrayList())
                            mListHolder?.setData(targetList)
                        }
                    }
                }.setIPerformPull {
                    false
                })
        mListHolder?.isRefresh = true
    }

    /**
     * Maps each result to a row type. The card checks come first, so an activity, vote or PK card
     * never becomes a plain or attachment row, and anything that is not a small-image type becomes
     * an attachment row. For example, input [vote card, small-image item] appends types 3 and 0. A
     * closing LineBean(3) line is added only when targetList holds no line row yet. So a first
     * page that already got the LineBean(2) line gets no second line, and no later page adds one.
     */
    private fun handleData(data: List<AdvForumResultWapper>) {
        data.forEach {
            when {
                it.isActivityCard() -> targetList.add(ListHolder.createIListHoderable(ITEM_TYPE.list_item2_activity, it))
                it.isVoteCard() -> targetList.add(ListHolder.createIListHoderable(ITEM_TYPE.list_item2_vote, it))
                it.isPkCard() -> targetList.add(ListHolder.createIListHoderable(ITEM_TYPE.list_item2_pk, it))

                it.isSmallImgType() -> targetList.add(ListHolder.createIListHoderable(ITEM_TYPE.list_item, it))
                else  -> targetList.add(ListHolder.createIListHoderable(ITEM_TYPE.list_item2_attach, it))
            }
        }

        //追加数据尾部
        //没有线就添加线
        if (!targetList.any { it.holderType == ITEM_TYPE.list_item_line }) {
            targetList.add(ListHolder.createIListHoderable(ITEM_TYPE.list_item_line, LineBean(3)))
        }
    }

    override fun initViewListener() {
        super.initViewListener()

        // On a refresh-find broadcast, a list already showing its top row starts a refresh.
        // Otherwise the list is only scrolled to the top, and a second broadcast is needed to
        // reload. A null list view gives a null position, which takes the scroll branch.
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (mListHolder != null) {
                    val firstVisible = mListHolder?.absListView?.firstVisiblePosition
                    if (firstVisible == 0) {
                        mListHolder?.isRefresh = true
                    } else {
                        mListHolder?.setSelection(0)
                    }
                }
            }
        }
        // Paired with the unregister in onDestroy.
        Broadcast.REFRESH_FIND.registerReceiver(receiver)

        mListHolder?.setOnItemClickListener(this)

        // The right button of the title bar opens search in "normal" mode.
        xsActionBarHolder?.listenRightBtn2(View.OnClickListener { ActivitySkipUtils.searchSkip(activity, "normal") })
    }

    /**
     * Re-themes the list, the 24-hour header, the background and the title bar. Only a change
     * delivered by broadcast tears the headers down and adds new ones with isNotify true, so the
     * new holders load their content at once.
     */
    override fun initDayOrNight(isDay: Boolean, isBroadcast: Boolean) {
        super.initDayOrNight(isDay, isBroadcast)
        mListHolder?.notifyDataSetChangedForce(isDay)
        hot24HourHolder?.initDayOrNight(isDay)
        rootView.setBackgroundColor(ResourceUtil.getColor(if (isDay) R.color.xsmore_color_f7fafa else R.color.xsmore_color_303030))

        xsActionBarHolder?.initActionBarView(isDay)
        xsActionBarHolder?.setRightBtn2Bg(if (isDay) R.drawable.xsmore_btn_main_search_day else R.drawable.xsmore_btn_main_search_night)

        if (isBroadcast) {
            //移除所有头部
            removeAllHeaderView()
            //重新添加并刷新头部
            addHeaderViewHolder(true)
        }
    }


    /**
     * 通知列表及HeaderViewHolder刷新
     * */
    override fun onResume() {
        super.onResume()
        mListHolder?.notifyDataSetChanged()
        notifyDataSetChangedHolder()
    }

    //通知热门专区头部刷新
    private fun notifyDataSetChangedHolder() {
        hotBbsHolder_hwjs?.notifyDataSetChanged()
        hotBbsHolder_qcsh?.notifyDataSetChanged()
        hotBbsHolder_tj?.notifyDataSetChanged()
    }

    /**
     * Reads the private mHeaderViewInfos list of ListView by reflection. If that throws, the error
     * is logged, the list stays null and no header is removed. The loop runs over a copy because
     * removeHeaderView changes the list being read. Any header whose view id is
     * android.R.id.content is kept.
     */
    private fun removeAllHeaderView() {
        var mHeaderViewInfos: ArrayList<ListView.FixedViewInfo>? = null
        // Reaches the ListView inside the pull-to-refresh wrapper. A null anywhere in the chain
        // gives a null listView, and then removeHeaderView is never called.
        val listView = (mListHolder?.viewHolderIntance as BoxPListViewHolder?)?.pullTorefreshListView?.refreshableView as ListView?
        //通过反射取得ListView的头部列表
        try {
            @Suppress("UNCHECKED_CAST")
            mHeaderViewInfos = ReflectHelper.getInstanceField(listView, "mHeaderViewInfos") as ArrayList<ListView.FixedViewInfo>?
        } catch (throwable: Throwable) {
            LogUtil.`$_sys`("---Exception---" + throwable.message)
        }
        if (mHeaderViewInfos != null) {
            ArrayList(mHeaderViewInfos).filter { it.view.id != android.R.id.content }.forEach {
                listView?.removeHeaderView(it.view)
            }
        }
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // Only entries holding an AdvForumResultWapper open something. Line and title entries fail
        // the safe cast and the click does nothing. The list holder takes its header views off the
        // position before it calls here, so position indexes targetList.
        val data = targetList[position].holderData as? AdvForumResultWapper
        data?.open(mContext)
    }

    /**
     * Opens the picture viewer for the tapped attachment. data must be a ModuleResultWapper and
     * index must lie inside its attach list. If not, the exception is swallowed and nothing opens.
     * dis_mode is "0" in day mode and "1" at night.
     */
    override fun onAttach7ImgItemClick(view: View, index: Int, data: IAttachListable) {
        try {
            val moduleResult = data as ModuleResultWapper
            val picIntent = Intent(mContext, PictureViewActivity::class.java)
            picIntent.putExtra("dis_mode", if (ModeInfo.isDay()) "0" else "1")
            picIntent.putExtra("title", moduleResult.attach[index].name)
            picIntent.putExtra("imageId", moduleResult.attach[index].attachId)
            picIntent.putExtra("tid", moduleResult.tid)
            picIntent.putExtra("type", "forum")
            picIntent.putExtra("isLock", moduleResult.isLock)
            picIntent.putExtra("hide", moduleResult.hide)
            mContext.startActivity(picIntent)
        } catch (e: Exception) {
        }
    }


    override fun onDetach() {
        super.onDetach()
        // Replies already on their way are still filtered by the isAdded check in onResponse.
        protocol?.stopLoad()
    }

    /**
     * Set only in initViewListener. Being lateinit, it throws if onDestroy runs before that method
     * has assigned it.
     */
    private lateinit var receiver: BroadcastReceiver
    override fun onDestroy() {
        super.onDestroy()
        // Undoes the REFRESH_FIND registration made in initViewListener.
        Broadcast.unregisterReceiver(receiver)
    }
}
