/*
 * Presents an idea card's floor detail by combining two presenters. It extends IdeaCardPresenter,
 * seeded with the idea detail bean nested inside the floor bean, and hands floor-related actions
 * to a separate IFloorContract presenter given at construction. Only data initialization is
 * decided here; every other override is a one-line pass-through that returns the delegate's result
 * unchanged where there is one. The delegate owns the floor state and side effects, so changing
 * how replies, menus, attachments or admin actions behave means changing the delegate, not this
 * class.
 */
package com.huawei.it.xinsheng.app.more.card.detail.ideafloor

import android.content.Context
import android.content.Intent

import com.huawei.it.xinsheng.app.more.card.data.CardDetailDataBean
import com.huawei.it.xinsheng.app.more.card.data.CardIdeaFloorDetailDataBean
import com.huawei.it.xinsheng.app.more.card.data.FloorDetailDataBean
import com.huawei.it.xinsheng.app.more.card.detail.floor.IFloorContract
import com.huawei.it.xinsheng.app.more.card.detail.idea.IdeaCardPresenter
import com.huawei.it.xinsheng.app.more.card.widget.MenuItem
import com.huawei.it.xinsheng.lib.publics.publics.manager.db.bean.Nick
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.interfaces.ICardMenuItem

import org.json.JSONObject

/**
 * mFloorDetailDataBean may be null, which selects the inherited initialization path in doInitData;
 * mCardIdeaFloorDetailDataBean must be non-null because its mCardIdeaDetailDataBean is read while
 * calling the superclass constructor.
 */
