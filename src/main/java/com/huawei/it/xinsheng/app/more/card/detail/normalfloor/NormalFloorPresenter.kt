/*
 * Presents a card detail floor by joining the normal-card presenter with a separate floor
 * presenter. The constructor hands the context, requester, view and the params bean nested inside
 * the floor params bean to NormalCardPresenter, and inherited behaviour comes from there. Every
 * floor-contract call in the body goes to mDelegatePresenter with its arguments in the same order,
 * and any return value is the delegate's value, unchanged. Apart from the public requester and
 * view properties and the private delegate, the class keeps no state of its own. Any order of
 * calls the floor logic needs is therefore set by the delegate, not here.
 */
package com.huawei.it.xinsheng.app.more.card.detail.normalfloor

import android.content.Context
import android.content.Intent

import com.huawei.it.xinsheng.app.more.card.data.CardDetailDataBean
import com.huawei.it.xinsheng.app.more.card.data.CardFloorParams7DataBean
import com.huawei.it.xinsheng.app.more.card.detail.floor.IFloorContract
import com.huawei.it.xinsheng.app.more.card.detail.normal.NormalCardPresenter
import com.huawei.it.xinsheng.app.more.card.widget.MenuItem
import com.huawei.it.xinsheng.lib.publics.publics.manager.db.bean.Nick
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.interfaces.ICardMenuItem

import org.json.JSONObject

