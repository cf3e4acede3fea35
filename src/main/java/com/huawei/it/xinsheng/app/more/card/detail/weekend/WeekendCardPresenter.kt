/*
 * Presents the weekend card detail screen by joining a GeneralCardPresenter base, built from the
 * context, requester, view and CardParams7DataBean, to a separate delegate presenter that does the
 * remaining work. The class implements both the weekend card presenter contract and the activity
 * delegate presenter contract. Apart from one call that goes to the card view, every override
 * passes its arguments unchanged to mDelegatePresenter and returns that call's result. Control
 * therefore flows from the caller into this class and straight on to the delegate. The class adds
 * no mutable state of its own, since all five constructor values are read-only. Because the class
 * is open, a subclass can replace any single forwarded call without touching the delegate.
 */
package com.huawei.it.xinsheng.app.more.card.detail.weekend

import android.content.Context
import android.content.Intent

import com.huawei.it.xinsheng.app.more.card.data.CardDetailDataBean
import com.huawei.it.xinsheng.app.more.card.data.CardParams7DataBean
import com.huawei.it.xinsheng.app.more.card.detail.GeneralCardPresenter
import com.huawei.it.xinsheng.app.more.card.detail.activitydelegate.IActivityDelegateContract
import com.huawei.it.xinsheng.lib.publics.publics.manager.db.bean.Nick

import org.json.JSONObject

/**
 * The first four constructor values go to the superclass and are also exposed as public
 * properties. mDelegatePresenter is private and is never handed to the superclass, so it is
 * reached only through the forwarding overrides below. This class is itself an
 * IActivityDelegatePresenter, so the delegate must be a different object; passing an instance as
 * its own delegate would make each forwarded call recurse without end.
 */
