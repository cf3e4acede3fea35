/*
 * Builds the presenter for an answer floor by extending AnswerCardPresenter while also meeting the
 * floor presenter contract, without doing any floor work itself. The constructor hands the
 * context, requester, view and the nested mCardParams7DataBean to the superclass. It then keeps
 * the requester and view again as public properties and stores the floor presenter it was given.
 * Every override below forwards to that stored presenter with its arguments unchanged and passes
 * any return value back as is. Apart from these references the class keeps no state of its own.
 */
package com.huawei.it.xinsheng.app.more.card.detail.answerfloor

import android.content.Context
import android.content.Intent

import com.huawei.it.xinsheng.app.more.card.data.CardDetailDataBean
import com.huawei.it.xinsheng.app.more.card.data.CardFloorParams7DataBean
import com.huawei.it.xinsheng.app.more.card.detail.answer.AnswerCardPresenter
import com.huawei.it.xinsheng.app.more.card.detail.floor.IFloorContract
import com.huawei.it.xinsheng.app.more.card.widget.MenuItem
import com.huawei.it.xinsheng.lib.publics.publics.manager.db.bean.Nick
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.interfaces.ICardMenuItem

import org.json.JSONObject

/**
 * Only the mCardParams7DataBean inside the floor params bean reaches the superclass; the outer
 * CardFloorParams7DataBean is not kept by this class. The constructor parameters are plain
 * parameters, not properties, so each one needed later is copied into a val below.
 */
