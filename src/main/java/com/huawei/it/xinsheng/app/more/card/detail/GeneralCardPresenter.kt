/*
 * Drives a post detail screen: it requests pages of post data through mRequester, parses each
 * response into a CardDetailDataBean and reports results to mCardView. Every load path shares one
 * CardParams7DataBean that holds the current card, the requested page (nowReqP), the loaded page
 * window and two saved windows, one for normal comments (the TempN fields) and one for hidden
 * comments (the TempS fields). Call doInitData or resetCard first. The first parsed response since
 * a reset then chains one more load by itself, and later pull-up and pull-down calls widen the
 * window. The isRequestingData flag lets only one detail request run at a time. The rest builds
 * the permission-filtered more menu and turns user and admin actions into requester calls whose
 * results show as toasts, view updates or a full reload through resetCard.
 */
package com.huawei.it.xinsheng.app.more.card.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.huawei.it.xinsheng.app.more.card.data.CardCollectionResultBean
import com.huawei.it.xinsheng.app.more.card.data.CardDetailDataBean
import com.huawei.it.xinsheng.app.more.card.data.CardParams7DataBean
import com.huawei.it.xinsheng.app.more.card.data.CardPraiseResultBean
import com.huawei.it.xinsheng.app.more.card.detail.floor.FloorPresenter
import com.huawei.it.xinsheng.app.more.card.widget.LoadMode
import com.huawei.it.xinsheng.app.more.card.widget.MenuItem
import com.huawei.it.xinsheng.app.more.card.widget.OutsideHelper
import com.huawei.it.xinsheng.lib.publics.app.publics.BanInfoManager
import com.huawei.it.xinsheng.lib.publics.bbs.bean.SkipAdminRecommendParam
import com.huawei.it.xinsheng.lib.publics.bbs.bl.BbsAuthority
import com.huawei.it.xinsheng.lib.publics.publics.bean.TAttachResult
import com.huawei.it.xinsheng.lib.publics.publics.config.DiskLogUtils
import com.huawei.it.xinsheng.lib.publics.publics.config.Feature
import com.huawei.it.xinsheng.lib.publics.publics.config.FontMode
import com.huawei.it.xinsheng.lib.publics.publics.config.GuestUtil
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo
import com.huawei.it.xinsheng.lib.publics.publics.config.NickInfo
import com.huawei.it.xinsheng.lib.publics.publics.config.UrlManager
import com.huawei.it.xinsheng.lib.publics.publics.config.UserInfo
import com.huawei.it.xinsheng.lib.publics.publics.manager.db.bean.Nick
import com.huawei.it.xinsheng.lib.publics.publics.manager.sensors.SensorsHelper
import com.huawei.it.xinsheng.lib.publics.publics.manager.share.interfacez.ShareType
import com.huawei.it.xinsheng.lib.publics.publics.permission.XsPermission
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.IntegralManager
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.XsViewUtil
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.AttachUtil
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.ThreadSource
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.bean.CardAttachBean
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.bean.CardMenuItem
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.bean.HistoreyDatabean
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.bean.VideoVodInfoCardBean
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.interfaces.ICardMenuItem
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.presenter.CardMoreMenuHelper
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.widget.bean.XsAudioPlayerBean

import java.util.Arrays

import org.json.JSONObject

import z.td.component.manager.ContextManager
import z.td.component.protocol.publics.callback.IBaseCall
import z.td.component.protocol.publics.callback.impl.ZBaseCallImpl
import z.td.component.protocol.publics.callback.impl.ZBaseCallImplWapper
import z.td.component.utils.JsonUtil
import z.td.component.utils.ResourceUtil

/**
 * The class is open and its overrides stay open, so subclasses such as FloorPresenter can replace
 * handleReqCardDetailDataByParams, handleReqPageState, checkReplyOp and checkClickOp. P only
 * passes the view's type parameter through. Every callback below reads and writes the same
 * mCardParams7DataBean, so page fields set by one call shape what the next load requests.
 */