open class WeekendCardPresenter(
        val mContext: Context,
        val mRequester: IWeekendCardContract.IWeekendCardRequester,
        val mCardView: IWeekendCardContract.IWeekendCardView,
        val mCardParams7DataBean: CardParams7DataBean,
        private val mDelegatePresenter: IActivityDelegateContract.IActivityDelegatePresenter
) : GeneralCardPresenter<IWeekendCardContract.IWeekendCardPresenter>(
        mContext,
        mRequester,
        mCardView,
        mCardParams7DataBean
), IWeekendCardContract.IWeekendCardPresenter, IActivityDelegateContract.IActivityDelegatePresenter {
    /**
     * This is the only override routed to the card view instead of the delegate, so registration
     * navigation is handled by the view and the delegate presenter never sees this call.
     */
    override fun skipActivityRegistrationActivity() = mCardView.skipActivityRegistrationActivity()
    /**
     * From here to the end, each override forwards its arguments in the same order to
     * mDelegatePresenter and returns whatever that call returns. The expression bodies let each
     * return type follow the delegate's declaration, so a change of return type in the contract
     * flows through without edits here.
     */
    override fun adminDeleteCard(hasReason: Boolean) = mDelegatePresenter.adminDeleteCard(hasReason)
    override fun adminEndPost() = mDelegatePresenter.adminEndPost()
    /**
     * The Runnable is passed through untouched; whether and when it runs is up to the delegate,
     * not this class.
     */
    override fun adminSetCardJurisdiction(type: String, act: String, runnable: Runnable) =
            mDelegatePresenter.adminSetCardJurisdiction(type, act, runnable)
    override fun adminSetHotComments(noHot: String) = mDelegatePresenter.adminSetHotComments(noHot)
    override fun clickAddPublicAccount(maskId: String, maskName: String, isAdd: String) =
            mDelegatePresenter.clickAddPublicAccount(maskId, maskName, isAdd)
    /**
     * Nullable pid and cid are forwarded as they are, null included. This class does no checks, so
     * the delegate must cope with a missing post or comment id.
     */
    override fun clickBetterTranslate(
            pid: String?,
            cid: String?,
            original: String,
            translation: String
    ) =
            mDelegatePresenter.clickBetterTranslate(pid, cid, original, translation)
    override fun clickContentVideo(videoId: String, floor: String?) =
            mDelegatePresenter.clickContentVideo(videoId, floor)
    override fun clickDeleteAttachImage(attachId: String, pid: String) =
            mDelegatePresenter.clickDeleteAttachImage(attachId, pid)
    override fun clickDeleteSubFloor(pid: String, cid: String) =
            mDelegatePresenter.clickDeleteSubFloor(pid, cid)
    override fun clickDownAttach(attachName: String?, attachId: String, downUrl: String) =
            mDelegatePresenter.clickDownAttach(attachName, attachId, downUrl)
    override fun clickExpandAllComments(pid: String, gid: String) =
            mDelegatePresenter.clickExpandAllComments(pid, gid)
    /**
     * floor and subFloor may be null and reach the delegate unchanged, as in the other click
     * handlers that take them.
     */
    override fun clickHeadImg(
            maskId: String,
            maskName: String,
            faceurl: String,
            floor: String?,
            subFloor: String?
    ) = mDelegatePresenter.clickHeadImg(maskId, maskName, faceurl, floor, subFloor)
    override fun clickHostCollect(maskId: String) = mDelegatePresenter.clickHostCollect(maskId)
    override fun clickHostInvite() = mDelegatePresenter.clickHostInvite()
    override fun clickHostShare() = mDelegatePresenter.clickHostShare()
    override fun clickImageAttach(attachId: String, floor: String?) =
            mDelegatePresenter.clickImageAttach(attachId, floor)
    override fun clickInitVideo(infoId: String, markId: String) =
            mDelegatePresenter.clickInitVideo(infoId, markId)
    override fun clickMaskName(maskId: String, maskName: String, floor: String?, subFloor: String?) =
            mDelegatePresenter.clickMaskName(maskId, maskName, floor, subFloor)
    override fun clickMenuQuote(
            maskId: String,
            maskName: String,
            time: String,
            content: String,
            floor: String
    ) = mDelegatePresenter.clickMenuQuote(maskId, maskName, time, content, floor)
    override fun clickMenuReport(maskId: String, floor: String?, pid: String?) =
            mDelegatePresenter.clickMenuReport(maskId, floor, pid)
    override fun clickMenuSetHotComment(pid: String, setHot: Boolean) =
            mDelegatePresenter.clickMenuSetHotComment(pid, setHot)
    override fun clickMenuViewAuthorOnly(pid: String?, floor: String?, maskIdArr: String?) =
            mDelegatePresenter.clickMenuViewAuthorOnly(pid, floor, maskIdArr)
    /**
     * Ten string arguments are passed by position, so their order here must match the delegate's
     * parameter order exactly. Swapping two of them, such as coverUrlDay and coverUrlNight, would
     * still compile and would silently mix the values.
     */
    override fun clickMp3Attach(
            attachId: String,
            downUrl: String,
            playUrl: String,
            name: String,
            extension: String,
            size: String,
            duration: String,
            floor: String,
            coverUrlDay: String,
            coverUrlNight: String
    ) = mDelegatePresenter.clickMp3Attach(
            attachId,
            downUrl,
            playUrl,
            name,
            extension,
            size,
            duration,
            floor,
            coverUrlDay,
            coverUrlNight
    )
    /**
     * As with the audio attachment call, the compiler cannot catch a reordering of these
     * same-typed strings; status comes last in both lists.
     */
    override fun clickOtherAttach(
            attachId: String,
            downUrl: String,
            name: String,
            extension: String,
            size: String,
            floor: String?,
            status: String
    ) = mDelegatePresenter.clickOtherAttach(attachId, downUrl, name, extension, size, floor, status)
    override fun clickPopMenuDelete(pid: String) = mDelegatePresenter.clickPopMenuDelete(pid)
    override fun clickPraise(pid: String, isHost: Boolean, floor: String?) =
            mDelegatePresenter.clickPraise(pid, isHost, floor)
    override fun clickRecommend(url: String, title: String) =
            mDelegatePresenter.clickRecommend(url, title)
    override fun clickRefresh() = mDelegatePresenter.clickRefresh()
    override fun clickRegistrationOp() = mDelegatePresenter.clickRegistrationOp()
    override fun clickReply(
            pid: String?,
            cid: String?,
            maskName: String,
            maskId: String,
            bottom: String?,
            floor: String?
    ) = mDelegatePresenter.clickReply(pid, cid, maskName, maskId, bottom, floor)
    override fun clickReplyHost() = mDelegatePresenter.clickReplyHost()
    override fun clickReviewAllAttachImage(pid: String, pass: Boolean) =
            mDelegatePresenter.clickReviewAllAttachImage(pid, pass)
    override fun clickReviewAttachImage(pid: String, attachId: String, pass: Boolean) =
            mDelegatePresenter.clickReviewAttachImage(pid, attachId, pass)
    override fun clickReviewContentImage(pid: String, attachId: String, pass: Boolean) =
            mDelegatePresenter.clickReviewContentImage(pid, attachId, pass)
    override fun clickShowMoreOperation() = mDelegatePresenter.clickShowMoreOperation()
    override fun clickSort(sortType: String) = mDelegatePresenter.clickSort(sortType)
    override fun clickTopic(topicName: String) = mDelegatePresenter.clickTopic(topicName)
    override fun clickTranslate(pid: String?) = mDelegatePresenter.clickTranslate(pid)
    /**
     * requestCode is forwarded as a plain Int with no range check here, and targetNick is passed
     * as the same object reference.
     */
    override fun commitReply2Server(
            requestCode: Int,
            commentTxt: String,
            targetNick: Nick
    ) = mDelegatePresenter.commitReply2Server(requestCode, commentTxt, targetNick)
    override fun createCardMenuItemList() = mDelegatePresenter.createCardMenuItemList()
    override fun createMenuItemListEnum(isCircle: Boolean) = mDelegatePresenter.createMenuItemListEnum(isCircle)
    /**
     * The three delete variants differ only in which ids they carry: a whole card, a sub floor by
     * pid and cid, or a single item by pid. reason and deleteMessage go along with each one.
     */
    override fun deleteCard(reason: String, deleteMessage: String) = mDelegatePresenter.deleteCard(reason, deleteMessage)
    override fun deleteDoubleDeck(pid: String, cid: String, reason: String, deleteMessage: String) =
            mDelegatePresenter.deleteDoubleDeck(pid, cid, reason, deleteMessage)
    override fun deleteStore(pid: String, reason: String, deleteMessage: String) =
            mDelegatePresenter.deleteStore(pid, reason, deleteMessage)
    override fun doHidTableView() = mDelegatePresenter.doHidTableView()
    /**
     * The initial load and both pull directions all live in the delegate. On pull-up, isHideFun is
     * nullable and is forwarded as it is.
     */
    override fun doInitData() = mDelegatePresenter.doInitData()
    override fun doLoadDataPullDown() = mDelegatePresenter.doLoadDataPullDown()
    override fun doLoadDataPullUp(isHideFun: Boolean?) = mDelegatePresenter.doLoadDataPullUp(isHideFun)
    override fun doReDeleteAttachImage(attachId: String, tid: String, pid: String) =
            mDelegatePresenter.doReDeleteAttachImage(attachId, tid, pid)
    override fun doReSetHotComment(pid: String, setHot: Boolean) =
            mDelegatePresenter.doReSetHotComment(pid, setHot)
    override fun handleAfterReplyHostSuccess(pid: String, maskId: String, maskName: String) =
            mDelegatePresenter.handleAfterReplyHostSuccess(pid, maskId, maskName)
    override fun longPressImage(url: String) = mDelegatePresenter.longPressImage(url)
    /**
     * Teardown reaches the delegate only through this call. A screen that never calls onDestroy
     * leaves the delegate unaware that the lifecycle has ended.
     */
    override fun onDestroy() = mDelegatePresenter.onDestroy()
    override fun patrolModel(isPatrolModel: Boolean) = mDelegatePresenter.patrolModel(isPatrolModel)
    override fun postChangeDayOrNight(isDay: Boolean) =
            mDelegatePresenter.postChangeDayOrNight(isDay)
    /**
     * There are two overloads: the no-argument form and the offset form. Kotlin picks between them
     * by argument count, and both forward to the matching delegate overload.
     */
    override fun postChangeFontSize() = mDelegatePresenter.postChangeFontSize()
    override fun postChangeFontSize(offset: Int) =
            mDelegatePresenter.postChangeFontSize(offset)
    override fun postDoTestOp() = mDelegatePresenter.postDoTestOp()
    override fun postInsertHistoryData(savePosition: Boolean) =
            mDelegatePresenter.postInsertHistoryData(savePosition)
    override fun postModuleSkipByUrl(url: String) =
            mDelegatePresenter.postModuleSkipByUrl(url)
    /**
     * The Intent is passed on as received, so any card parameters it carries are read by the
     * delegate rather than parsed here.
     */
    override fun postNotifyCardParams(intent: Intent) =
            mDelegatePresenter.postNotifyCardParams(intent)
    override fun postRegistrationOp() = mDelegatePresenter.postRegistrationOp()
    override fun postStartRolling(isTop: Boolean) =
            mDelegatePresenter.postStartRolling(isTop)
    override fun postSuccessInitData2BindContentData() =
            mDelegatePresenter.postSuccessInitData2BindContentData()
    /**
     * title and cardDetailDataBean go through without copying or checking, so the delegate
     * receives the same bean instance the caller built.
     */
    override fun postSuccessInitData2BindViewData(
            title: String,
            cardDetailDataBean: CardDetailDataBean
    ) = mDelegatePresenter.postSuccessInitData2BindViewData(title, cardDetailDataBean)
    override fun resetCard(targetPage: Int) = mDelegatePresenter.resetCard(targetPage)
    override fun setGestureZoomEnable(isShow: Boolean) =
            mDelegatePresenter.setGestureZoomEnable(isShow)
    /**
     * The server response JSONObject is handed over as the same reference. pid is required while
     * cid may be null, and commentTxt and targetNick are passed along with them.
     */
    override fun successCommitReply2Server(
            response: JSONObject,
            pid: String,
            cid: String?,
            commentTxt: String,
            targetNick: Nick
    ) = mDelegatePresenter.successCommitReply2Server(
            response,
            pid,
            cid,
            commentTxt,
            targetNick
    )
    override fun successRefreshViewTodoSome() = mDelegatePresenter.successRefreshViewTodoSome()
    /**
     * This is the last forwarded call. The prompt text reaches the delegate untouched, with no
     * empty-string check here.
     */
    override fun weakHint(prompt: String) = mDelegatePresenter.weakHint(prompt)
}
