/*
 * Presents a PK-style floor of a card detail screen by joining two roles. PK behaviour comes from
 * PkCardPresenter, which is built from the PK params nested in the floor's
 * CardFloorParams7DataBean. Floor behaviour comes from the IFloorContract.IFloorPresenter passed
 * in. Apart from doPraise, every override here hands its arguments unchanged to that delegate and
 * returns its result unchanged, so paging, replies, admin actions, menus and teardown all run on
 * the delegate's state. doPraise alone is answered here, turning a praise response into a call on
 * the PK floor view.
 */
package com.huawei.it.xinsheng.app.more.card.detail.pkfloor

import android.content.Context
import android.content.Intent

import com.huawei.it.xinsheng.app.more.card.data.CardDetailDataBean
import com.huawei.it.xinsheng.app.more.card.data.CardFloorParams7DataBean
import com.huawei.it.xinsheng.app.more.card.detail.floor.IFloorContract
import com.huawei.it.xinsheng.app.more.card.detail.pk.PkCardPresenter
import com.huawei.it.xinsheng.app.more.card.widget.MenuItem
import com.huawei.it.xinsheng.lib.publics.publics.manager.db.bean.Nick
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.interfaces.ICardMenuItem

import org.json.JSONObject

/**
 * PK 楼层 Presenter
 */