class AnswerFloorPresenter constructor(
    mContext: Context,
    mAnswerFloorRequester: IAnswerFloorContract.IAnswerFloorRequester,
    mAnswerFloorCardView: IAnswerFloorContract.IAnswerFloorView,
    mCardFloorParams7DataBean: CardFloorParams7DataBean,
    mDelegatePresenter: IFloorContract.IFloorPresenter
) : AnswerCardPresenter(
    mContext,
    mAnswerFloorRequester,
    mAnswerFloorCardView,
    mCardFloorParams7DataBean.mCardParams7DataBean
), IAnswerFloorContract.IAnswerFloorPresenter, IFloorContract.IFloorPresenter {
    /**
     * The same requester and view objects also go to the superclass constructor; these vals expose
     * them publicly under their floor-specific interface types.
     */
    val mAnswerFloorRequester = mAnswerFloorRequester
    val mAnswerFloorCardView = mAnswerFloorCardView

    // All floor presenter calls are forwarded to this presenter.
    private val delegate = mDelegatePresenter
    /**
     * Kotlin assigns delegate only after the AnswerCardPresenter constructor has returned, so
     * these forwarding overrides cannot be relied on during superclass construction. From then on,
     * each one calls the delegate method of the same name.
     */
    override fun postInsertHistoryData(savePosition: Boolean) {
        delegate.postInsertHistoryData(savePosition)
    }

    override fun postModuleSkipByUrl(url: String) {
        delegate.postModuleSkipByUrl(url)
    }

    override fun postStartRolling(isTop: Boolean) {
        delegate.postStartRolling(isTop)
    }

    override fun postChangeDayOrNight(isDay: Boolean) {
        delegate.postChangeDayOrNight(isDay)
    }

    /**
     * The two font size overloads map one to one onto the delegate's overloads; the no-argument
     * form is not turned into a call with some default offset here.
     */
    override fun postChangeFontSize() {
        delegate.postChangeFontSize()
    }

    override fun postChangeFontSize(offset: Int) {
        delegate.postChangeFontSize(offset)
    }

    override fun patrolModel(isPatrolModel: Boolean) {
        delegate.patrolModel(isPatrolModel)
    }

    override fun longPressImage(url: String) {
        delegate.longPressImage(url)
    }

    /**
     * The prompt text is not shown by this class; displaying it is left to the delegate.
     */
    override fun weakHint(prompt: String) {
        delegate.weakHint(prompt)
    }

    override fun setGestureZoomEnable(isShow: Boolean) {
        delegate.setGestureZoomEnable(isShow)
    }

    override fun postDoTestOp() {
        delegate.postDoTestOp()
    }

    /**
     * The title and card detail bean go to the delegate for binding; this class binds no view data
     * itself.
     */
    override fun postSuccessInitData2BindViewData(
        title: String,
        cardDetailDataBean: CardDetailDataBean
    ) {
        delegate.postSuccessInitData2BindViewData(title, cardDetailDataBean)
    }

    override fun postSuccessInitData2BindContentData() {
        delegate.postSuccessInitData2BindContentData()
    }

    /**
     * The Boolean comes straight from the delegate, so whether a refresh click counts as handled
     * is decided there.
     */
    override fun clickRefresh(): Boolean {
        return delegate.clickRefresh()
    }

    override fun postNotifyCardParams(intent: Intent) {
        delegate.postNotifyCardParams(intent)
    }

    override fun clickHostShare() {
        delegate.clickHostShare()
    }

    override fun clickHostInvite() {
        delegate.clickHostInvite()
    }

    override fun clickTopic(topicName: String) {
        delegate.clickTopic(topicName)
    }

    override fun clickRecommend(url: String, title: String) {
        delegate.clickRecommend(url, title)
    }

    override fun clickReplyFloor() {
        delegate.clickReplyFloor()
    }

    override fun clickReplyHost() {
        delegate.clickReplyHost()
    }

    override fun clickShowMoreOperation() {
        delegate.clickShowMoreOperation()
    }

    /**
     * A null pid is passed on unchanged; nullable arguments throughout this class get no checks or
     * defaults before forwarding.
     */
    override fun clickTranslate(pid: String?) {
        delegate.clickTranslate(pid)
    }

    override fun clickMaskName(maskId: String, maskName: String, floor: String?, subFloor: String?) {
        delegate.clickMaskName(maskId, maskName, floor, subFloor)
    }

    override fun clickHeadImg(
        maskId: String,
        maskName: String,
        faceurl: String,
        floor: String?,
        subFloor: String?
    ) {
        delegate.clickHeadImg(maskId, maskName, faceurl, floor, subFloor)
    }

    /**
     * This class returns the delegate's list object directly, without wrapping or copying it.
     */
    override fun createMenuItemListEnum(isCircle: Boolean): ArrayList<MenuItem> {
        return delegate.createMenuItemListEnum(isCircle)
    }

    override fun clickPopMenuDelete(pid: String) {
        delegate.clickPopMenuDelete(pid)
    }

    /**
     * Success handling after a reply is committed runs entirely in the delegate, and the server
     * response JSONObject is passed through unparsed.
     */
    override fun successCommitReply2Server(
        response: JSONObject,
        pid: String,
        cid: String?,
        commentTxt: String,
        targetNick: Nick
    ) {
        delegate.successCommitReply2Server(response, pid, cid, commentTxt, targetNick)
    }

    override fun commitReply2Server(
        requestCode: Int,
        commentTxt: String,
        targetNick: Nick
    ) {
        delegate.commitReply2Server(requestCode, commentTxt, targetNick)
    }

    override fun handleAfterReplyHostSuccess(pid: String, maskId: String, maskName: String) {
        delegate.handleAfterReplyHostSuccess(pid, maskId, maskName)
    }

    override fun successRefreshViewTodoSome() {
        delegate.successRefreshViewTodoSome()
    }

    /**
     * Both ids, the reason and the message are forwarded together, so any rule about empty reasons
     * lives in the delegate, not here.
     */
    override fun deleteDoubleDeck(pid: String, cid: String, reason: String, deleteMessage: String) {
        delegate.deleteDoubleDeck(pid, cid, reason, deleteMessage)
    }

    override fun doReDeleteAttachImage(attachId: String, tid: String, pid: String) {
        delegate.doReDeleteAttachImage(attachId, tid, pid)
    }

    override fun adminSet24HourRanking(type: String) {
        delegate.adminSet24HourRanking(type)
    }

    override fun adminSetHotComments(noHot: String) {
        delegate.adminSetHotComments(noHot)
    }

    override fun doReSetHotComment(pid: String, setHot: Boolean) {
        delegate.doReSetHotComment(pid, setHot)
    }

    /**
     * Paging and spam counts are read from the delegate on each call and are not cached here, so
     * repeated calls can return different values.
     */
    override fun getDataStartPTempN(): Int {
        return delegate.getDataStartPTempN()
    }

    override fun getSpamNum(): Int {
        return delegate.getSpamNum()
    }

    override fun clickExpandAllComments(pid: String, gid: String) {
        delegate.clickExpandAllComments(pid, gid)
    }

    override fun clickPraise(pid: String, isHost: Boolean, floor: String?) {
        delegate.clickPraise(pid, isHost, floor)
    }

    override fun clickReply(
        pid: String?,
        cid: String?,
        maskName: String,
        maskId: String,
        bottom: String?,
        floor: String?
    ) {
        delegate.clickReply(pid, cid, maskName, maskId, bottom, floor)
    }

    override fun clickReviewAttachImage(pid: String, attachId: String, pass: Boolean) {
        delegate.clickReviewAttachImage(pid, attachId, pass)
    }

    override fun clickReviewContentImage(pid: String, attachId: String, pass: Boolean) {
        delegate.clickReviewContentImage(pid, attachId, pass)
    }

    override fun clickReviewAllAttachImage(pid: String, pass: Boolean) {
        delegate.clickReviewAllAttachImage(pid, pass)
    }

    override fun clickDeleteAttachImage(attachId: String, pid: String) {
        delegate.clickDeleteAttachImage(attachId, pid)
    }

    override fun clickImageAttach(attachId: String, floor: String?) {
        delegate.clickImageAttach(attachId, floor)
    }

    override fun clickDownAttach(attachName: String?, attachId: String, downUrl: String) {
        delegate.clickDownAttach(attachName, attachId, downUrl)
    }

    override fun clickDeleteFloor(cid: String) {
        delegate.clickDeleteFloor(cid)
    }

    override fun clickDeleteSubFloor(pid: String, cid: String) {
        delegate.clickDeleteSubFloor(pid, cid)
    }

    override fun clickSort(sortType: String) {
        delegate.clickSort(sortType)
    }

    override fun clickHostCollect(maskId: String) {
        delegate.clickHostCollect(maskId)
    }

    /**
     * isTop and isSpam are Int flags passed without interpretation; this class does not map them
     * to Booleans.
     */
    override fun clickMenuStickyPost(pid: String, isTop: Int) {
        delegate.clickMenuStickyPost(pid, isTop)
    }

    override fun clickMenuAddWater(pid: String, isSpam: Int) {
        delegate.clickMenuAddWater(pid, isSpam)
    }

    override fun clickMenuViewAuthorOnly(pid: String?, floor: String?, maskIdArr: String?) {
        delegate.clickMenuViewAuthorOnly(pid, floor, maskIdArr)
    }

    override fun clickMenuQuote(maskId: String, maskName: String, time: String, content: String, floor: String) {
        delegate.clickMenuQuote(maskId, maskName, time, content, floor)
    }

    override fun clickMenuReport(maskId: String, floor: String?, pid: String?) {
        delegate.clickMenuReport(maskId, floor, pid)
    }

    override fun clickMenuSetHotComment(pid: String, setHot: Boolean) {
        delegate.clickMenuSetHotComment(pid, setHot)
    }

    override fun clickInitVideo(
        infoId: String,
        markId: String
    ) {
        delegate.clickInitVideo(infoId, markId)
    }

    override fun adminDeleteCard(hasReason: Boolean) {
        delegate.adminDeleteCard(hasReason)
    }

    override fun resetCard(targetPage: Int) {
        delegate.resetCard(targetPage)
    }

    override fun deleteCard(reason: String, deleteMessage: String) {
        delegate.deleteCard(reason, deleteMessage)
    }

    override fun deleteStore(pid: String, reason: String, deleteMessage: String) {
        delegate.deleteStore(pid, reason, deleteMessage)
    }

    /**
     * The runnable is handed to the delegate; this method never runs it itself, so when or whether
     * it runs depends on the delegate.
     */
    override fun adminSetCardJurisdiction(type: String, act: String, runnable: Runnable) {
        delegate.adminSetCardJurisdiction(type, act, runnable)
    }

    /**
     * Teardown goes only to the delegate, and this override makes no super call.
     */
    override fun onDestroy() {
        delegate.onDestroy()
    }

    override fun setVideoFullscreen(fullscreen: Boolean) {
        delegate.setVideoFullscreen(fullscreen)
    }

    /**
     * Load results are the delegate's Booleans, returned unchanged to the caller.
     */
    override fun doInitData(): Boolean {
        return delegate.doInitData()
    }

    override fun doLoadDataPullDown(): Boolean {
        return delegate.doLoadDataPullDown()
    }

    /**
     * isHideFun may be null and is forwarded as null rather than being defaulted to false.
     */
    override fun doLoadDataPullUp(isHideFun: Boolean?): Boolean {
        return delegate.doLoadDataPullUp(isHideFun)
    }

    override fun showHideComment() {
        delegate.showHideComment()
    }

    override fun doHidTableView() {
        delegate.doHidTableView()
    }

    override fun havedLoadWaterData(): Boolean {
        return delegate.havedLoadWaterData()
    }

    /**
     * The card menu items come from the delegate, so this presenter adds none of its own.
     */
    override fun createCardMenuItemList(): List<ICardMenuItem> {
        return delegate.createCardMenuItemList()
    }

    /**
     * The seven attachment arguments are mostly Strings, so their order here must match the
     * delegate's parameter order. Swapping two of them would still compile but pass the wrong
     * values.
     */
    override fun clickOtherAttach(
        attachId: String,
        downUrl: String,
        name: String,
        extension: String,
        size: String,
        floor: String?,
        status: String
    ) {
        delegate.clickOtherAttach(attachId, downUrl, name, extension, size, floor, status)
    }

    override fun isLastPageAndNormalComment(): Boolean {
        return delegate.isLastPageAndNormalComment()
    }

    override fun clickSetCommentLabel(pid: String, cid: String?) {
        delegate.clickSetCommentLabel(pid, cid)
    }

    /**
     * The ten audio attachment fields are forwarded in the order they are received. Because nine
     * are non-null Strings, reordering them here would silently swap values such as the day and
     * night cover URLs.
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
    ) {
        delegate.clickMp3Attach(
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
    }

    override fun clickContentVideo(
        videoId: String,
        floor: String?
    ) {
        delegate.clickContentVideo(videoId, floor)
    }

    /**
     * isAdd is a String flag passed through without parsing.
     */
    override fun clickAddPublicAccount(maskId: String, maskName: String, isAdd: String) {
        delegate.clickAddPublicAccount(maskId, maskName, isAdd)
    }

    override fun adminEndPost() {
        delegate.adminEndPost()
    }

    /**
     * Both ids may be null, while the original and translation texts are forwarded untouched for
     * the delegate to use.
     */
    override fun clickBetterTranslate(pid: String?, cid: String?, original: String, translation: String) {
        delegate.clickBetterTranslate(pid, cid, original, translation)
    }

}