class IdeaFloorPresenter(mContext: Context,
                         val mFloorDetailDataBean: FloorDetailDataBean?,
                         mRequester: IIdeaFloorContract.IIdeaFloorRequester,
                         mCardView: IIdeaFloorContract.IIdeaFloorView,
                         val mCardIdeaFloorDetailDataBean: CardIdeaFloorDetailDataBean,
                         private val mDelegatePresenter: IFloorContract.IFloorPresenter
) : IdeaCardPresenter(mContext, mRequester, mCardView, mCardIdeaFloorDetailDataBean.mCardIdeaDetailDataBean), IIdeaFloorContract.IIdeaFloorPresenter, IFloorContract.IFloorPresenter {

    /**
     * Returns true at once when floor data was supplied, after running doSuccessInitData without a
     * request. For example, a floor bean passed in by the caller is used immediately, while a null
     * one falls through to IdeaCardPresenter's own initialization and its return value.
     */
    override fun doInitData(): Boolean {
        return if (mFloorDetailDataBean != null) {
            doSuccessInitData()
            true
        } else {
            // Without a floor bean, loading is left entirely to the superclass, so its result
            // decides whether initialization succeeded.
            super.doInitData()
        }
    }

    /**
     * From here on, each override only forwards to mDelegatePresenter, so any implementation
     * inherited from IdeaCardPresenter for the same member is bypassed; savePosition is passed
     * through unchanged.
     */
    override fun postInsertHistoryData(savePosition: Boolean) {
        mDelegatePresenter.postInsertHistoryData(savePosition)
    }

    /**
     * clickReplyHost, commitReply2Server and handleAfterReplyHostSuccess all reach the same
     * delegate, so any reply state kept between these steps lives there, not in this class.
     */
    override fun clickReplyHost() {
        mDelegatePresenter.clickReplyHost()
    }

    override fun commitReply2Server(requestCode: Int, commentTxt: String, targetNick: Nick) {
        mDelegatePresenter.commitReply2Server(requestCode, commentTxt, targetNick)
    }

    override fun handleAfterReplyHostSuccess(pid: String, maskId: String, maskName: String) {
        mDelegatePresenter.handleAfterReplyHostSuccess(pid, maskId, maskName)
    }

    /**
     * There are two font-size overloads: this one passes an offset, and the no-argument one
     * further down is forwarded separately, so both end in the delegate.
     */
    override fun postChangeFontSize(offset: Int) {
        mDelegatePresenter.postChangeFontSize(offset)
    }

    override fun postModuleSkipByUrl(url: String) {
        mDelegatePresenter.postModuleSkipByUrl(url)
    }

    override fun clickSort(sortType: String) {
        mDelegatePresenter.clickSort(sortType)
    }

    override fun clickBetterTranslate(pid: String?, cid: String?, original: String, translation: String) {
        mDelegatePresenter.clickBetterTranslate(pid, cid, original, translation)
    }

    override fun clickInitVideo(infoId: String, markId: String) {
        mDelegatePresenter.clickInitVideo(infoId, markId)
    }

    override fun clickContentVideo(videoId: String, floor: String?) {
        mDelegatePresenter.clickContentVideo(videoId, floor)
    }

    override fun postChangeFontSize() {
        mDelegatePresenter.postChangeFontSize()
    }

    override fun longPressImage(url: String) {
        mDelegatePresenter.longPressImage(url)
    }

    /**
     * floor is nullable here, while clickMp3Attach below requires a non-null floor; values are
     * forwarded without checks, so callers must respect each signature.
     */
    override fun clickOtherAttach(attachId: String, downUrl: String, name: String, extension: String, size: String, floor: String?, status: String) {
        mDelegatePresenter.clickOtherAttach(attachId, downUrl, name, extension, size, floor, status)
    }

    override fun clickMp3Attach(attachId: String, downUrl: String, playUrl: String, name: String, extension: String, size: String, duration: String, floor: String, coverUrlDay: String, coverUrlNight: String) {
        mDelegatePresenter.clickMp3Attach(attachId, downUrl, playUrl, name, extension, size, duration, floor, coverUrlDay, coverUrlNight)
    }

    /**
     * Review and admin calls for content images, attach images, hot comments and card deletion are
     * forwarded with their ids and flags unchanged; this class applies no permission check of its
     * own.
     */
    override fun clickReviewContentImage(pid: String, attachId: String, pass: Boolean) {
        mDelegatePresenter.clickReviewContentImage(pid, attachId, pass)
    }

    override fun doReDeleteAttachImage(attachId: String, tid: String, pid: String) {
        mDelegatePresenter.doReDeleteAttachImage(attachId, tid, pid)
    }

    override fun doReSetHotComment(pid: String, setHot: Boolean) {
        mDelegatePresenter.doReSetHotComment(pid, setHot)
    }

    override fun adminDeleteCard(hasReason: Boolean) {
        mDelegatePresenter.adminDeleteCard(hasReason)
    }

    override fun clickReviewAttachImage(pid: String, attachId: String, pass: Boolean) {
        mDelegatePresenter.clickReviewAttachImage(pid, attachId, pass)
    }

    override fun clickHostCollect(maskId: String) {
        mDelegatePresenter.clickHostCollect(maskId)
    }

    override fun clickPraise(pid: String, isHost: Boolean, floor: String?) {
        mDelegatePresenter.clickPraise(pid, isHost, floor)
    }

    override fun adminSetHotComments(noHot: String) {
        mDelegatePresenter.adminSetHotComments(noHot)
    }

    override fun patrolModel(isPatrolModel: Boolean) {
        mDelegatePresenter.patrolModel(isPatrolModel)
    }

    override fun clickShowMoreOperation() {
        mDelegatePresenter.clickShowMoreOperation()
    }

    override fun clickDeleteSubFloor(pid: String, cid: String) {
        mDelegatePresenter.clickDeleteSubFloor(pid, cid)
    }

    override fun clickAddPublicAccount(maskId: String, maskName: String, isAdd: String) {
        mDelegatePresenter.clickAddPublicAccount(maskId, maskName, isAdd)
    }

    override fun successRefreshViewTodoSome() {
        mDelegatePresenter.successRefreshViewTodoSome()
    }

    override fun postChangeDayOrNight(isDay: Boolean) {
        mDelegatePresenter.postChangeDayOrNight(isDay)
    }

    override fun doHidTableView() {
        mDelegatePresenter.doHidTableView()
    }

    /**
     * Returns the delegate's answer, so whether a pull-up load starts is decided by the floor
     * presenter; a null isHideFun is passed through.
     */
    override fun doLoadDataPullUp(isHideFun: Boolean?): Boolean {
        return mDelegatePresenter.doLoadDataPullUp(isHideFun)
    }

    override fun setGestureZoomEnable(isShow: Boolean) {
        mDelegatePresenter.setGestureZoomEnable(isShow)
    }

    /**
     * Takes an org.json JSONObject, unlike the fastjson object used by the floor JS helper, so
     * responses must already be of this type.
     */
    override fun successCommitReply2Server(response: JSONObject, pid: String, cid: String?, commentTxt: String, targetNick: Nick) {
        mDelegatePresenter.successCommitReply2Server(response, pid, cid, commentTxt, targetNick)
    }

    override fun deleteStore(pid: String, reason: String, deleteMessage: String) {
        mDelegatePresenter.deleteStore(pid, reason, deleteMessage)
    }

    override fun clickMenuReport(maskId: String, floor: String?, pid: String?) {
        mDelegatePresenter.clickMenuReport(maskId, floor, pid)
    }

    /**
     * targetPage goes straight to the delegate; no range check is made here.
     */
    override fun resetCard(targetPage: Int) {
        mDelegatePresenter.resetCard(targetPage)
    }

    /**
     * The pull-down loading result comes from the delegate, mirroring doLoadDataPullUp above.
     */
    override fun doLoadDataPullDown(): Boolean {
        return mDelegatePresenter.doLoadDataPullDown()
    }

    /**
     * Both menu builders return the delegate's lists directly: the ArrayList of MenuItem and the
     * List of ICardMenuItem come from separate calls with separate result types.
     */
    override fun createMenuItemListEnum(isCircle: Boolean): ArrayList<MenuItem> {
        return mDelegatePresenter.createMenuItemListEnum(isCircle)
    }

    override fun clickExpandAllComments(pid: String, gid: String) {
        mDelegatePresenter.clickExpandAllComments(pid, gid)
    }

    override fun deleteCard(reason: String, deleteMessage: String) {
        mDelegatePresenter.deleteCard(reason, deleteMessage)
    }

    override fun createCardMenuItemList(): List<ICardMenuItem> {
        return mDelegatePresenter.createCardMenuItemList()
    }

    /**
     * View binding after a successful load is left to the delegate, with the given title and bean;
     * this class binds nothing itself.
     */
    override fun postSuccessInitData2BindViewData(title: String, cardDetailDataBean: CardDetailDataBean) {
        mDelegatePresenter.postSuccessInitData2BindViewData(title, cardDetailDataBean)
    }

    /**
     * Teardown is handed to the delegate; the superclass version is not invoked from this
     * override.
     */
    override fun onDestroy() {
        mDelegatePresenter.onDestroy()
    }

    override fun clickReply(pid: String?, cid: String?, maskName: String, maskId: String, bottom: String?, floor: String?) {
        mDelegatePresenter.clickReply(pid, cid, maskName, maskId, bottom, floor)
    }

    override fun clickDownAttach(attachName: String?, attachId: String, downUrl: String) {
        mDelegatePresenter.clickDownAttach(attachName, attachId, downUrl)
    }

    override fun clickRecommend(url: String, title: String) {
        mDelegatePresenter.clickRecommend(url, title)
    }

    override fun clickHostInvite() {
        mDelegatePresenter.clickHostInvite()
    }

    override fun clickHostShare() {
        mDelegatePresenter.clickHostShare()
    }

    /**
     * The runnable is passed along unchanged; when or whether it runs is up to the delegate.
     */
    override fun adminSetCardJurisdiction(type: String, act: String, runnable: Runnable) {
        mDelegatePresenter.adminSetCardJurisdiction(type, act, runnable)
    }

    override fun adminEndPost() {
        mDelegatePresenter.adminEndPost()
    }

    override fun postDoTestOp() {
        mDelegatePresenter.postDoTestOp()
    }

    /**
     * Refresh reports the delegate's boolean result back to the caller.
     */
    override fun clickRefresh(): Boolean {
        return mDelegatePresenter.clickRefresh()
    }

    override fun clickMenuSetHotComment(pid: String, setHot: Boolean) {
        mDelegatePresenter.clickMenuSetHotComment(pid, setHot)
    }

    override fun clickDeleteAttachImage(attachId: String, pid: String) {
        mDelegatePresenter.clickDeleteAttachImage(attachId, pid)
    }

    override fun clickTranslate(pid: String?) {
        mDelegatePresenter.clickTranslate(pid)
    }

    /**
     * The intent is handed over as is, so card parameters read from it are interpreted by the
     * delegate.
     */
    override fun postNotifyCardParams(intent: Intent) {
        mDelegatePresenter.postNotifyCardParams(intent)
    }

    override fun clickTopic(topicName: String) {
        mDelegatePresenter.clickTopic(topicName)
    }

    override fun postStartRolling(isTop: Boolean) {
         mDelegatePresenter.postStartRolling(isTop)
    }

    /**
     * Quote data arrives as plain strings, including a non-null floor, and is forwarded without
     * formatting.
     */
    override fun clickMenuQuote(maskId: String, maskName: String, time: String, content: String, floor: String) {
        mDelegatePresenter.clickMenuQuote(maskId, maskName, time, content, floor)
    }

    override fun postSuccessInitData2BindContentData() {
        mDelegatePresenter.postSuccessInitData2BindContentData()
    }

    override fun clickImageAttach(attachId: String, floor: String?) {
        mDelegatePresenter.clickImageAttach(attachId, floor)
    }

    override fun clickReviewAllAttachImage(pid: String, pass: Boolean) {
        mDelegatePresenter.clickReviewAllAttachImage(pid, pass)
    }

    override fun weakHint(prompt: String) {
        mDelegatePresenter.weakHint(prompt)
    }


    /**
     * Head image clicks, like mask name clicks below, carry nullable floor and subFloor values
     * that are forwarded as given.
     */
    override fun clickHeadImg(maskId: String, maskName: String, faceurl: String, floor: String?, subFloor: String?) {
        mDelegatePresenter.clickHeadImg(maskId, maskName, faceurl, floor, subFloor)
    }

    override fun clickMenuViewAuthorOnly(pid: String?, floor: String?, maskIdArr: String?) {
        mDelegatePresenter.clickMenuViewAuthorOnly(pid, floor, maskIdArr)
    }

    override fun clickDeleteFloor(cid: String) {
        mDelegatePresenter.clickDeleteFloor(cid)
    }

    override fun clickReplyFloor() {
        mDelegatePresenter.clickReplyFloor()
    }

    override fun clickMaskName(maskId: String, maskName: String, floor: String?, subFloor: String?) {
        mDelegatePresenter.clickMaskName(maskId, maskName, floor, subFloor)
    }

    /**
     * Deleting a double-deck item needs both pid and cid plus the reason and message; all four
     * strings go straight through.
     */
    override fun deleteDoubleDeck(pid: String, cid: String, reason: String, deleteMessage: String) {
        mDelegatePresenter.deleteDoubleDeck(pid, cid, reason, deleteMessage)
    }

    /**
     * A pop-menu delete by pid, again with no handling in this class.
     */
    override fun clickPopMenuDelete(pid: String) {
        mDelegatePresenter.clickPopMenuDelete(pid)
    }
}