// Every floor action is forwarded unchanged to the shared floor presenter.
class NormalFloorPresenter(mContext: Context,
                           val mRequester: INormalFloorContract.INormalFloorRequester,
                           val mCardView: INormalFloorContract.INormalFloorView,
                           mCardFloorParams7DataBean: CardFloorParams7DataBean, private val mDelegatePresenter: IFloorContract.IFloorPresenter) :
        NormalCardPresenter(mContext, mRequester, mCardView, mCardFloorParams7DataBean.mCardParams7DataBean),
        INormalFloorContract.INormalFloorPresenter, IFloorContract.IFloorPresenter {

    /**
     * The type string is not checked here, so an empty or unknown value reaches the delegate as it
     * is.
     */
    override fun adminSet24HourRanking(type: String) {
        mDelegatePresenter.adminSet24HourRanking(type)
    }

    /**
     * Both url and title are non-null by signature and pass through unchanged.
     */
    override fun clickRecommend(url: String, title: String) {
        mDelegatePresenter.clickRecommend(url, title)
    }

    /**
     * Holds no fullscreen flag locally, so the delegate alone tracks this state.
     */
    override fun setVideoFullscreen(fullscreen: Boolean) {
        mDelegatePresenter.setVideoFullscreen(fullscreen)
    }

    /**
     * No count is cached here, so each call reads the delegate's current value.
     */
    override fun getSpamNum(): Int {
        return mDelegatePresenter.getSpamNum();
    }

    /**
     * pid, reason and message keep their positions, so the delegate's parameter order must match
     * this one.
     */
    override fun deleteStore(pid: String, reason: String, deleteMessage: String) {
        mDelegatePresenter.deleteStore(pid, reason, deleteMessage)
    }

    /**
     * Returns the delegate's flag on each call; this wrapper keeps no copy that could go stale.
     */
    override fun havedLoadWaterData(): Boolean {
        return mDelegatePresenter.havedLoadWaterData()
    }

    override fun postInsertHistoryData(savePosition: Boolean) {
        mDelegatePresenter.postInsertHistoryData(savePosition)
    }

    override fun adminSetHotComments(noHot: String) {
        mDelegatePresenter.adminSetHotComments(noHot)
    }

    /**
     * The Int is whatever the delegate computes at call time, with no adjustment or bounds check
     * added.
     */
    override fun getDataStartPTempN(): Int {
        return mDelegatePresenter.getDataStartPTempN()
    }

    override fun clickHostInvite() {
        mDelegatePresenter.clickHostInvite()
    }

    /**
     * The boolean is forwarded as given; this class does not remember which mode is active.
     */
    override fun patrolModel(isPatrolModel: Boolean) {
        mDelegatePresenter.patrolModel(isPatrolModel)
    }

    /**
     * The refresh result comes from the delegate, and a false result gets no fallback in this
     * wrapper.
     */
    override fun clickRefresh(): Boolean {
        return mDelegatePresenter.clickRefresh()
    }

    override fun clickHostShare() {
        mDelegatePresenter.clickHostShare()
    }

    override fun deleteCard(reason: String, deleteMessage: String) {
        mDelegatePresenter.deleteCard(reason, deleteMessage)
    }

    override fun postModuleSkipByUrl(url: String) {
        mDelegatePresenter.postModuleSkipByUrl(url)
    }

    override fun clickMenuSetHotComment(pid: String, setHot: Boolean) {
        mDelegatePresenter.clickMenuSetHotComment(pid, setHot)
    }

    /**
     * floor is the only nullable parameter here; a null value passes through with no default
     * substituted.
     */
    override fun clickOtherAttach(attachId: String, downUrl: String, name: String, extension: String, size: String, floor: String?, status: String) {
        mDelegatePresenter.clickOtherAttach(attachId, downUrl, name, extension, size, floor, status)
    }

    /**
     * The ArrayList is returned as the delegate built it; no copy is made in this method.
     */
    override fun createMenuItemListEnum(isCircle: Boolean): ArrayList<MenuItem> {
        return mDelegatePresenter.createMenuItemListEnum(isCircle)
    }

    override fun clickTopic(topicName: String) {
        mDelegatePresenter.clickTopic(topicName)
    }

    /**
     * A null pid is handed on unchanged, so the delegate handles that case.
     */
    override fun clickTranslate(pid: String?) {
        mDelegatePresenter.clickTranslate(pid)
    }

    override fun resetCard(targetPage: Int) {
        mDelegatePresenter.resetCard(targetPage)
    }

    /**
     * The list object passes straight back from the delegate.
     */
    override fun createCardMenuItemList(): List<ICardMenuItem> {
        return mDelegatePresenter.createCardMenuItemList()
    }

    override fun clickShowMoreOperation() {
        mDelegatePresenter.clickShowMoreOperation()
    }

    override fun clickPraise(pid: String, isHost: Boolean, floor: String?) {
        mDelegatePresenter.clickPraise(pid, isHost, floor)
    }

    /**
     * The nullable isHideFun is forwarded as given, null included, and the delegate's Boolean is
     * returned.
     */
    override fun doLoadDataPullUp(isHideFun: Boolean?): Boolean {
        return mDelegatePresenter.doLoadDataPullUp(isHideFun)
    }

    override fun clickMenuQuote(maskId: String, maskName: String, time: String, content: String, floor: String) {
        mDelegatePresenter.clickMenuQuote(maskId, maskName, time, content, floor)
    }

    override fun showHideComment() {
        mDelegatePresenter.showHideComment()
    }

    /**
     * This is the no-argument overload, and it reaches the delegate's no-argument version rather
     * than the offset version below.
     */
    override fun postChangeFontSize() {
        mDelegatePresenter.postChangeFontSize()
    }

    /**
     * The sort type is passed on unvalidated.
     */
    override fun clickSort(sortType: String) {
        mDelegatePresenter.clickSort(sortType)
    }

    override fun clickMenuAddWater(pid: String, isSpam: Int) {
        mDelegatePresenter.clickMenuAddWater(pid, isSpam)
    }

    override fun clickInitVideo(infoId: String, markId: String) {
        mDelegatePresenter.clickInitVideo(infoId, markId)
    }

    /**
     * The reply text and target nick go to the delegate in the same order; the matching success
     * callback further down is routed there as well.
     */
    override fun commitReply2Server(requestCode: Int, commentTxt: String, targetNick: Nick) {
        mDelegatePresenter.commitReply2Server(requestCode, commentTxt, targetNick)
    }

    override fun clickHostCollect(maskId: String) {
        mDelegatePresenter.clickHostCollect(maskId)
    }

    override fun clickMenuReport(maskId: String, floor: String?, pid: String?) {
        mDelegatePresenter.clickMenuReport(maskId, floor, pid)
    }

    /**
     * The initialisation result is entirely the delegate's Boolean.
     */
    override fun doInitData(): Boolean {
        return mDelegatePresenter.doInitData()
    }

    /**
     * This offset overload is routed to the delegate's offset version; a zero or negative offset
     * is not filtered here.
     */
    override fun postChangeFontSize(offset: Int) {
        mDelegatePresenter.postChangeFontSize(offset)
    }

    override fun postChangeDayOrNight(isDay: Boolean) {
        mDelegatePresenter.postChangeDayOrNight(isDay)
    }

    override fun longPressImage(url: String) {
        mDelegatePresenter.longPressImage(url)
    }

    /**
     * floor and subFloor may both be null and are forwarded in place.
     */
    override fun clickMaskName(maskId: String, maskName: String, floor: String?, subFloor: String?) {
        mDelegatePresenter.clickMaskName(maskId, maskName, floor, subFloor)
    }

    override fun clickMenuStickyPost(pid: String, isTop: Int) {
        mDelegatePresenter.clickMenuStickyPost(pid, isTop)
    }

    /**
     * All three string parameters may be null and are forwarded as given.
     */
    override fun clickMenuViewAuthorOnly(pid: String?, floor: String?, maskIdArr: String?) {
        mDelegatePresenter.clickMenuViewAuthorOnly(pid, floor, maskIdArr)
    }

    /**
     * The four strings share one type, so swapping two of them at a call site would compile but
     * send the wrong values.
     */
    override fun deleteDoubleDeck(pid: String, cid: String, reason: String, deleteMessage: String) {
        mDelegatePresenter.deleteDoubleDeck(pid, cid, reason, deleteMessage)
    }

    override fun clickReplyFloor() {
        mDelegatePresenter.clickReplyFloor()
    }

    override fun weakHint(prompt: String) {
        mDelegatePresenter.weakHint(prompt)
    }

    override fun setGestureZoomEnable(isShow: Boolean) {
        mDelegatePresenter.setGestureZoomEnable(isShow)
    }

    /**
     * The same Intent instance is handed on, not a copy.
     */
    override fun postNotifyCardParams(intent: Intent) {
        mDelegatePresenter.postNotifyCardParams(intent)
    }

    override fun postSuccessInitData2BindContentData() {
        mDelegatePresenter.postSuccessInitData2BindContentData()
    }

    /**
     * pid and cid may be null while original and translation may not; argument order is kept.
     */
    override fun clickBetterTranslate(pid: String?, cid: String?, original: String, translation: String) {
        mDelegatePresenter.clickBetterTranslate(pid, cid, original, translation)
    }

    /**
     * Pull-down loading reports the delegate's Boolean unchanged.
     */
    override fun doLoadDataPullDown(): Boolean {
        return mDelegatePresenter.doLoadDataPullDown()
    }

    /**
     * The response JSONObject is passed by reference together with the reply details from the
     * earlier commit call.
     */
    override fun successCommitReply2Server(response: JSONObject, pid: String, cid: String?, commentTxt: String, targetNick: Nick) {
        mDelegatePresenter.successCommitReply2Server(response, pid, cid, commentTxt, targetNick)
    }

    /**
     * Teardown is sent only to the delegate; this body makes no super call.
     */
    override fun onDestroy() {
        mDelegatePresenter.onDestroy()
    }

    /**
     * This check is answered entirely by the delegate.
     */
    override fun isLastPageAndNormalComment(): Boolean {
        return mDelegatePresenter.isLastPageAndNormalComment()
    }

    override fun doReSetHotComment(pid: String, setHot: Boolean) {
        mDelegatePresenter.doReSetHotComment(pid, setHot)
    }

    override fun doReDeleteAttachImage(attachId: String, tid: String, pid: String) {
        mDelegatePresenter.doReDeleteAttachImage(attachId, tid, pid)
    }

    /**
     * pid and gid keep their order when forwarded.
     */
    override fun clickExpandAllComments(pid: String, gid: String) {
        mDelegatePresenter.clickExpandAllComments(pid, gid)
    }

    override fun clickContentVideo(videoId: String, floor: String?) {
        mDelegatePresenter.clickContentVideo(videoId, floor)
    }

    /**
     * attachName is nullable, while attachId and downUrl are not.
     */
    override fun clickDownAttach(attachName: String?, attachId: String, downUrl: String) {
        mDelegatePresenter.clickDownAttach(attachName, attachId, downUrl)
    }

    override fun clickImageAttach(attachId: String, floor: String?) {
        mDelegatePresenter.clickImageAttach(attachId, floor)
    }

    override fun clickDeleteFloor(cid: String) {
        mDelegatePresenter.clickDeleteFloor(cid)
    }

    override fun handleAfterReplyHostSuccess(pid: String, maskId: String, maskName: String) {
        mDelegatePresenter.handleAfterReplyHostSuccess(pid, maskId, maskName)
    }

    override fun successRefreshViewTodoSome() {
        mDelegatePresenter.successRefreshViewTodoSome()
    }

    /**
     * The hasReason flag goes through unchanged.
     */
    override fun adminDeleteCard(hasReason: Boolean) {
        mDelegatePresenter.adminDeleteCard(hasReason)
    }

    /**
     * The pass flag is forwarded with its pid and attachId, and no result is returned to the
     * caller.
     */
    override fun clickReviewContentImage(pid: String, attachId: String, pass: Boolean) {
        mDelegatePresenter.clickReviewContentImage(pid, attachId, pass)
    }

    override fun clickReviewAllAttachImage(pid: String, pass: Boolean) {
        mDelegatePresenter.clickReviewAllAttachImage(pid, pass)
    }

    override fun doHidTableView() {
        mDelegatePresenter.doHidTableView()
    }

    /**
     * Four of the six parameters are nullable, and each one is passed in its original position.
     */
    override fun clickReply(pid: String?, cid: String?, maskName: String, maskId: String, bottom: String?, floor: String?) {
        mDelegatePresenter.clickReply(pid, cid, maskName, maskId, bottom, floor)
    }

    override fun clickSetCommentLabel(pid: String, cid: String?) {
        mDelegatePresenter.clickSetCommentLabel(pid, cid)
    }

    override fun clickHeadImg(maskId: String, maskName: String, faceurl: String, floor: String?, subFloor: String?) {
        mDelegatePresenter.clickHeadImg(maskId, maskName, faceurl, floor, subFloor)
    }

    /**
     * Ten String parameters are forwarded in their declared order; because they share a type, the
     * compiler cannot catch a misordered call.
     */
    override fun clickMp3Attach(attachId: String, downUrl: String, playUrl: String, name: String, extension: String, size: String, duration: String, floor: String, coverUrlDay: String, coverUrlNight: String) {
        mDelegatePresenter.clickMp3Attach(attachId, downUrl, playUrl, name, extension, size, duration, floor, coverUrlDay, coverUrlNight)
    }

    override fun clickDeleteAttachImage(attachId: String, pid: String) {
        mDelegatePresenter.clickDeleteAttachImage(attachId, pid)
    }

    override fun clickDeleteSubFloor(pid: String, cid: String) {
        mDelegatePresenter.clickDeleteSubFloor(pid, cid)
    }

    override fun adminEndPost() {
        mDelegatePresenter.adminEndPost()
    }

    /**
     * The Runnable is handed over without being run, so whether and when it executes depends on
     * the delegate.
     */
    override fun adminSetCardJurisdiction(type: String, act: String, runnable: Runnable) {
        mDelegatePresenter.adminSetCardJurisdiction(type, act, runnable)
    }

    /**
     * isAdd is a String, not a Boolean, and is forwarded verbatim.
     */
    override fun clickAddPublicAccount(maskId: String, maskName: String, isAdd: String) {
        mDelegatePresenter.clickAddPublicAccount(maskId, maskName, isAdd)
    }

    override fun clickPopMenuDelete(pid: String) {
        mDelegatePresenter.clickPopMenuDelete(pid)
    }

    override fun clickReplyHost() {
        mDelegatePresenter.clickReplyHost()
    }

    /**
     * This call is separate from clickReviewContentImage above, and each one is routed to its own
     * delegate method.
     */
    override fun clickReviewAttachImage(pid: String, attachId: String, pass: Boolean) {
        mDelegatePresenter.clickReviewAttachImage(pid, attachId, pass)
    }

    override fun postDoTestOp() {
        mDelegatePresenter.postDoTestOp()
    }

    /**
     * isTop is forwarded, and no rolling state is kept here.
     */
    override fun postStartRolling(isTop: Boolean) {
        mDelegatePresenter.postStartRolling(isTop)
    }

    /**
     * The title and data bean pass through, and this presenter binds no view data itself.
     */
    override fun postSuccessInitData2BindViewData(title: String, cardDetailDataBean: CardDetailDataBean) {
        mDelegatePresenter.postSuccessInitData2BindViewData(title, cardDetailDataBean)
    }

}