class PkFloorPresenter(mContext: Context, val mPkFloorRequester: IPkFloorContract.IPkFloorRequester, val mPkFloorCardView: IPkFloorContract.IPkFloorView,
                            val mCardFloorParams7DataBean: CardFloorParams7DataBean, mDelegatePresenter: IFloorContract.IFloorPresenter) : PkCardPresenter(mContext, mPkFloorRequester, mPkFloorCardView, mCardFloorParams7DataBean.mCardParams7DataBean), IPkFloorContract.IPkFloorPresenter, IFloorContract.IFloorPresenter {
    // 楼层相关的操作全部转交给该 Presenter
    private val delegatePresenter = mDelegatePresenter

    /**
     * Handles a praise response here instead of forwarding it. The pid argument is not used: the
     * view is told the floor's own pid from mCardFloorParams7DataBean, so the update always
     * targets this floor whatever pid the caller passed.
     */
    override fun doPraise(pid: String, positive: Boolean, response: JSONObject) {
        // The like flag given to the view is the negation of what getLikeStatus returns for the
        // likeStatus field, and positive is mapped through getPkPositive first. Because optString
        // is used, a response without likeStatus does not throw, and getLikeStatus then receives
        // an empty string.
        mPkFloorCardView.pkFloorPraiseSuccess(mCardFloorParams7DataBean.pid, !getLikeStatus(response.optString("likeStatus")), getPkPositive(positive))
    }

    /**
     * Admin actions on the whole card go to the floor delegate. hasReason is passed on as is, so
     * the delegate decides what follows from it.
     */
    override fun adminDeleteCard(hasReason: Boolean) {
        delegatePresenter.adminDeleteCard(hasReason)
    }

    override fun adminEndPost() {
        delegatePresenter.adminEndPost()
    }

    override fun adminSet24HourRanking(type: String) {
        delegatePresenter.adminSet24HourRanking(type)
    }

    /**
     * The runnable is handed over untouched; whether and when it runs is decided by the delegate,
     * not by this class.
     */
    override fun adminSetCardJurisdiction(type: String, act: String, runnable: Runnable) {
        delegatePresenter.adminSetCardJurisdiction(type, act, runnable)
    }

    override fun adminSetHotComments(noHot: String) {
        delegatePresenter.adminSetHotComments(noHot)
    }

    /**
     * isAdd is a String rather than a Boolean and is forwarded without parsing or checking.
     */
    override fun clickAddPublicAccount(maskId: String, maskName: String, isAdd: String) {
        delegatePresenter.clickAddPublicAccount(maskId, maskName, isAdd)
    }

    /**
     * A null pid or cid is passed through as null; no check is made at this level.
     */
    override fun clickBetterTranslate(pid: String?, cid: String?, original: String, translation: String) {
        delegatePresenter.clickBetterTranslate(pid, cid, original, translation)
    }

    override fun clickContentVideo(videoId: String, floor: String?) {
        delegatePresenter.clickContentVideo(videoId, floor)
    }

    override fun clickDeleteAttachImage(attachId: String, pid: String) {
        delegatePresenter.clickDeleteAttachImage(attachId, pid)
    }

    override fun clickDeleteFloor(cid: String) {
        delegatePresenter.clickDeleteFloor(cid)
    }

    override fun clickDeleteSubFloor(pid: String, cid: String) {
        delegatePresenter.clickDeleteSubFloor(pid, cid)
    }

    override fun clickDownAttach(attachName: String?, attachId: String, downUrl: String) {
        delegatePresenter.clickDownAttach(attachName, attachId, downUrl)
    }

    override fun clickExpandAllComments(pid: String, gid: String) {
        delegatePresenter.clickExpandAllComments(pid, gid)
    }

    override fun clickHeadImg(maskId: String, maskName: String, faceurl: String, floor: String?, subFloor: String?) {
        delegatePresenter.clickHeadImg(maskId, maskName, faceurl, floor, subFloor)
    }

    override fun clickHostCollect(maskId: String) {
        delegatePresenter.clickHostCollect(maskId)
    }

    override fun clickHostInvite() {
        delegatePresenter.clickHostInvite()
    }

    override fun clickHostShare() {
        delegatePresenter.clickHostShare()
    }

    override fun clickImageAttach(attachId: String, floor: String?) {
        delegatePresenter.clickImageAttach(attachId, floor)
    }

    override fun clickInitVideo(infoId: String, markId: String) {
        delegatePresenter.clickInitVideo(infoId, markId)
    }

    override fun clickMaskName(maskId: String, maskName: String, floor: String?, subFloor: String?) {
        delegatePresenter.clickMaskName(maskId, maskName, floor, subFloor)
    }

    override fun clickMenuAddWater(pid: String, isSpam: Int) {
        delegatePresenter.clickMenuAddWater(pid, isSpam)
    }

    override fun clickMenuQuote(maskId: String, maskName: String, time: String, content: String, floor: String) {
        delegatePresenter.clickMenuQuote(maskId, maskName, time, content, floor)
    }

    /**
     * The nullable floor and pid reach the delegate unchanged, including when they are null.
     */
    override fun clickMenuReport(maskId: String, floor: String?, pid: String?) {
        delegatePresenter.clickMenuReport(maskId, floor, pid)
    }

    override fun clickMenuSetHotComment(pid: String, setHot: Boolean) {
        delegatePresenter.clickMenuSetHotComment(pid, setHot)
    }

    override fun clickMenuStickyPost(pid: String, isTop: Int) {
        delegatePresenter.clickMenuStickyPost(pid, isTop)
    }

    override fun clickMenuViewAuthorOnly(pid: String?, floor: String?, maskIdArr: String?) {
        delegatePresenter.clickMenuViewAuthorOnly(pid, floor, maskIdArr)
    }

    override fun clickMp3Attach(attachId: String, downUrl: String, playUrl: String, name: String, extension: String, size: String, duration: String, floor: String, coverUrlDay: String, coverUrlNight: String) {
        delegatePresenter.clickMp3Attach(attachId, downUrl, playUrl, name, extension, size, duration, floor, coverUrlDay, coverUrlNight)
    }

    override fun clickOtherAttach(attachId: String, downUrl: String, name: String, extension: String, size: String, floor: String?, status: String) {
        delegatePresenter.clickOtherAttach(attachId, downUrl, name, extension, size, floor, status)
    }

    override fun clickPopMenuDelete(pid: String) {
        delegatePresenter.clickPopMenuDelete(pid)
    }

    /**
     * Praise clicks go to the floor delegate, while the praise response in doPraise is answered by
     * this class, so the click side and the response side of praising are split between the two.
     */
    override fun clickPraise(pid: String, isHost: Boolean, floor: String?) {
        delegatePresenter.clickPraise(pid, isHost, floor)
    }

    override fun clickRecommend(url: String, title: String) {
        delegatePresenter.clickRecommend(url, title)
    }

    /**
     * Returns the delegate's boolean unchanged; this class adds no refresh logic of its own.
     */
    override fun clickRefresh(): Boolean {
        return delegatePresenter.clickRefresh()
    }

    override fun clickReply(pid: String?, cid: String?, maskName: String, maskId: String, bottom: String?, floor: String?) {
        delegatePresenter.clickReply(pid, cid, maskName, maskId, bottom, floor)
    }

    override fun clickReplyFloor() {
        delegatePresenter.clickReplyFloor()
    }

    override fun clickReplyHost() {
        delegatePresenter.clickReplyHost()
    }

    override fun clickReviewAllAttachImage(pid: String, pass: Boolean) {
        delegatePresenter.clickReviewAllAttachImage(pid, pass)
    }

    override fun clickReviewAttachImage(pid: String, attachId: String, pass: Boolean) {
        delegatePresenter.clickReviewAttachImage(pid, attachId, pass)
    }

    override fun clickReviewContentImage(pid: String, attachId: String, pass: Boolean) {
        delegatePresenter.clickReviewContentImage(pid, attachId, pass)
    }

    override fun clickSetCommentLabel(pid: String, cid: String?) {
        delegatePresenter.clickSetCommentLabel(pid, cid)
    }

    override fun clickShowMoreOperation() {
        delegatePresenter.clickShowMoreOperation()
    }

    override fun clickSort(sortType: String) {
        delegatePresenter.clickSort(sortType)
    }

    override fun clickTopic(topicName: String) {
        delegatePresenter.clickTopic(topicName)
    }

    override fun clickTranslate(pid: String?) {
        delegatePresenter.clickTranslate(pid)
    }

    /**
     * Reply submission and its success handling in successCommitReply2Server both go to the
     * delegate, so the whole reply flow stays in one object.
     */
    override fun commitReply2Server(requestCode: Int, commentTxt: String, targetNick: Nick) {
        delegatePresenter.commitReply2Server(requestCode, commentTxt, targetNick)
    }

    /**
     * Returns the very list object the delegate returned; no copy is made, so changes by the
     * caller reach that list.
     */
    override fun createCardMenuItemList(): List<ICardMenuItem> {
        return delegatePresenter.createCardMenuItemList()
    }

    /**
     * Same as above: the delegate's ArrayList comes back by reference, and isCircle is not looked
     * at here.
     */
    override fun createMenuItemListEnum(isCircle: Boolean): ArrayList<MenuItem> {
        return delegatePresenter.createMenuItemListEnum(isCircle)
    }

    override fun deleteCard(reason: String, deleteMessage: String) {
        delegatePresenter.deleteCard(reason, deleteMessage)
    }

    override fun deleteDoubleDeck(pid: String, cid: String, reason: String, deleteMessage: String) {
        delegatePresenter.deleteDoubleDeck(pid, cid, reason, deleteMessage)
    }

    override fun deleteStore(pid: String, reason: String, deleteMessage: String) {
        delegatePresenter.deleteStore(pid, reason, deleteMessage)
    }

    override fun doHidTableView() {
        delegatePresenter.doHidTableView()
    }

    /**
     * Initial load, pull-down and pull-up all report the delegate's boolean result, so paging
     * state lives only in the delegate.
     */
    override fun doInitData(): Boolean {
        return delegatePresenter.doInitData()
    }

    override fun doLoadDataPullDown(): Boolean {
        return delegatePresenter.doLoadDataPullDown()
    }

    /**
     * A null isHideFun is passed on as null rather than replaced by a default.
     */
    override fun doLoadDataPullUp(isHideFun: Boolean?): Boolean {
        return delegatePresenter.doLoadDataPullUp(isHideFun)
    }

    override fun doReDeleteAttachImage(attachId: String, tid: String, pid: String) {
        delegatePresenter.doReDeleteAttachImage(attachId, tid, pid)
    }

    override fun doReSetHotComment(pid: String, setHot: Boolean) {
        delegatePresenter.doReSetHotComment(pid, setHot)
    }

    /**
     * Counters come straight from the delegate on each call; this class keeps no copy of them.
     */
    override fun getDataStartPTempN(): Int {
        return delegatePresenter.getDataStartPTempN()
    }

    override fun getSpamNum(): Int {
        return delegatePresenter.getSpamNum()
    }

    override fun handleAfterReplyHostSuccess(pid: String, maskId: String, maskName: String) {
        delegatePresenter.handleAfterReplyHostSuccess(pid, maskId, maskName)
    }

    override fun havedLoadWaterData(): Boolean {
        return delegatePresenter.havedLoadWaterData()
    }

    override fun isLastPageAndNormalComment(): Boolean {
        return delegatePresenter.isLastPageAndNormalComment()
    }

    override fun longPressImage(url: String) {
        delegatePresenter.longPressImage(url)
    }

    /**
     * Teardown is forwarded to the delegate alone; this method clears nothing itself.
     */
    override fun onDestroy() {
        delegatePresenter.onDestroy()
    }

    override fun patrolModel(isPatrolModel: Boolean) {
        delegatePresenter.patrolModel(isPatrolModel)
    }

    override fun postChangeDayOrNight(isDay: Boolean) {
        delegatePresenter.postChangeDayOrNight(isDay)
    }

    /**
     * Each postChangeFontSize overload forwards to its matching overload, so the no-argument form
     * is not turned into a zero offset here.
     */
    override fun postChangeFontSize() {
        delegatePresenter.postChangeFontSize()
    }

    override fun postChangeFontSize(offset: Int) {
        delegatePresenter.postChangeFontSize(offset)
    }

    override fun postDoTestOp() {
        delegatePresenter.postDoTestOp()
    }

    override fun postInsertHistoryData(savePosition: Boolean) {
        delegatePresenter.postInsertHistoryData(savePosition)
    }

    override fun postModuleSkipByUrl(url: String) {
        delegatePresenter.postModuleSkipByUrl(url)
    }

    /**
     * The Intent is passed by reference; this class neither reads nor changes its extras.
     */
    override fun postNotifyCardParams(intent: Intent) {
        delegatePresenter.postNotifyCardParams(intent)
    }

    override fun postStartRolling(isTop: Boolean) {
        delegatePresenter.postStartRolling(isTop)
    }

    override fun postSuccessInitData2BindContentData() {
        delegatePresenter.postSuccessInitData2BindContentData()
    }

    /**
     * Binding after a successful load uses the delegate's logic only; mPkFloorCardView is not
     * called here.
     */
    override fun postSuccessInitData2BindViewData(title: String, cardDetailDataBean: CardDetailDataBean) {
        delegatePresenter.postSuccessInitData2BindViewData(title, cardDetailDataBean)
    }

    /**
     * targetPage is passed through without any range check.
     */
    override fun resetCard(targetPage: Int) {
        delegatePresenter.resetCard(targetPage)
    }

    override fun setGestureZoomEnable(isShow: Boolean) {
        delegatePresenter.setGestureZoomEnable(isShow)
    }

    override fun setVideoFullscreen(fullscreen: Boolean) {
        delegatePresenter.setVideoFullscreen(fullscreen)
    }

    override fun showHideComment() {
        delegatePresenter.showHideComment()
    }

    /**
     * Gets the raw server JSON and parses none of it here, unlike doPraise, which reads likeStatus
     * itself.
     */
    override fun successCommitReply2Server(response: JSONObject, pid: String, cid: String?, commentTxt: String, targetNick: Nick) {
        delegatePresenter.successCommitReply2Server(response, pid, cid, commentTxt, targetNick)
    }

    override fun successRefreshViewTodoSome() {
        delegatePresenter.successRefreshViewTodoSome()
    }

    /**
     * Even plain hint messages go through the delegate rather than through mPkFloorCardView.
     */
    override fun weakHint(prompt: String) {
        delegatePresenter.weakHint(prompt)
    }

}