open class GeneralCardPresenter<P : IGeneralCardContract.IGeneralCardPresenter>
(
    private val mContext: Context,
    private val mRequester: IGeneralCardContract.IGeneralCardRequester,
    private val mCardView: IGeneralCardContract.IGeneralCardView<P>,
    private val mCardParams7DataBean: CardParams7DataBean
) : IGeneralCardContract.IGeneralCardPresenter {

    companion object {
        /** The admin actions on a card (forum/ACTION) and their do values: setup turns on, cancel off. */
        const val ADMIN_JUR_CLOSE_THEME = "closeTopic"
        const val ADMIN_JUR_HIDE_THEME = "hideTopic"
        const val ADMIN_JUR_FORWARD_THEME = "shareable"
        /**
         * The close and hide pairs use the same act strings. adminSetCardJurisdiction sends each
         * one as the act argument together with one of the ADMIN_JUR type constants above.
         */
        const val CLOSE_THEME = "setup"
        const val CANCEL_CLOSE_THEME = "cancel"
        const val HIDE_THEME = "setup"
        const val CANCEL_HIDE_THEME = "cancel"
        /** Making a card not forwardable cancels shareable. */
        const val FORWARD_THEME = "cancel"
        const val CANCEL_FORWARD_THEME = "setup"
    }

    /**
     * Scratch storage for pending sub-floor replies, keyed "replySubFloor_" plus the request code.
     * clickReply writes an entry, commitReply2Server reads it and removes it once its request
     * finishes, and onDestroy clears whatever is left. The bundle is created lazily on first
     * access.
     */
    internal val tmpDataBundle: Bundle by lazy {
        Bundle()
    }

    /**是否是楼中楼页面*/
    private fun isFloor(): Boolean {
        // True only when the runtime instance is the FloorPresenter subclass, not for this base
        // presenter.
        return this is FloorPresenter
    }

    /**
     * Set to true in the wrapper's onRequestPre and back to false in onRequestAfter inside
     * doReqCardDetailDataByParams. doInitData, doLoadDataPullUp and doLoadDataPullDown all check
     * it, so a second detail request cannot start while one is running.
     */
    private var isRequestingData = false

    /**
     * Returns false and does nothing while a detail request is running. Otherwise it shows the
     * loading state, requests whatever page the shared bean currently points at and returns the
     * true that doReqCardDetailDataByParams gives back.
     */
    override fun doInitData(): Boolean {
        return if (isRequestingData) {
            false
        } else {
            mCardView.setStateLoading(true)
            doReqCardDetailDataByParams(object : ZBaseCallImpl<String>() {
                override fun onResponseClass(response: String) {
                    super.onResponseClass(response)
                    // A response that fails to parse returns null, and then no header or content
                    // is bound.
                    if (handleReqCardDetailDataByParams(response) != null) {
                        doSuccessInitData()
                    }
                }

                override fun onErrorResponse(code: Int, msg: String) {
                    super.onErrorResponse(code, msg)
                    mCardView.toastMsg(msg)
                }
            })
        }
    }

    /**
     * Binds the header, then the content, then sends an analytics event. The header title is the
     * group name for circle cards and the board name otherwise. The binding happens before the try
     * block, so a failure while sending analytics cannot undo it.
     */
    protected fun doSuccessInitData() {
        val cardData = mCardParams7DataBean.cardData
        // Example: a circle card whose groupName is null gets the title "", and a forum card whose
        // boardName is "A" gets "A".
        postSuccessInitData2BindViewData(if (cardData.isCircleCard()) cardData.groupName ?: "" else cardData.boardName ?: "", cardData)
        postSuccessInitData2BindContentData()

        /**数数埋点*/
        var syncType = "论坛"
        // syncType keeps its default label unless groupName is non-empty and sync_forum is exactly
        // "0" or "1". Any other value, including null, keeps the default.
        if (!TextUtils.isEmpty(cardData.groupName)) {
            when (cardData.sync_forum) {
                "0" -> syncType = "圈子"
                "1" -> syncType = "圈子同步到论坛"
            }
        }

        // Any exception thrown while reading fields or inside SensorsHelper is written to the disk
        // log and swallowed, so a malformed card cannot crash the screen at this point.
        try {
            //如果有圈子属于圈子
            val section =
                if (TextUtils.isEmpty(cardData.groupName)) cardData.boardName ?: "" else "圈子"
            //具体的名称
            val type = cardData.groupName ?: ""
            val tid = mCardParams7DataBean.tid
            val title = cardData.title
            // Each flag below is true only when the field is exactly "1". Null, "0" or any other
            // text gives false.
            val isDist = "1" == cardData.dist//是否是精华
            val isTop = "1" == cardData.top//是否是置顶
            val isBanzhu = "1" == cardData.banzhu
            val lockCard = cardData.isLockCard()
            val visitorHide = cardData.isVisitorHide()
            val canCopy = !cardData.isNocopy()
            val isAttach = "1" == cardData.attach//是否有附件
            val isDisplayorder = "1" == cardData.displayorder
            val isHighlight = "1" == cardData.highlight
            val realNameCardOrModule = cardData.isRealNameCardOrModule()//是否实名
            val isSyncTranslation = "1" == cardData.sync_translation
            val isHot = "1" == cardData.ishot
            val isDisableTop = "1" == cardData.disableTop
            val canShare = cardData.canShare()
            val isChannelRecommend = "1" == cardData.is_channel_recommend
            val hasImage = "1" == cardData.hasImage //是否有图片
            val hasVideo = "1" == cardData.hasVideo //是否有视频
            val isHotRecommend = "1" == cardData.hot_recommend //是否热门推荐
            val isPropLock = "1" == cardData.is_prop_lock
            val isNoHotDiscuss = "1" == cardData.noHotDiscuss
            val encodedMaskId = cardData.encodedMaskId
            val encodedMaskName = cardData.encodedMaskName
            val groupNameValue = cardData.groupName ?: ""
            // createTime is "" when the card has no topic detail bean.
            val createTime = cardData.getTopicDetailDataBean()?.createTime ?: ""

            // viewDetail takes all of these values by position, many of them booleans of the same
            // type. Reordering the arguments compiles but silently sends wrong properties.
            SensorsHelper.viewDetail(
                tid, title, section, type, isDist, isTop, isBanzhu, lockCard,
                visitorHide, canCopy, isAttach, isDisplayorder, isHighlight,
                realNameCardOrModule, isSyncTranslation,
                isHot, isDisableTop, canShare,
                isChannelRecommend, hasImage, hasVideo,
                isHotRecommend, isPropLock, syncType,
                isNoHotDiscuss,
                encodedMaskId, encodedMaskName,
                groupNameValue, createTime,
                cardData.isCountHot == "1",
                cardData.hasSubject == "1"
            )
        } catch (e: Exception) {
            DiskLogUtils.write(e)
        }
    }

    /**
     * Pure delegation to the view, kept as an override point for subclasses.
     */
    override fun postSuccessInitData2BindViewData(title: String, cardDetailDataBean: CardDetailDataBean) {
        mCardView.successInitData2BindViewData(title, cardDetailDataBean)
    }

    override fun postSuccessInitData2BindContentData() {
        mCardView.successInitData2BindContentData(mCardParams7DataBean)
    }

    override fun isLastPageAndNormalComment(): Boolean {
        // Example: dataEndP 3 and dataAllP 3 count as the last page. The result is true only while
        // isSpamFloorType is 0 (normal comments).
        return mCardParams7DataBean.dataEndP + 1 > mCardParams7DataBean.dataAllP
            && mCardParams7DataBean.isSpamFloorType == 0
    }

    /**
     * Becomes true after handleReqPageState processes a response fetched in hidden-comment mode.
     * resetCard sets it back to false.
     */
    override fun havedLoadWaterData(): Boolean {
        return mCardParams7DataBean.isReqHideData
    }

    override fun getDataStartPTempN(): Int {
        return mCardParams7DataBean.dataStartPTempN
    }

    override fun getSpamNum(): Int {
        return mCardParams7DataBean.spamCount
    }

    /**
     * Loads the next page downward. First it picks the mode: hidden comments (isSpamFloorType 1)
     * or normal comments (0). Then it restores the page window saved for that mode, chooses
     * nowReqP and issues the request. It returns false without loading while a request is running.
     * Otherwise it returns the result of doReqCardDetailDataByParams, which is true.
     */
    override fun doLoadDataPullUp(isHideFun: Boolean?): Boolean {
        var isLoadLastP = false
        if (!isRequestingData) {
            // Hidden mode is used when the caller forces it with isHideFun or when hidden pages
            // were already loaded. Otherwise the mode falls back to normal comments.
            if (isHideFun == true) {
                mCardParams7DataBean.isSpamFloorType = 1
            } else if (mCardParams7DataBean.isReqHideData) {
                mCardParams7DataBean.isSpamFloorType = 1
            } else {
                mCardParams7DataBean.isSpamFloorType = 0
            }
            mCardParams7DataBean.apply {
                // There are three ways to restore the window. After hidden pages have loaded, the
                // TempS set is used. In hidden mode with nothing loaded yet, the window is reset
                // to page 1 and dataAllP is left as it was. Otherwise the TempN set is used.
                if (isReqHideData) {
                    dataStartP = dataStartPTempS
                    dataEndP = dataEndPTempS
                    dataAllP = dataAllPTempS
                } else if (!isReqHideData && isSpamFloorType == 1) {
                    // 重新获取第一页隐藏数据
                    dataStartP = 1
                    dataEndP = 1
                } else {
                    dataStartP = dataStartPTempN
                    dataEndP = dataEndPTempN
                    dataAllP = dataAllPTempN
                }
            }

            // Example: dataEndP 2 and dataAllP 3 gives 3 > 3, which is false, so this is not the
            // last page. With dataEndP 3 the test is 4 > 3, so the last page is reloaded instead
            // of moving past it.
            if (mCardParams7DataBean.dataEndP + 1 > mCardParams7DataBean.dataAllP) {
                isLoadLastP = true
            }

            mCardParams7DataBean.apply {
                // Hidden mode with no hidden pages loaded always starts at page 1. On the last
                // page the last page itself is requested again. Otherwise the next page is
                // requested. Example: dataEndP 2 and dataAllP 5 gives nowReqP 3.
                if (dataAllP == -1 && dataEndP == -1 && isSpamFloorType == 1) {
                    // 页码尚未初始化时从第一页请求隐藏楼层
                    nowReqP = 1
                } else if (isSpamFloorType == 1 && !isReqHideData) {
                    // 预加载拉取隐藏数据
                    nowReqP = 1
                } else if (isLoadLastP) nowReqP = dataAllP else nowReqP = dataEndP + 1

                // The next line overwrites isLoadLastP with the request's return value. Because a
                // lambda captures a var by reference, the callback would see that new value, so
                // this val keeps the decision made before the request.
                val isLoadLastPFinal = isLoadLastP
                isLoadLastP = doReqCardDetailDataByParams(object : ZBaseCallImpl<String>() {
                    override fun onResponseClass(response: String) {
                        super.onResponseClass(response)
                        val cardData = handleReqCardDetailDataByParams(response)
                        if (cardData != null) {
                            // Branch order matters. In normal mode with spamCount above 1, and
                            // always in hidden mode, the page is appended even when it was a
                            // last-page reload. Only the remaining last-page case refreshes in
                            // place. Example: normal mode, spamCount 0 and a last-page reload
                            // calls refreshLastPage.
                            when {
                                mCardParams7DataBean.isSpamFloorType == 0 && mCardParams7DataBean.spamCount > 1 -> {
                                    mCardView.successLoadDataInsertBottom(mCardParams7DataBean)
                                }
                                mCardParams7DataBean.isSpamFloorType == 1 -> {
                                    mCardView.successLoadDataInsertBottom(mCardParams7DataBean)
                                }
                                isLoadLastPFinal -> {
                                    mCardView.refreshLastPage(mCardParams7DataBean)
                                }
                                else -> {
                                    mCardView.successLoadDataInsertBottom(mCardParams7DataBean)
                                }
                            }
                        }
                    }

                    override fun onErrorResponse(code: Int, msg: String) {
                        super.onErrorResponse(code, msg)
                        mCardView.toastMsg(msg)
                    }
                })
            }
        }
        return isLoadLastP
    }


    /**
     * Loads the page above the loaded window, always in normal-comment mode. While a request is
     * running it only clears isSecondReq and returns false.
     */
    override fun doLoadDataPullDown(): Boolean {
        if (isRequestingData) {
            mCardParams7DataBean.isSecondReq = false
        } else {
            mCardParams7DataBean.isSpamFloorType = 0
            mCardParams7DataBean.dataStartP = mCardParams7DataBean.dataStartPTempN
            mCardParams7DataBean.dataEndP = mCardParams7DataBean.dataEndPTempN
            mCardParams7DataBean.dataAllP = mCardParams7DataBean.dataAllPTempN
            // With the normal window starting at page 1 there is nothing above it, so the method
            // returns false. Example: dataStartPTempN 3 requests page 2 and returns true.
            if (mCardParams7DataBean.dataStartP - 1 < 1) {
                return false
            } else {
                mCardParams7DataBean.nowReqP = mCardParams7DataBean.dataStartP - 1
                return doReqCardDetailDataByParams(object : ZBaseCallImpl<String>() {
                    override fun onResponseClass(response: String) {
                        super.onResponseClass(response)
                        val cardData = handleReqCardDetailDataByParams(response)
                        if (cardData != null) {
                            mCardView.successLoadDataInsertTop(mCardParams7DataBean)
                        }
                    }

                    override fun onErrorResponse(code: Int, msg: String) {
                        super.onErrorResponse(code, msg)
                        mCardView.toastMsg(msg)
                    }
                })
            }
        }
        // Reached only from the busy branch above, because the other branch always returns
        // earlier.
        return false
    }

    /**
     * 请求帖子/楼中楼数据
     */
    private fun doReqCardDetailDataByParams(call: IBaseCall<String>): Boolean {
        mRequester.reqCardDetailDataByParams(object : ZBaseCallImplWapper<String>(call) {
            override fun onRequestPre() {
                super.onRequestPre()
                isRequestingData = true
            }

            override fun onRequestAfter() {
                super.onRequestAfter()
                // The busy flag is cleared before the chained doLoadDataPullUp or
                // doLoadDataPullDown below. In the other order, the chained call would see a
                // running request and do nothing.
                isRequestingData = false
                // handleReqPageState raises requestCount for each parsed response, and resetCard
                // sets it to 0. A value of 1 therefore marks the first page loaded since the last
                // reset. The screen then loads a neighbouring page by itself: the next page when
                // it opened on page 1 of several, or the previous page when it opened further
                // down.
                if (mCardParams7DataBean.requestCount == 1) {
                    when {
                        mCardParams7DataBean.nowReqP == 1 -> {
                            // 首次请求到第一页且有多页时，主动上拉加载下一页
                            if (mCardParams7DataBean.cardData.totalPage > 1) {
                                // skipLocation is emptied before the chained load, and
                                // successRefreshViewTodoSome treats an empty value as no scroll,
                                // so the chained load leaves the scroll position alone.
                                mCardParams7DataBean.skipLocation = ""
                                mCardView.showLoadWaterBottom(0)
                                doLoadDataPullUp(false)
                            } else {
                                mCardView.setLoadModePullUp(LoadMode.load_mode_disEnable)
                            }
                        }
                        mCardParams7DataBean.nowReqP > 1 -> {
                            // 首次请求不在第一页时，主动下拉加载上一页
                            mCardParams7DataBean.skipLocation = ""
                            doLoadDataPullDown()
                        }
                    }
                }
                /**右侧弹出积分view*/
                IntegralManager.toast()
            }

            override fun onErrorResponse(code: Int, msg: String) {
                super.onErrorResponse(code, msg)
                // When the error text equals one fixed server message, the view is switched to the
                // success state. Any other error makes the bean roll back its request state
                // through reqErrorRollBack.
                if ("主题不存在" == msg) {
                    mCardView.setStateSuccess()
                } else {
                    mCardParams7DataBean.reqErrorRollBack()
                }
            }
        })
        return true
    }

    /**
     * 获取帖子详情接口返回结果， 包含获取帖子和楼中楼
     */
    protected open fun handleReqCardDetailDataByParams(response: String): CardDetailDataBean? {
        val cardDetailDataBean = JsonUtil.parseObject(response, CardDetailDataBean::class.java)
        cardDetailDataBean?.apply {
            mCardParams7DataBean.gid = gid ?: ""
            // cardData is replaced first, so upDataSpecial below is called on the new bean with
            // that same bean as its argument.
            mCardParams7DataBean.cardData = cardDetailDataBean
            mCardParams7DataBean.spamCount = cardDetailDataBean.spamCount

            mCardParams7DataBean.cardData._response = response
            mCardParams7DataBean.cardData.upDataSpecial(cardDetailDataBean)
            handleReqPageState(cardDetailDataBean)
        }
        return cardDetailDataBean
    }

    /**
     * Widens the loaded window to include the page that just arrived, saves the window under the
     * current mode and updates the pull controls. A dataStartP or dataEndP of -1 means the window
     * is still unset. A totalPage of 0 is treated as 1, so an empty post counts as one page.
     */
    protected open fun handleReqPageState(cardDetailDataBean: CardDetailDataBean) {
        val dataStartP = mCardParams7DataBean.dataStartP
        val dataEndP = mCardParams7DataBean.dataEndP
        val currentPage = cardDetailDataBean.currentPage
        var totalPage = cardDetailDataBean.totalPage
        if (totalPage == 0) totalPage = 1

        mCardParams7DataBean.nowReqP = currentPage
        mCardParams7DataBean.dataAllP = totalPage

        // 设置数据获取的开始页码和结束页码
        if (dataStartP == -1 || currentPage < dataStartP) mCardParams7DataBean.dataStartP = currentPage
        if (dataEndP == -1 || currentPage > dataEndP) mCardParams7DataBean.dataEndP = currentPage

        // Once a hidden-mode page has arrived, later pull-ups restore from the TempS set instead
        // of starting again at page 1.
        if (mCardParams7DataBean.isSpamFloorType == 1) {
            mCardParams7DataBean.isReqHideData = true
        }

        mCardParams7DataBean.requestCount = mCardParams7DataBean.requestCount + 1

        // Two saved windows let the screen switch between the normal list and the hidden list and
        // return to each at the right pages. doLoadDataPullUp and doLoadDataPullDown read these
        // sets back.
        if (mCardParams7DataBean.isSpamFloorType == 0) {
            mCardParams7DataBean.dataStartPTempN = mCardParams7DataBean.dataStartP
            mCardParams7DataBean.dataEndPTempN = mCardParams7DataBean.dataEndP
            mCardParams7DataBean.dataAllPTempN = mCardParams7DataBean.dataAllP
        } else {
            mCardParams7DataBean.dataStartPTempS = mCardParams7DataBean.dataStartP
            mCardParams7DataBean.dataEndPTempS = mCardParams7DataBean.dataEndP
            mCardParams7DataBean.dataAllPTempS = mCardParams7DataBean.dataAllP
        }

        // On a single page both pull directions are disabled, and in normal mode with hidden
        // comments present the bottom entry for them is shown (argument 1). With several pages,
        // pull-down follows the normal window's start page and pull-up follows the end check. The
        // bottom entry is shown only when the last page is reached.
        if (currentPage == 1) mCardView.showLoadWaterBottom(0)
        if (totalPage == 1) {
            mCardView.setLoadModePullUp(LoadMode.load_mode_disEnable)
            mCardView.setLoadModePullDown(LoadMode.load_mode_disEnable)
            if (mCardParams7DataBean.isSpamFloorType == 0 && cardDetailDataBean.spamCount > 0) {
                // 只有一页数据时添加底部水位逻辑
                mCardView.showLoadWaterBottom(1)
            }
        } else {
            if (!isStartFloor()) mCardView.setLoadModePullDown(LoadMode.load_mode_visible) else mCardView.setLoadModePullDown(LoadMode.load_mode_disEnable)
            if (!isEndFloor(totalPage)) {
                mCardView.setLoadModePullUp(LoadMode.load_mode_visible)
            } else {
                mCardView.setLoadModePullUp(LoadMode.load_mode_disEnable)
                if (mCardParams7DataBean.isSpamFloorType == 0 && cardDetailDataBean.spamCount > 0) {
                    // 只有到底页才显示加载全部水位
                    mCardView.showLoadWaterBottom(1)
                }
            }
        }
    }

    /**
     * Checks only the normal-mode window, even while hidden comments are shown.
     */
    fun isStartFloor(): Boolean {
        return mCardParams7DataBean.dataStartPTempN == 1
    }

    /**
     * Compares the end page of the active saved set with the total. Example: total 5 and
     * dataEndPTempN 5 in normal mode returns true.
     */
    fun isEndFloor(total: Int): Boolean {
        return if (mCardParams7DataBean.isReqHideData) {
            mCardParams7DataBean.dataEndPTempS == total
        } else {
            mCardParams7DataBean.dataEndPTempN == total
        }
    }

    /**
     * Uses the default targetPage declared by the contract interface.
     */
    override fun clickRefresh(): Boolean {
        resetCard()
        return true
    }

    override fun postNotifyCardParams(intent: Intent) {
        // Only intents carrying this post's tid are applied. The bean reloads its fields from the
        // extras, and the screen then reloads from scratch.
        if (intent.getStringExtra("tid") == mCardParams7DataBean.tid) {
            mCardParams7DataBean.valueOf(intent.extras, false)
            resetCard()
        }
    }

    /**
     * Runs the pending one-shot scroll. "" and "-1" mean no scroll, "-2" scrolls to pid "-1", "-3"
     * to the top and "-4" to the bottom, and any other value is a pid scrolled to with skipOffset.
     * clickSort sets "-2", clickMenuViewAuthorOnly and postStartRolling set "-3", postStartRolling
     * sets "-4", and handleAfterReplyHostSuccess sets a pid.
     */
    override fun successRefreshViewTodoSome() {
        mCardParams7DataBean.isAsc()
        when (mCardParams7DataBean.skipLocation) {
            "", "-1" -> {
            }
            "-2" -> mCardView.scrollToPid("-1")
            "-3" -> mCardView.scrollTo(0)
            "-4" -> mCardView.scrollTo(Int.MAX_VALUE)
            else -> mCardView.scrollToPid(mCardParams7DataBean.skipLocation, mCardParams7DataBean.skipOffset)
        }
        // Both values are cleared so that a later refresh does not scroll to the same place again.
        mCardParams7DataBean.skipOffset = 0
        mCardParams7DataBean.skipLocation = ""
        // With a positive font size the success state waits 200 ms. Otherwise it is set at once.
        if (FontMode.getFontSize() > 0) {
            ContextManager.doSomeDelayedTime(Runnable { mCardView.setStateSuccess() }, 200)
        } else {
            mCardView.setStateSuccess()
        }
    }

    /**
     * Jumps to the top or the bottom. If the loaded window does not reach the target end, it
     * reloads at page 1 or at page Int.MAX_VALUE and leaves a "-3" or "-4" scroll code for after
     * the reload. Otherwise it just scrolls within the loaded content.
     */
    override fun postStartRolling(isTop: Boolean) {
        if (isTop) {
            if (mCardParams7DataBean.dataStartP > 1) {
                mCardParams7DataBean.skipLocation = "-3"
                resetCard(1)
                return
            }
        } else {
            if (mCardParams7DataBean.dataEndP < mCardParams7DataBean.dataAllP) {
                mCardParams7DataBean.skipLocation = "-4"
                resetCard(Int.MAX_VALUE)
                return
            }
        }
        mCardView.scrollTo(if (isTop) 0 else Int.MAX_VALUE)
    }

    /**
     * requestCount 0 makes the next response chain its automatic follow-up load, and isReqHideData
     * false returns to the normal list. A targetPage below 1 leaves nowReqP as reInitReqStatus set
     * it. The reload goes through doInitData, so it is skipped while a request is running.
     */
    override fun resetCard(targetPage: Int) {
        mCardParams7DataBean.requestCount = 0
        mCardParams7DataBean.isReqHideData = false
        mCardParams7DataBean.reInitReqStatus()
        if (targetPage >= 1) {
            mCardParams7DataBean.nowReqP = targetPage
        }
        doInitData()
    }

    override fun postModuleSkipByUrl(url: String) {
        mCardView.moduleSkipByUrl(url)
    }

    /**
     * The list is rebuilt on every open, so it reflects the current lock, share, collection and
     * admin state.
     */
    override fun clickShowMoreOperation() {
        val list = createCardMenuItemList()
        mCardView.showMoreOperationDialog(list)
    }

    /**
     * The order of this list is the order of the menu. It has 17 fixed entries, and the end-post
     * entry always follows them. The label and post-sort entries are added only when isCircle is
     * false, so circle posts get 18 entries and forum posts 20.
     */
    override fun createMenuItemListEnum(isCircle: Boolean): ArrayList<MenuItem> {
        var list = ArrayList<MenuItem>()
        list.addAll(mutableListOf(
            MenuItem.op_ViewAuthorOnly,//只看楼主
            MenuItem.op_Collect,//收藏
            MenuItem.op_Share,//分享
            MenuItem.op_Praise,//赞
            MenuItem.op_Sort,//排序
            MenuItem.op_ChangeDayOrNight,//切换夜间模式
            MenuItem.op_Report,//举报

            MenuItem.op_Quote,//引用

            MenuItem.op_admin_Recommend,//推荐(帖子)
            MenuItem.op_admin_DeleteCard,//删除帖子(如果是圈子不可见)
            MenuItem.op_admin_closeTopic,//关闭(取消关闭)主题
            MenuItem.op_admin_hideTopic,//对游客显示|隐藏
            MenuItem.op_admin_shareable,//设置主题为不可转发|设为可转发

            MenuItem.op_admin_SetHotComments,//热门评论设置
            MenuItem.op_admin_Set24HourRanking,//24小时热榜设置
            MenuItem.op_admin_patrolModel,//巡检模式

            MenuItem.op_FontSetting))//字体设置

        //设置标签
        if (!isCircle) {
            list.add(MenuItem.op_set_label)
        }
        list.add(MenuItem.op_admin_endPost)
        if (!isCircle) {
            list.add(MenuItem.op_post_sort)
        }
        return list
    }

    /**
     * Walks the list from createMenuItemListEnum and adds an item only when its conditions hold,
     * so the menu is a filtered copy in the same order. Each click listener calls back into this
     * presenter and reads the card state at click time.
     */
    override fun createCardMenuItemList(): List<ICardMenuItem> {
        val cardData = mCardParams7DataBean.cardData

        val topicDetailDataBean = cardData.getTopicDetailDataBean()
        val manageRelatedDataBean = cardData.getManageRelatedDataBean()
        //不是自己的帖子
        val isOwnPost = topicDetailDataBean?.uid != UserInfo.getUserId()

        val menuItemList: ArrayList<ICardMenuItem> = ArrayList()

        val moreMenuHelper = CardMoreMenuHelper()

        //是否关闭了主题
        val isLock = cardData.isLockCard()
        // Most admin items require both the admin check (called with false) and the open-admin
        // switch being on.
        val isOpenAdmin = UserInfo.isAdmin(false) && UserInfo.getOpenAdminSwitch()
        // Here a circle post is detected by a non-empty gid, while the item checks below use
        // cardData.isCircleCard().
        var list = createMenuItemListEnum(!TextUtils.isEmpty(cardData.gid))

        for (menuItem in list) {
            when (menuItem) {
                // Outside only-view mode a click passes the topic pid as the filter. Inside it
                // passes null, so clickMenuViewAuthorOnly falls through to "" and clears the
                // filter.
                MenuItem.op_ViewAuthorOnly -> {
                    //只看楼主(还原)
                    menuItemList.add(moreMenuHelper.produceViewAuthoryItem(isLock, !mCardParams7DataBean.isOnlyView(),
                        object : CardMenuItem.OnItemClickListener {
                            override fun onItemClick(name: String?) {//只看楼主
                                if (!mCardParams7DataBean.isOnlyView()) {
                                    this@GeneralCardPresenter.clickMenuViewAuthorOnly(topicDetailDataBean?.pid, topicDetailDataBean?.follor, null)
                                } else {
                                    this@GeneralCardPresenter.clickMenuViewAuthorOnly(null, topicDetailDataBean?.follor, null)
                                }
                            }
                        }))
                }
                // The item shows the current haveCollection value, and clickHostCollect stores the
                // server's value back so the next menu matches.
                MenuItem.op_Collect -> {
                    //收藏
                    menuItemList.add(moreMenuHelper.produceCollectionItem(cardData.haveCollection, isLock, object : CardMenuItem.OnItemClickListener {
                        override fun onItemClick(name: String?) {//收藏
                            this@GeneralCardPresenter.clickHostCollect(NickInfo.getMaskId())
                        }
                    }))
                }
                MenuItem.op_Share -> {
                    //分享
                    if (cardData.canShare()) {
                        menuItemList.add(moreMenuHelper.produceShareItem(isLock, object : CardMenuItem.OnItemClickListener {
                            override fun onItemClick(name: String?) {//分享
                                this@GeneralCardPresenter.clickHostShare()
                            }
                        }))
                    }
                }
                // Called with isHost true, so a successful response also updates cardData.istips,
                // which this item reads the next time the menu is built.
                MenuItem.op_Praise -> {
                    //楼主赞
                    menuItemList.add(moreMenuHelper.producePraiseItem(cardData.istips, isLock, object : CardMenuItem.OnItemClickListener {
                        override fun onItemClick(name: String?) {//赞
                            this@GeneralCardPresenter.clickPraise(topicDetailDataBean?.pid ?: "", true, topicDetailDataBean?.follor ?: "")
                        }
                    }))
                }
                // toggleSort supplies the new sort string. clickSort acts only on "asc" and "new"
                // but reloads for any value.
                MenuItem.op_Sort -> {
                    menuItemList.add(moreMenuHelper.produceSortItem(!mCardParams7DataBean.isAsc(), object : CardMenuItem.OnItemClickListener {
                        override fun onItemClick(name: String?) {//排序
                            this@GeneralCardPresenter.clickSort(mCardParams7DataBean.toggleSort())
                        }
                    }))
                }
                // Always requests the opposite of the current day or night mode.
                MenuItem.op_ChangeDayOrNight -> {
                    menuItemList.add(moreMenuHelper.produceNightModeItem(object : CardMenuItem.OnItemClickListener {
                        override fun onItemClick(name: String?) {//切换夜间模式
                            this@GeneralCardPresenter.postChangeDayOrNight(!ModeInfo.isDay())
                        }
                    }))
                }
                // isOwnPost is true when the topic author's uid differs from the current user id,
                // so Report is offered only for other users' posts.
                MenuItem.op_Report -> {
                    //自己的帖子不能举报
                    if (isOwnPost) {
                        menuItemList.add(moreMenuHelper.produceReportItem(object : CardMenuItem.OnItemClickListener {
                            override fun onItemClick(name: String?) {//举报
                                this@GeneralCardPresenter.clickMenuReport(topicDetailDataBean?.maskId ?: "", topicDetailDataBean?.follor ?: "", topicDetailDataBean?.pid ?: "")
                            }
                        }))
                    }
                }
                // Routes to clickReplyHost, which opens the reply screen without quoted text,
                // unlike clickMenuQuote.
                MenuItem.op_Quote -> {
                    //引用
                    menuItemList.add(moreMenuHelper.produceQuoteItem(isLock,
                        object : CardMenuItem.OnItemClickListener {
                            override fun onItemClick(name: String?) {//引用
                                this@GeneralCardPresenter.clickReplyHost()
                            }
                        }))
                }
                // Offered to open admins on forum posts only. The click passes the manage-related
                // URL and title, or "" when they are missing.
                MenuItem.op_admin_Recommend -> {
                    //推荐(帖子)

                    //是管理员并且是论坛
                    if (isOpenAdmin && !mCardParams7DataBean.cardData.isCircleCard()) {
                        menuItemList.add(moreMenuHelper.produceAdminRecommendItem(object : CardMenuItem.OnItemClickListener {
                            override fun onItemClick(name: String?) {//推荐
                                this@GeneralCardPresenter.clickRecommend(manageRelatedDataBean?.relatedurl ?: "", manageRelatedDataBean?.title ?: "")
                            }
                        }))
                    }
                }
                // Never offered on circle posts. Open admins get it, and so do authors who hold
                // the DELETE authority for this fid and tclass.
                MenuItem.op_admin_DeleteCard -> {
                    //删除帖子(如果是圈子不可见)
                    val isCircleCard = mCardParams7DataBean.cardData.isCircleCard()
                    if (!isCircleCard) {
                        //管理员或者有删除权限
                        val isAllowDelete = BbsAuthority.DELETE.isAllowable(mCardParams7DataBean.cardData.fid, mCardParams7DataBean.cardData.tclass)
                        //是否是自己帖子
                        val isHost = NickInfo.isMyNick(mCardParams7DataBean.cardData.maskId)
                        if (isOpenAdmin ||
                            (isAllowDelete && isHost)
                        ) {//绑定管理员权限/可以删除并且是自己发表帖子
                            // Captured when the menu is built. An admin's delete dialog gets true
                            // for hasReason and an author's gets false.
                            val openAdmin = isOpenAdmin
                            menuItemList.add(moreMenuHelper.produceAdminDeleteCardItem(object : CardMenuItem.OnItemClickListener {
                                override fun onItemClick(name: String?) {//删除帖子
                                    this@GeneralCardPresenter.adminDeleteCard(openAdmin)
                                }
                            }))
                        }
                    }
                }
                // The item shown depends on the current lock state. Both items send
                // ADMIN_JUR_CLOSE_THEME, one with "setup" and one with "cancel", and reload the
                // post on success so the new state appears.
                MenuItem.op_admin_closeTopic -> {
                    //关闭(取消关闭)主题
                    //是管理员并且不是圈子
                    if (isOpenAdmin && !mCardParams7DataBean.cardData.isCircleCard()) {
                        if (!cardData.isLockCard()) {
                            menuItemList.add(moreMenuHelper.produceLockCardItem(object : CardMenuItem.OnItemClickListener {
                                override fun onItemClick(name: String?) {//关闭主题
                                    this@GeneralCardPresenter.adminSetCardJurisdiction(ADMIN_JUR_CLOSE_THEME, CLOSE_THEME, Runnable { resetCard() })
                                }
                            }))
                        } else {
                            menuItemList.add(moreMenuHelper.produceNotLockCardItem(object : CardMenuItem.OnItemClickListener {
                                override fun onItemClick(name: String?) {//取消关闭主题
                                    this@GeneralCardPresenter.adminSetCardJurisdiction(ADMIN_JUR_CLOSE_THEME, CANCEL_CLOSE_THEME, Runnable { resetCard() })
                                }
                            }))
                        }
                    }
                }
                // A hidden post offers "show to visitors" (CANCEL_HIDE_THEME), and a visible one
                // offers "hide" (HIDE_THEME). Both reload on success.
                MenuItem.op_admin_hideTopic -> {
                    //对游客显示|隐藏
                    //是管理员并且不是圈子
                    if (isOpenAdmin && !mCardParams7DataBean.cardData.isCircleCard()) {
                        if (cardData.isVisitorHide()) {//true是隐藏，false否
                            menuItemList.add(moreMenuHelper.produceGuestVisibleItem(object : CardMenuItem.OnItemClickListener {
                                override fun onItemClick(name: String?) {//对游客显示
                                    this@GeneralCardPresenter.adminSetCardJurisdiction(ADMIN_JUR_HIDE_THEME, CANCEL_HIDE_THEME, Runnable { resetCard() })
                                }
                            }))
                        } else {//对游客隐藏
                            menuItemList.add(moreMenuHelper.produceGuestNotVisibleItem(object : CardMenuItem.OnItemClickListener {
                                override fun onItemClick(name: String?) {//对游客隐藏
                                    this@GeneralCardPresenter.adminSetCardJurisdiction(ADMIN_JUR_HIDE_THEME, HIDE_THEME, Runnable { resetCard() })
                                }
                            }))
                        }
                    }
                }
                // The sense is inverted: a non-shareable post offers the allow item, which sends
                // CANCEL_FORWARD_THEME ("setup"), and a shareable one sends FORWARD_THEME
                // ("cancel").
                MenuItem.op_admin_shareable -> {
                    //设置主题为不可转发|设为可转发
                    if (isOpenAdmin && !mCardParams7DataBean.cardData.isCircleCard()) {
                        if (!cardData.canShare()) {
                            menuItemList.add(moreMenuHelper.produceAdminShareItem(object : CardMenuItem.OnItemClickListener {
                                override fun onItemClick(name: String?) {//设为可转发
                                    this@GeneralCardPresenter.adminSetCardJurisdiction(ADMIN_JUR_FORWARD_THEME, CANCEL_FORWARD_THEME, Runnable { resetCard() })
                                }
                            }))
                        } else {
                            menuItemList.add(moreMenuHelper.produceAdminNotShareItem(object : CardMenuItem.OnItemClickListener {
                                override fun onItemClick(name: String?) {//设置主题为不可转发
                                    this@GeneralCardPresenter.adminSetCardJurisdiction(ADMIN_JUR_FORWARD_THEME, FORWARD_THEME, Runnable { resetCard() })
                                }
                            }))
                        }
                    }
                }
                // Offered to open admins and to the topic author. It also needs a card type for
                // which isjopCard() is true, a forum post and an expire_status of exactly "1".
                // adminEndPost sets the status to "2" on success, so the next menu leaves this
                // item out.
                MenuItem.op_admin_endPost -> {
                    //结束发文
                    if (isOpenAdmin || topicDetailDataBean?.uid == UserInfo.getUserId()) {//管理员和自己发帖
                        val cardTypeBean = mCardParams7DataBean.cardTypeBean
                        if (cardTypeBean?.isjopCard() == true && !mCardParams7DataBean.cardData.isCircleCard()) {//论坛
                            if (cardData.expire_data?.expire_status == "1") {
                                menuItemList.add(moreMenuHelper.produceFinishRecommendItem(cardData.isJob, object : CardMenuItem.OnItemClickListener {
                                    override fun onItemClick(name: String?) {//结束发文
                                        this@GeneralCardPresenter.adminEndPost()
                                    }
                                }))
                            }
                        }
                    }
                }
                // The item shows the current nohot value. On click, toggleNoHot supplies the value
                // to send, and the server's answer is stored back in adminSetHotComments.
                MenuItem.op_admin_SetHotComments -> {
                    //是管理员并且是论坛
                    if (isOpenAdmin && !mCardParams7DataBean.cardData.isCircleCard()) {
                        menuItemList.add(moreMenuHelper.produceAdminSetHotComments(cardData.nohot, object : CardMenuItem.OnItemClickListener {
                            override fun onItemClick(name: String?) {
                                this@GeneralCardPresenter.adminSetHotComments(cardData.toggleNoHot())
                            }
                        }))
                    }
                }
                // The click sends the value from toggleNo24Hour, and adminSet24HourRanking stores
                // the server's disableTop before reloading.
                MenuItem.op_admin_Set24HourRanking -> {
                    //是管理员并且是论坛
                    if (isOpenAdmin && !mCardParams7DataBean.cardData.isCircleCard()) {
                        menuItemList.add(moreMenuHelper.produceAdminSet24HourRanking(cardData.disableTop, object : CardMenuItem.OnItemClickListener {
                            override fun onItemClick(name: String?) {//24小时热榜
                                this@GeneralCardPresenter.adminSet24HourRanking(cardData.toggleNo24Hour())
                            }
                        }))
                    }
                }
                // Flips the patrol flag and then reloads. checkReplyOp also reads this flag and
                // blocks replies while patrol mode is on.
                MenuItem.op_admin_patrolModel -> {
                    //巡检模式
                    //是管理员并且是论坛
                    if (isOpenAdmin && !mCardParams7DataBean.cardData.isCircleCard()) {
                        menuItemList.add(moreMenuHelper.produceAdminSetPatrol(mCardParams7DataBean.isPatrolModel, object : CardMenuItem.OnItemClickListener {
                            override fun onItemClick(name: String?) {//切换巡检模式
                                this@GeneralCardPresenter.patrolModel(!mCardParams7DataBean.isPatrolModel)
                                this@GeneralCardPresenter.resetCard()
                            }
                        }))
                    }
                }
                MenuItem.op_FontSetting -> {
                    menuItemList.add(moreMenuHelper.produceFontSizeSetting(object : CardMenuItem.OnItemClickListener {
                        override fun onItemClick(name: String?) {
                            mCardView.showFontSettingDialog()
                        }
                    }))
                }
                // The mark manager target is "group" when gid is non-empty and "forum" otherwise.
                MenuItem.op_set_label -> {
                    if (isOpenAdmin) {
                        menuItemList.add(moreMenuHelper.produceSetLabelItem(object : CardMenuItem.OnItemClickListener {
                            override fun onItemClick(name: String?) {
                                if (!TextUtils.isEmpty(cardData.gid)) {
                                    mCardView.openMarkManageActivity(mCardParams7DataBean.tid, "group")
                                } else {
                                    mCardView.openMarkManageActivity(mCardParams7DataBean.tid, "forum")
                                }
                            }
                        }))
                    }
                }
                MenuItem.op_post_sort -> {
                    // 帖子排序
                    if (isOpenAdmin) {
                        menuItemList.add(moreMenuHelper.producePostSort(object : CardMenuItem.OnItemClickListener {
                            override fun onItemClick(name: String?) {
                                mCardView.postSort(mCardParams7DataBean.tid)
                            }
                        }))
                    }
                }
            }
        }
        return menuItemList
    }

    /**
     * Only maskId is used here. The other arguments are available to subclasses that override this
     * method.
     */
    override fun clickHeadImg(maskId: String, maskName: String, faceurl: String, floor: String?, subFloor: String?) {
        mCardView.openFriendSpaceActivity(maskId)
    }

    override fun clickMaskName(maskId: String, maskName: String, floor: String?, subFloor: String?) {
        mCardView.openFriendSpaceActivity(maskId)
    }

    /**
     * checkReplyOp shows its own toast when it blocks, so this method just returns.
     */
    override fun clickReplyHost() {
        if (checkReplyOp()) {
            return
        }

        mCardView.openReplyActivityForResult(
            mCardParams7DataBean.cardData.isCircleCard(),
            mCardParams7DataBean.tid,
            mCardParams7DataBean.cardData.title,
            mCardParams7DataBean.cardData.fid ?: "",
            mCardParams7DataBean.cardData.tclass ?: "",
            mCardParams7DataBean.cardData.gid.orEmpty(), mCardParams7DataBean.cardData.isRealNameCardOrModule()
        )
    }

    /**
     * The new reply's pid becomes the scroll target, which successRefreshViewTodoSome uses once
     * the full reload completes.
     */
    override fun handleAfterReplyHostSuccess(pid: String, maskId: String, maskName: String) {
        mCardParams7DataBean.skipLocation = pid
        doHidTableView()
        resetCard()
    }

    override fun clickReply(pid: String?, cid: String?, maskName: String, maskId: String, bottom: String?, floor: String?) {
        if (checkReplyOp()) return

        // The request code is a hash of this presenter and the pid. Replying twice to the same
        // floor gives the same code, so the second reply's context replaces the first in
        // tmpDataBundle.
        val requestCode = Arrays.hashCode(arrayOf<Any?>(this@GeneralCardPresenter, pid))
        val bundle = Bundle()
        bundle.apply {
            putString("pid", pid)
            putString("cid", cid)
            putString("maskName", maskName)
            putString("maskId", maskId)
        }
        tmpDataBundle.putBundle("replySubFloor_" + requestCode, bundle)

        // When cid is non-empty, the reply box is prefilled with "@maskName " followed by a space.
        mCardView.showReplyWindow(requestCode, mCardParams7DataBean.cardData.gid, mCardParams7DataBean.tid, mCardParams7DataBean.cardData.isRealNameCardOrModule(), if (TextUtils.isEmpty(cid)) "" else "@$maskName ")
    }

    /**
     * Does nothing when no context is stored for this code. The context is used only when the hash
     * rebuilt from the stored pid equals requestCode, so a code this presenter did not create is
     * ignored.
     */
    override fun commitReply2Server(requestCode: Int, commentTxt: String, targetNick: Nick) {
        val bundle = tmpDataBundle.getBundle("replySubFloor_" + requestCode)
        bundle?.apply {
            val pid = getString("pid")
            if (requestCode == Arrays.hashCode(arrayOf<Any?>(this@GeneralCardPresenter, pid))) {
                val cid = getString("cid")
                val maskName = getString("maskName")
                val maskId = getString("maskId")

                mRequester.reqReplyOp(commentTxt,
                    mCardParams7DataBean.tid,
                    mCardParams7DataBean.cardData.fid ?: "",
                    pid, cid, targetNick.maskName,
                    targetNick.maskId,
                    maskName, maskId,
                    object : ZBaseCallImpl<JSONObject>() {
                        override fun onResponseClass(response: JSONObject) {
                            super.onResponseClass(response)
                            this@GeneralCardPresenter.successCommitReply2Server(response, pid, cid ?: "", commentTxt, targetNick)
                        }

                        // Unlike most requests here, a failed reply shows no error toast.
                        override fun onErrorResponse(code: Int, msg: String) {
                            super.onErrorResponse(code, msg)
                        }

                        override fun onRequestPre() {
                            super.onRequestPre()
                            mCardView.showProgressDialog()
                        }

                        override fun onRequestAfter() {
                            super.onRequestAfter()
                            mCardView.closeProgressDialog()
                            // The stored context is removed after both success and failure, so
                            // each reply window can commit at most once.
                            tmpDataBundle.remove("replySubFloor_" + requestCode)
                        }
                    })
            }
        }
    }

    /**
     * The true name is passed only when targetNick reports one. Otherwise "" is passed.
     */
    override fun successCommitReply2Server(response: JSONObject, pid: String, cid: String?, commentTxt: String, targetNick: Nick) {
        mCardView.appendSubFloor(pid, cid, commentTxt, targetNick.maskName, targetNick.maskId, targetNick.faceUrl, response.optString("medalRecord"), response.optString("usedMaskList"), if (targetNick.isTrueName()) targetNick.trueName else "")
    }

    override fun clickImageAttach(attachId: String, floor: String?) {
        val cardData = mCardParams7DataBean.cardData
        mCardView.openImageBrowseActivity(
            mCardParams7DataBean.tid,
            attachId,
            getFromType(),
            cardData.title,
            cardData.summary ?: "",
            cardData.share_img_url ?: "",
            cardData.share_url,
            if (cardData.isCircleCard()) ShareType.CIRCLE else ShareType.FORUM
        )
    }

    /**
     * checkClickOp blocks guests, fast double taps, banned users and locked posts. Only a praise
     * on the main post (isHost) updates cardData.istips, and the toast is chosen by the server's
     * hasLike.
     */
    override fun clickPraise(pid: String, isHost: Boolean, floor: String?) {
        if (checkClickOp()) return
        mRequester.reqPraiseOp(
            pid,
            mCardParams7DataBean.tid,
            mCardParams7DataBean.gid,
            isHost,
            object : ZBaseCallImpl<CardPraiseResultBean>() {
                override fun onResponseClass(response: CardPraiseResultBean) {
                    super.onResponseClass(response)
                    if (response.hasLike()) {
                        mCardView.toastMsg(ResourceUtil.getString(2047148222))// card_praise_success
                    } else {
                        mCardView.toastMsg(ResourceUtil.getString(2047148157))// 取消点赞成功
                    }
                    if (isHost) mCardParams7DataBean.cardData.istips = response.likeStatus
                    mCardView.praiseSuccess(pid, isHost, response.hasLike())
                }

                override fun onErrorResponse(code: Int, msg: String) {
                    super.onErrorResponse(code, msg)
                    mCardView.toastMsg(msg)
                }

                override fun onRequestPre() {
                    super.onRequestPre()
                    mCardView.showProgressDialog()
                }

                override fun onRequestAfter() {
                    super.onRequestAfter()
                    mCardView.closeProgressDialog()
                }
            })
    }

    override fun clickContentVideo(videoId: String, floor: String?) {
        mCardView.openVodVideoPlayActivity(videoId)
    }

    /**
     * Builds the player bean from the card and the attachment data. The player opens only after
     * the storage permission check passes. mContext must be an Activity, or the cast throws.
     */
    override fun clickMp3Attach(attachId: String, downUrl: String, playUrl: String, name: String, extension: String, size: String, duration: String, floor: String, coverUrlDay: String, coverUrlNight: String) {
        val mp3Bean = XsAudioPlayerBean()
        mp3Bean.syncType = mCardParams7DataBean.cardTypeBean?.sync_type
        mp3Bean.topicType = mCardParams7DataBean.cardData.topicType
        mp3Bean.tid = mCardParams7DataBean.tid
        mp3Bean.follor = floor
        mp3Bean.extension = extension
        mp3Bean.id = attachId
        mp3Bean.name = name
        mp3Bean.coverUrlDay = coverUrlDay
        mp3Bean.coverUrlNight = coverUrlNight
        mp3Bean.size = size
        mp3Bean.playUrl = playUrl
        mp3Bean.download = downUrl
        mp3Bean.hide = mCardParams7DataBean.cardData.hide

        XsPermission.checkStorage(mContext as Activity, Runnable {
            mCardView.openAudioPlayView(mp3Bean)
        })
    }

    /**
     * 普通的附件点击逻辑，无需特别处理
     */
    override fun clickOtherAttach(attachId: String, downUrl: String, name: String, extension: String, size: String, floor: String?, status: String) {
        // A null floor is sent as "1".
        doDownAttach(downUrl, attachId, true, status, floor ?: "1", name, extension, size)
    }

    override fun clickDownAttach(attachName: String?, attachId: String, downUrl: String) {
        doDownAttach(downUrl, attachId, false)
    }

    /**
     *
     * @param downUrl 附件下载链接
     * @param attachId 附件id
     * @param isOnlineAttach 是否是在线附件
     * @param status 附件状态
     */
    private fun doDownAttach(downUrl: String, attachId: String, isOnlineAttach: Boolean, status: String = "", floor: String = "1", name: String = "", extension: String = "", size: String = "") {
        // When a stored download record exists for this URL, the view marks the attachment as
        // already present and the record's path is passed on. Otherwise the path is "".
        var attachResult: TAttachResult? = AttachUtil.queryAttachResult(downUrl)
        if (attachResult != null) {
            mCardView.setAttachExistStatus(attachId)
        }
        var mCardAttachBean = CardAttachBean()
        mCardAttachBean.topicType = mCardParams7DataBean.cardData.topicType
        mCardAttachBean.syncType = ThreadSource.parse(mCardParams7DataBean.cardData.isCircleCard()).value
        mCardAttachBean.tid = mCardParams7DataBean.tid
        mCardAttachBean.attachId = attachId
        mCardAttachBean.download = downUrl
        mCardAttachBean.hide = mCardParams7DataBean.cardData.hide
        mCardAttachBean.follor = floor
        mCardAttachBean.name = name
        mCardAttachBean.size = size
        mCardAttachBean.extension = extension
        mCardAttachBean.status = status
        mCardView.openAttachDownView(attachResult?.getPath() ?: "", mCardAttachBean, isOnlineAttach)
    }

    override fun clickTopic(topicName: String) {
        // Every '#' is removed, not only the outer ones. Example: "#abc#" becomes "abc".
        mCardView.openSubjectActivity(topicName.replace("#", "", false))
    }

    override fun clickExpandAllComments(pid: String, gid: String) {
        mCardView.openCardFloorDetailActivity(mCardParams7DataBean.tid, pid, gid)
    }

    /**
     * Long-press on an image does nothing on locked posts or posts marked no-copy.
     */
    override fun longPressImage(url: String) {
        if (checkCardLock()) return

        // 如果图片不能复制，则不支持长按复制
        if (mCardParams7DataBean.cardData.isNocopy()) return

        mCardView.showPicSingleDialog(url)
    }

    override fun clickAddPublicAccount(maskId: String, maskName: String, isAdd: String) {
    }

    /**
     * 收藏
     */
    override fun clickHostCollect(maskId: String) {
        // The toast is chosen by collectionStauts(), while the state stored for the menu comes
        // from the response's haveCollection.
        if (checkClickOp()) return
        mRequester.reqCollectionCard(mCardParams7DataBean.tid, maskId, object : ZBaseCallImpl<CardCollectionResultBean>() {
            override fun onResponseClass(response: CardCollectionResultBean) {
                super.onResponseClass(response)
                if (response.collectionStauts()) {
                    mCardView.toastMsg(ResourceUtil.getString(2047148294))// collection_scuccess
                } else {
                    mCardView.toastMsg(ResourceUtil.getString(2047148124))// 取消收藏成功
                }
                mCardView.hostCollectButState(response.collectionStauts())
                mCardParams7DataBean.cardData.haveCollection = response.haveCollection
            }

            override fun onErrorResponse(code: Int, msg: String) {
                super.onErrorResponse(code, msg)
                mCardView.toastMsg(msg)
            }

            override fun onRequestPre() {
                super.onRequestPre()
                mCardView.showProgressDialog()
            }

            override fun onRequestAfter() {
                super.onRequestAfter()
                mCardView.closeProgressDialog()
            }
        })
    }

    /**
     * 分享
     */
    override fun clickHostShare() {
        // Passing false skips the guest-login check, so visitors may share. Fast double taps, bans
        // and locks still block.
        if (checkClickOp(false)) return
        val cardData = mCardParams7DataBean.cardData
        if (!cardData.canShare()) {
            mCardView.toastMsg(2047149086)
        } else {
            mCardView.showShareDialog(mCardParams7DataBean.tid, cardData.title, cardData.summary ?: "", cardData.share_img_url ?: "", cardData.share_url, if (cardData.isCircleCard()) ShareType.CIRCLE else ShareType.FORUM)
        }
    }

    override fun clickHostInvite() {
        // 邀请好友
        if (checkClickOp()) return
        // Marks the invite feature as displayed under a key built from the user id followed by the
        // user name.
        Feature.INVITE_FRIEND.setDisplayed(UserInfo.getUserId().toString() + UserInfo.getUserName())
        mCardView.openInvitatiionListActivity(mCardParams7DataBean.tid, mCardParams7DataBean.cardData.allow_invite ?: "0", if (mCardParams7DataBean.cardTypeBean?.isCircleCard() == true) "group" else "forum")
    }

    /**
     * "asc" and "new" set the sort and save the user's choice (0 or 1). Any other value keeps the
     * sort unchanged but still resets to normal comments, queues scroll code "-2" and reloads.
     */
    override fun clickSort(sortType: String) {
        when (sortType) {
            "asc" -> {
                mCardParams7DataBean.sort = "asc"
                UserInfo.putUserCurrentDesc(0)
            }
            "new" -> {
                mCardParams7DataBean.sort = "new"
                UserInfo.putUserCurrentDesc(1)
            }
            else -> {
            }
        }
        mCardParams7DataBean.isSpamFloorType = 0
        mCardParams7DataBean.skipLocation = "-2"
        resetCard()
    }

    /**
     * Same target as clickReplyHost, plus a quoted block built by getAdductionTxt.
     */
    override fun clickMenuQuote(maskId: String, maskName: String, time: String, content: String, floor: String) {
        if (checkReplyOp()) return
        mCardView.openReplyActivityForResult(
            mCardParams7DataBean.cardData.isCircleCard(),
            mCardParams7DataBean.tid,
            mCardParams7DataBean.cardData.title,
            mCardParams7DataBean.cardData.fid ?: "",
            mCardParams7DataBean.cardData.tclass ?: "",
            mCardParams7DataBean.cardData.gid ?: "",
            mCardParams7DataBean.cardData.isRealNameCardOrModule(),
            getAdductionTxt(content, floor, maskName, time)
        )
    }

    /**
     * Builds a header between two star runs, then a newline and the content. The floor suffix is
     * first stripped and then appended once, so "3" and "3" with the suffix both come out the
     * same. Content is cut to its first 300 characters. Example: a 500-character comment keeps
     * 300.
     */
    private fun getAdductionTxt(content: String, follor: String, maskName: String, cTime: String): String {
        val builder = StringBuilder()
        builder.append("***********")
            .append("[")
            .append(follor.replace(ResourceUtil.getString(2047148173), "", false))// card_follor
            .append(ResourceUtil.getString(2047148173))
            .append("]")
            .append(maskName)
            .append(ResourceUtil.getString(2047148221))
            .append(cTime)
            .append("***********" + "\n")
            .append(content.subSequence(0, if (content.length > 300) 300 else content.length))
        return builder.toString()
    }

    /**
     * The filter is pid, then maskIdArr, then "" when both are null, which turns the filter off.
     * After the reload the view scrolls to the top.
     */
    override fun clickMenuViewAuthorOnly(pid: String?, floor: String?, maskIdArr: String?) {
        mCardParams7DataBean.onlyViewAuthorMaskId = pid ?: maskIdArr ?: ""
        mCardParams7DataBean.skipLocation = "-3"
        resetCard()
    }

    /**
     * pid and isTop are written to the shared bean before the request, which takes only a callback
     * here. A response code of "0" shows the server's desc. Any other code is passed to
     * setTopCallback and followed by the handle toast.
     */
    override fun clickMenuStickyPost(pid: String, isTop: Int) {
        mCardParams7DataBean.pid = pid
        mCardParams7DataBean.isTop = isTop
        mRequester.reqStickyPost(object : ZBaseCallImpl<JSONObject>() {
            override fun onResponseClass(response: JSONObject) {
                super.onResponseClass(response)
                if (response.optString("code").equals("0")) {
                    mCardView.toastMsg(response.optString("desc"))
                } else {
                    mCardView.setTopCallback(pid, response.optString("code"), "" + isTop)
                    mCardView.toastMsg(ResourceUtil.getString(2047148178))// card_handle_success
                }
            }

            override fun onErrorResponse(code: Int, msg: String) {
                super.onErrorResponse(code, msg)
                mCardView.toastMsg(msg)
            }

            override fun onRequestPre() {
                super.onRequestPre()
                mCardView.showProgressDialog()
            }

            override fun onRequestAfter() {
                super.onRequestAfter()
                mCardView.closeProgressDialog()
            }
        })
    }

    /**
     * Same response handling as clickMenuStickyPost. In addition, spamCount is adjusted locally,
     * so the screen reacts without reloading.
     */
    override fun clickMenuAddWater(pid: String, isSpam: Int) {
        mCardParams7DataBean.pid = pid
        mCardParams7DataBean.isSpam = isSpam
        mRequester.reqAddWater(object : ZBaseCallImpl<JSONObject>() {
            override fun onResponseClass(response: JSONObject) {
                super.onResponseClass(response)
                if (response.optString("code").equals("0")) {
                    mCardView.toastMsg(response.optString("desc"))
                } else {
                    mCardView.setSpamCallback(pid, response.optString("code"), "" + isSpam)
                    mCardView.toastMsg(ResourceUtil.getString(2047148178))// card_handle_success
                    // Marking as spam raises spamCount and unmarking lowers it. In normal mode on the
                    // last page, the bottom entry for hidden comments is shown.
                    if (isSpam == 1) {
                        mCardParams7DataBean.spamCount++
                        if (mCardParams7DataBean.isSpamFloorType == 0 && mCardParams7DataBean.nowReqP == mCardParams7DataBean.dataAllP) {
                            mCardView.showLoadWaterBottom(1)
                        }
                    } else {
                        mCardParams7DataBean.spamCount--
                    }
                }
            }

            override fun onErrorResponse(code: Int, msg: String) {
                super.onErrorResponse(code, msg)
                mCardView.toastMsg(msg)
            }

            override fun onRequestPre() {
                super.onRequestPre()
                mCardView.showProgressDialog()
            }

            override fun onRequestAfter() {
                super.onRequestAfter()
                mCardView.closeProgressDialog()
            }
        })
    }

    /**
     * Switches to the hidden-comment list. With hidden mode forced and isReqHideData false,
     * doLoadDataPullUp resets the window to page 1 and requests page 1.
     */
    override fun showHideComment() {
        mCardParams7DataBean.skipLocation = ""
        mCardParams7DataBean.reInitReqStatus()
        mCardParams7DataBean.isSpamFloorType = 1
        doLoadDataPullUp(true)
    }

    /**
     * Passes the current user's mask id as the reporter and maskId as the reported author. Null
     * floor or pid becomes "".
     */
    override fun clickMenuReport(maskId: String, floor: String?, pid: String?) {
        if (checkClickOp()) return
        mCardView.openBbsReportActivity(mCardParams7DataBean.tid, pid ?: "", floor ?: "", mCardParams7DataBean.cardData.fid ?: "", NickInfo.getMaskId(), maskId)
    }

    /**
     * A null pid is sent as "", and the translated text is then inserted at the floor detail's
     * pid, or at "" when that is missing too.
     */
    override fun clickTranslate(pid: String?) {
        mRequester.reqTranslate(pid ?: "", object : ZBaseCallImpl<JSONObject>() {
            override fun onResponseClass(response: JSONObject) {
                super.onResponseClass(response)
                mCardView.callJsInsertTranslateContent(
                    pid ?: mCardParams7DataBean.cardData.getFloorDetailDataBean()?.pid
                    ?: "", response.optString("result")
                )
            }

            override fun onErrorResponse(code: Int, msg: String) {
                super.onErrorResponse(code, msg)
                mCardView.toastMsg(msg)
            }

            override fun onRequestPre() {
                super.onRequestPre()
                mCardView.showProgressDialog()
            }

            override fun onRequestAfter() {
                super.onRequestAfter()
                mCardView.closeProgressDialog()
            }
        })
    }

    /**
     * The first argument is always "1". A null pid falls back to the floor detail's pid.
     */
    override fun clickBetterTranslate(pid: String?, cid: String?, original: String, translation: String) {
        mCardView.openBetterTranslateActivity("1", mCardParams7DataBean.tid, pid ?: mCardParams7DataBean.cardData.getFloorDetailDataBean()?.pid ?: "", cid, original, translation)
    }

    override fun clickDeleteAttachImage(attachId: String, pid: String) {
        mCardView.showDeleteAttachImageDialog(attachId, mCardParams7DataBean.tid, pid)
    }

    /**
     * Type "1" reviews one attachment.
     */
    override fun clickReviewAttachImage(pid: String, attachId: String, pass: Boolean) {
        reqReviewAttach(pid, attachId, pass, "1")
    }

    /**
     * Type "2" reviews every attachment of the floor, so no attachment id is sent.
     */
    override fun clickReviewAllAttachImage(pid: String, pass: Boolean) {
        reqReviewAttach(pid, "", pass, "2")
    }

    /**
     * pass becomes "setup" or "cancel". On success the view gets the returned data object, the
     * server's desc (or a default) is shown, and the post reloads.
     */
    private fun reqReviewAttach(pid: String, attachId: String, pass: Boolean, type: String) {
        mRequester.reqReviewAttach(pid, attachId, getAttachStatus(pass), type, object : ZBaseCallImpl<JSONObject>() {
            override fun onResponseClass(response: JSONObject) {
                super.onResponseClass(response)
                mCardView.setAttachStatus(response.optJSONObject("data"))
                mCardView.toastMsg(response.optString("desc", ResourceUtil.getString(2047148178)))// card_handle_success
                resetCard()
            }

            override fun onErrorResponse(code: Int, msg: String) {
                super.onErrorResponse(code, msg)
                mCardView.toastMsg(msg)
            }

            override fun onRequestPre() {
                super.onRequestPre()
                mCardView.showProgressDialog()
            }

            override fun onRequestAfter() {
                super.onRequestAfter()
                mCardView.closeProgressDialog()
            }
        })
    }

    private fun getAttachStatus(pass: Boolean): String {
        return if (pass) "setup" else "cancel"
    }

    /**
     * Content images use the same single-attachment review type "1" as attachment images.
     */
    override fun clickReviewContentImage(pid: String, attachId: String, pass: Boolean) {
        reqReviewAttach(pid, attachId, pass, "1")
    }

    override fun clickDeleteSubFloor(pid: String, cid: String) {
        mCardView.showDeleteDoubleDeckDialog(pid, cid)
    }

    /**
     * Fills the recommendation parameter from the current cardData and tid, building the category
     * link from fid and the page URL from tid.
     */
    override fun clickRecommend(url: String, title: String) {
        val param = SkipAdminRecommendParam()
        param.tid = mCardParams7DataBean.tid
        param.category = mCardParams7DataBean.cardData.boardName
        param.tclassName = mCardParams7DataBean.cardData.tclassName
        param.title = mCardParams7DataBean.cardData.title
        param.desc = mCardParams7DataBean.cardData.getTopicDetailDataBean()?.content
        param.replyCount = "${mCardParams7DataBean.cardData.replycount}"
        param.viewCount = "${mCardParams7DataBean.cardData.viewCount}"
        param.cateLink = UrlManager.phpUrlForum("List", "index", "class", mCardParams7DataBean.cardData.fid)
        param.url = UrlManager.phpUrlNoUser("forum", "Detail", "index", "id", mCardParams7DataBean.tid)
        param.type = "froum"
        mCardView.openAdminRecommendationActivity(param)
    }

    override fun clickPopMenuDelete(pid: String) {
        mCardView.showDeleteFloorDialog(pid)
    }

    /**
     * The dialog text is picked by setHot.
     */
    override fun clickMenuSetHotComment(pid: String, setHot: Boolean) {
        mCardView.showHotCommentDialog(pid, setHot, if (setHot) ResourceUtil.getString(2047148199) else ResourceUtil.getString(2047148193))
    }

    /**
     * The target is "group" when gid is non-empty and "forum" otherwise. A null cid is sent as "".
     */
    override fun clickSetCommentLabel(pid: String, cid: String?) {
        val cardData = mCardParams7DataBean.cardData
        mCardView.openMarkManageActivity(mCardParams7DataBean.tid, if (!TextUtils.isEmpty(cardData.gid)) "group" else "forum", pid, if (cid == null) "" else cid)
    }

    override fun doHidTableView() {
        mCardView.callJsHidTableView()
    }

    /**
     * On success the whole post reloads so the hot-comment section is rebuilt.
     */
    override fun doReSetHotComment(pid: String, setHot: Boolean) {
        mRequester.reqSetHotComment(pid, setHot, object : ZBaseCallImpl<JSONObject>() {
            override fun onResponseClass(response: JSONObject) {
                super.onResponseClass(response)
                resetCard()
            }

            override fun onErrorResponse(code: Int, msg: String) {
                super.onErrorResponse(code, msg)
                mCardView.toastMsg(msg)
            }

            override fun onRequestPre() {
                super.onRequestPre()
                mCardView.showProgressDialog()
            }

            override fun onRequestAfter() {
                super.onRequestAfter()
                mCardView.closeProgressDialog()
            }
        })
    }

    /**
     * The attachment is removed from the page through script, without a reload. The toast uses the
     * server's desc when present.
     */
    override fun doReDeleteAttachImage(attachId: String, tid: String, pid: String) {
        mRequester.reqDeleteAttach(attachId, tid, pid, object : ZBaseCallImpl<JSONObject>() {
            override fun onResponseClass(response: JSONObject) {
                super.onResponseClass(response)
                mCardView.toastMsg(response.optString("desc", ResourceUtil.getString(2047148359)))// delete_success
                mCardView.callJsDeleteAttach(attachId)
            }

            override fun onErrorResponse(code: Int, msg: String) {
                super.onErrorResponse(code, msg)
                mCardView.toastMsg(msg)
            }

            override fun onRequestPre() {
                super.onRequestPre()
                mCardView.showProgressDialog()
            }

            override fun onRequestAfter() {
                super.onRequestAfter()
                mCardView.closeProgressDialog()
            }
        })
    }

    /**
     * The floor is removed from the page through script, without reloading.
     */
    override fun deleteStore(pid: String, reason: String, deleteMessage: String) {
        mRequester.reqDeleteStore(pid, reason, deleteMessage, object : ZBaseCallImpl<JSONObject>() {
            override fun onResponseClass(response: JSONObject) {
                super.onResponseClass(response)
                mCardView.callJsDeleteStrore(pid)
                mCardView.toastMsg(ResourceUtil.getString(2047148195))// 管理员删除成功
            }

            override fun onErrorResponse(code: Int, msg: String) {
                super.onErrorResponse(code, msg)
                mCardView.toastMsg(msg)
            }

            override fun onRequestPre() {
                super.onRequestPre()
                mCardView.showProgressDialog()
            }

            override fun onRequestAfter() {
                super.onRequestAfter()
                mCardView.closeProgressDialog()
            }
        })
    }

    /**
     * Removes one sub-floor reply (pid and cid) through script, without reloading.
     */
    override fun deleteDoubleDeck(pid: String, cid: String, reason: String, deleteMessage: String) {
        mRequester.reqDeleteDoubleDeck(pid, cid, reason, deleteMessage, object : ZBaseCallImpl<JSONObject>() {
            override fun onResponseClass(response: JSONObject) {
                super.onResponseClass(response)
                mCardView.callJsDeleteDoubleDeck(pid, cid)
                mCardView.toastMsg(ResourceUtil.getString(2047148195))// 管理员删除成功
            }

            override fun onErrorResponse(code: Int, msg: String) {
                super.onErrorResponse(code, msg)
                mCardView.toastMsg(msg)
            }

            override fun onRequestPre() {
                super.onRequestPre()
                mCardView.showProgressDialog()
            }

            override fun onRequestAfter() {
                super.onRequestAfter()
                mCardView.closeProgressDialog()
            }
        })
    }

    /**
     * Only sets the flag. The menu item that calls this reloads right after.
     */
    override fun patrolModel(isPatrolModel: Boolean) {
        mCardParams7DataBean.isPatrolModel = isPatrolModel
    }

    /**
     * The server's nohot is stored, not the value that was sent, and a missing field counts as
     * "0". Then the post reloads.
     */
    override fun adminSetHotComments(noHot: String) {
        mRequester.reqAdminSetHotComments(noHot, object : ZBaseCallImpl<JSONObject>() {
            override fun onResponseClass(response: JSONObject) {
                super.onResponseClass(response)

                val nohot = response.optString("nohot", "0")
                if ("0" == nohot) {
                    mCardView.toastMsg(ResourceUtil.getString(2047148125))// 取消热门评论成功
                } else {
                    mCardView.toastMsg(ResourceUtil.getString(2047148507))// hot_comments_scuccess
                }
                mCardParams7DataBean.cardData.nohot = nohot
                resetCard()
            }

            override fun onErrorResponse(code: Int, msg: String) {
                super.onErrorResponse(code, msg)
                mCardView.toastMsg(msg)
            }

            override fun onRequestPre() {
                super.onRequestPre()
                mCardView.showProgressDialog()
            }

            override fun onRequestAfter() {
                super.onRequestAfter()
                mCardView.closeProgressDialog()
            }
        })
    }

    override fun adminSet24HourRanking(type: String) {
        mRequester.reqAdminSet24HourRank(type, object : ZBaseCallImpl<JSONObject>() {
            override fun onResponseClass(response: JSONObject) {
                super.onResponseClass(response)
                val data = response.optJSONObject("data")
                // disableTop becomes null when the response has no data object.
                val disableTop = data?.optString("disableTop", "0")
                mCardView.toastMsg(ResourceUtil.getString(2047148178))// card_handle_success
                mCardParams7DataBean.cardData.disableTop = disableTop
                resetCard()
            }

            override fun onErrorResponse(code: Int, msg: String) {
                super.onErrorResponse(code, msg)
                mCardView.toastMsg(msg)
            }

            override fun onRequestPre() {
                super.onRequestPre()
                mCardView.showProgressDialog()
            }

            override fun onRequestAfter() {
                super.onRequestAfter()
                mCardView.closeProgressDialog()
            }
        })
    }

    /**
     * On success it records an analytics delete event with the entered reason and closes the
     * screen.
     */
    override fun deleteCard(reason: String, deleteMessage: String) {
        mRequester.reqDeleteCard(reason, deleteMessage, object : ZBaseCallImpl<JSONObject>() {
            override fun onResponseClass(response: JSONObject) {
                super.onResponseClass(response)
                /*数数埋点*/
                val tid = mCardParams7DataBean.cardData.tid
                val cardTypeName = mCardParams7DataBean.cardTypeBean?.getCardTypeName() ?: ""
                SensorsHelper.delete(tid, cardTypeName, reason, "详情页面")
                mCardView.toastMsg(ResourceUtil.getString(2047148195))// 管理员删除成功
                mCardView.finishActivity()
            }

            override fun onErrorResponse(code: Int, msg: String) {
                super.onErrorResponse(code, msg)
                mCardView.toastMsg(msg)
            }

            override fun onRequestPre() {
                super.onRequestPre()
                mCardView.showProgressDialog()
            }

            override fun onRequestAfter() {
                super.onRequestAfter()
                mCardView.closeProgressDialog()
            }
        })
    }

    override fun adminDeleteCard(hasReason: Boolean) {
        mCardView.showAdminDeleteCardDialog(hasReason)
    }

    /**
     * The parameters come in as type then act, but reqSetCardJurisdiction receives act first. The
     * runnable, which is a reload from the menu, runs before the toast.
     */
    override fun adminSetCardJurisdiction(type: String, act: String, runnable: Runnable) {
        mRequester.reqSetCardJurisdiction(act, type, object : ZBaseCallImpl<JSONObject>() {
            override fun onResponseClass(response: JSONObject) {
                super.onResponseClass(response)
                runnable.run()
                mCardView.toastMsg(ResourceUtil.getString(2047148178))// card_handle_success
            }

            override fun onErrorResponse(code: Int, msg: String) {
                super.onErrorResponse(code, msg)
                mCardView.toastMsg(msg)
            }

            override fun onRequestPre() {
                super.onRequestPre()
                mCardView.showProgressDialog()
            }

            override fun onRequestAfter() {
                super.onRequestAfter()
                mCardView.closeProgressDialog()
            }
        })
    }

    /**
     * A response code of "0", or no code at all, counts as failure. Any other code is success and
     * sets expire_status to "2" locally, which removes the end-post menu item.
     */
    override fun adminEndPost() {
        mRequester.reqEndPost(object : ZBaseCallImpl<JSONObject>() {
            override fun onResponseClass(response: JSONObject) {
                super.onResponseClass(response)

                if ("0" == response.optString("code", "0")) {
                    mCardView.toastMsg(ResourceUtil.getString(2047148453))// finish_recommend_fail
                } else {
                    mCardView.toastMsg(ResourceUtil.getString(2047148454))// finish_recommend_success
                    mCardParams7DataBean.cardData.expire_data?.expire_status = "2"
                }
            }

            override fun onErrorResponse(code: Int, msg: String) {
                super.onErrorResponse(code, msg)
                mCardView.toastMsg(msg)
            }

            override fun onRequestPre() {
                super.onRequestPre()
                mCardView.showProgressDialog()
            }

            override fun onRequestAfter() {
                super.onRequestAfter()
                mCardView.closeProgressDialog()
            }
        })
    }

    override fun setGestureZoomEnable(isShow: Boolean) {
        mCardView.setGestureZoomEnable(isShow)
    }

    override fun setVideoFullscreen(fullscreen: Boolean) {
        mCardView.setSmallVideoFullscreen(fullscreen)
    }

    override fun clickInitVideo(infoId: String, markId: String) {
        mRequester.reqVideoDetailInfo(infoId, object : ZBaseCallImpl<VideoVodInfoCardBean>(VideoVodInfoCardBean::class.java) {
            override fun onResponseClass(response: VideoVodInfoCardBean) {
                super.onResponseClass(response)
                mCardView.initVideo(markId, response)
            }

            override fun onErrorResponse(code: Int, msg: String) {
                super.onErrorResponse(code, msg)
                mCardView.toastMsg(msg)
            }
        })
    }

    override fun postChangeDayOrNight(isDay: Boolean) {
        mCardView.changeDayOrNight(isDay)
    }

    override fun postChangeFontSize() {
        mCardView.changeFontSize()
    }

    /**
     * A positive offset increases the size, and zero or negative decreases it. The toast, the page
     * update and FontMode.notify happen only when the returned size differs from the old one.
     */
    override fun postChangeFontSize(offset: Int) {
        val fontSize = FontMode.getFontSize()
        val targetFontSize: Int
        val msgId: Int
        if (offset > 0) {
            targetFontSize = FontMode.increase()
            msgId = 2047148461
        } else {
            targetFontSize = FontMode.decrease()
            msgId = 2047148467
        }
        // 判断字号是否有修改，如果有则触发JS更改字号
        if (targetFontSize != fontSize) {
            mCardView.toastMsg(msgId)
            mCardView.changeFontSize()
            FontMode.notify(targetFontSize)
        }
    }

    override fun postInsertHistoryData(savePosition: Boolean) {
        // The browse position arrives asynchronously from the view, so the check below runs in the
        // callback, when the card may not have loaded.
        mCardView.getBrowseInfo(object : IGeneralCardContract.ICallBack<JSONObject?> {
            override fun callBack(data: JSONObject?) {
                // cardData 尚未初始化时访问会抛出异常
                val isReady = try {
                    mCardParams7DataBean.cardData
                    true
                } catch (e: Exception) {
                    false
                }
                if (isReady) {
                    insertHistoryData(savePosition, data, mCardParams7DataBean.cardData)
                }
            }
        })
    }

    override fun weakHint(prompt: String) {
        mCardView.toastMsg(prompt)
    }

    override fun postDoTestOp() {
        mCardView.doTestOp(mCardParams7DataBean)
    }

    /**
     * The reading position is saved only when savePosition is true and data is present, otherwise
     * null is passed. optInt gives 0 for missing fields. A "hot_" prefix is removed from the pid,
     * ignoring case. The circle flag comes from a non-empty gid.
     */
    private fun insertHistoryData(savePosition: Boolean, data: JSONObject?, cardData: CardDetailDataBean) {
        var mHistoreyDatabean: HistoreyDatabean? = null
        if (savePosition && data != null) {
            mHistoreyDatabean = HistoreyDatabean()
            mHistoreyDatabean.page = data.optInt("page")
            mHistoreyDatabean.top = data.optInt("offset")
            mHistoreyDatabean.isInvertOrder = !mCardParams7DataBean.isAsc()
            mHistoreyDatabean.pid = data.optString("pid").replace("hot_", "", true)
        }
        OutsideHelper.insertHistorey(
            mCardParams7DataBean.tid,
            mCardParams7DataBean.gid,
            cardData.fid ?: "",
            !TextUtils.isEmpty(mCardParams7DataBean.gid),
            "${cardData.replycount}",
            "${cardData.viewCount}",
            cardData.title,
            cardData.groupName ?: "",
            cardData.boardName ?: "",
            cardData.tclassName ?: "",
            cardData.topicType,
            ThreadSource.parse(cardData.sync_forum).value,
            mHistoreyDatabean
        )
    }

    /**
     * Releases the requester and drops pending reply contexts, so later commits for them find
     * nothing.
     */
    override fun onDestroy() {
        mRequester.onDestroy()
        tmpDataBundle.clear()
    }

    /**
     * 回复
     */
    protected open fun checkReplyOp(): Boolean {
        if (checkClickOp()) {
            return true
        }
        if (mCardParams7DataBean.cardData.allow_reply != "1"
            || mCardParams7DataBean.isPatrolModel
        ) {// 可不可以回复
            mCardView.toastMsg(2047148209)
            return true
        } else {
            return false
        }
    }

    /**
     * 检查是否是游客 是否是快速点击 是否禁止发言 是否关闭了主题
     */
    protected open fun checkClickOp(checkVisitor: Boolean = true): Boolean {
        return (((checkVisitor && GuestUtil.ifGuestGoToLogin(mContext))
            || XsViewUtil.isFastDoubleClick()//是否快速点击
            || BanInfoManager.checkBannedAndToast(mContext))//是否封号
            || if (checkCardLock()) {
                mCardView.toastMsg(2047148189)
                true
            } else {
                false
            })
    }

    /**
     * Reading cardData here assumes a card has already loaded.
     */
    protected fun checkCardLock() =
        mCardParams7DataBean.cardData.isLockCard()

    protected fun checkVisitor() = UserInfo.isVisitor()

    /**
     * 点击分享区分页面
     * @return circle(圈子) froum(论坛)
     */
    private fun getFromType() = if (mCardParams7DataBean.cardData.isCircleCard()) "circle" else "froum"

    private fun isHost(pid: String?) = mCardParams7DataBean.cardData.getTopicDetailDataBean()?.pid == pid
}
