/*
 * Drives the detail screen of an activity-type card. It combines a GeneralCardPresenter base,
 * built from the same context, requester, view and card parameters given to this class, with a
 * separate delegate presenter that holds the card behaviour. The class implements both the
 * activity card contract and the delegate contract, so a caller holding either interface reaches
 * the same object. Only the registration jump is handled here: it reads tid from the card
 * parameters and hands it to the view. Every other method passes its arguments straight to the
 * delegate and returns the delegate's result unchanged, and none of the overrides call super.
 */
package com.huawei.it.xinsheng.app.more.card.detail.activity

import android.content.Context
import android.content.Intent

import com.huawei.it.xinsheng.app.more.card.data.CardDetailDataBean
import com.huawei.it.xinsheng.app.more.card.data.CardParams7DataBean
import com.huawei.it.xinsheng.app.more.card.detail.GeneralCardPresenter
import com.huawei.it.xinsheng.app.more.card.detail.activitydelegate.IActivityDelegateContract
import com.huawei.it.xinsheng.app.more.card.widget.MenuItem
import com.huawei.it.xinsheng.lib.publics.publics.manager.db.bean.Nick
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.interfaces.ICardMenuItem

import org.json.JSONObject

/**
 * 活动卡片详情 Presenter，除报名跳转外的操作都转交给 mDelegatePresenter
 */
class ActivityCardPresenter(
        val mContext: Context,
        val mRequester: IActivityCardContract.IActivityCardRequester,
        val mCardView: IActivityCardContract.IActivityCardView,
        val mCardParams7DataBean: CardParams7DataBean,
        private val mDelegatePresenter: IActivityDelegateContract.IActivityDelegatePresenter) :
        GeneralCardPresenter<IActivityCardContract.IActivityCardPresenter>(
                mContext, mRequester, mCardView, mCardParams7DataBean
        ),
        IActivityCardContract.IActivityCardPresenter,
        IActivityDelegateContract.IActivityDelegatePresenter {

    /**
     * Reads tid from mCardParams7DataBean on every call instead of caching it, so the view gets
     * whatever value the bean holds at click time; the navigation itself is left to mCardView.
     */
    override fun skipActivityRegistrationActivity() {
        mCardView.skipActivityRegistrationActivity(mCardParams7DataBean.tid)
    }


    /**
     * The admin actions from here through adminSetHotComments add no logic of their own. For
     * example, adminDeleteCard(true) reaches the delegate as adminDeleteCard(true), and the
     * delegate alone decides what hasReason changes.
     */
    override fun adminDeleteCard(hasReason: Boolean) {
        mDelegatePresenter.adminDeleteCard(hasReason)
    }

    override fun adminEndPost() {
        mDelegatePresenter.adminEndPost()
    }

    override fun adminSet24HourRanking(type: String) {
        mDelegatePresenter.adminSet24HourRanking(type)
    }

    /**
     * The runnable is passed on untouched and is never run by this presenter, so whether and when
     * it runs depends only on the delegate.
     */
    override fun adminSetCardJurisdiction(type: String, act: String, runnable: Runnable) {
        mDelegatePresenter.adminSetCardJurisdiction(type, act, runnable)
    }

    override fun adminSetHotComments(noHot: String) {
        mDelegatePresenter.adminSetHotComments(noHot)
    }

    override fun clickAddPublicAccount(maskId: String, maskName: String, isAdd: String) {
        mDelegatePresenter.clickAddPublicAccount(maskId, maskName, isAdd)
    }

    /**
     * Nullable pid and cid are not given defaults here, so a null from the view arrives as null at
     * the delegate.
     */
    override fun clickBetterTranslate(pid: String?, cid: String?, original: String, translation: String) {
        mDelegatePresenter.clickBetterTranslate(pid, cid, original, translation)
    }

    override fun clickContentVideo(videoId: String, floor: String?) {
        mDelegatePresenter.clickContentVideo(videoId, floor)
    }

    override fun clickDeleteAttachImage(attachId: String, pid: String) {
        mDelegatePresenter.clickDeleteAttachImage(attachId, pid)
    }

    override fun clickDeleteSubFloor(pid: String, cid: String) {
        mDelegatePresenter.clickDeleteSubFloor(pid, cid)
    }

    /**
     * attachName may be null while attachId and downUrl may not; the nullability matches the
     * delegate signature, so no checks are needed in this layer.
     */
    override fun clickDownAttach(attachName: String?, attachId: String, downUrl: String) {
        mDelegatePresenter.clickDownAttach(attachName, attachId, downUrl)
    }

    override fun clickExpandAllComments(pid: String, gid: String) {
        mDelegatePresenter.clickExpandAllComments(pid, gid)
    }

    /**
     * floor and subFloor stay nullable; if this class supplied a value for a missing floor, the
     * delegate would lose the distinction between host and reply clicks that null carries.
     */
    override fun clickHeadImg(maskId: String, maskName: String, faceurl: String, floor: String?, subFloor: String?) {
        mDelegatePresenter.clickHeadImg(maskId, maskName, faceurl, floor, subFloor)
    }

    override fun clickHostCollect(maskId: String) {
        mDelegatePresenter.clickHostCollect(maskId)
    }

    override fun clickHostInvite() {
        mDelegatePresenter.clickHostInvite()
    }

    override fun clickHostShare() {
        mDelegatePresenter.clickHostShare()
    }

    override fun clickImageAttach(attachId: String, floor: String?) {
        mDelegatePresenter.clickImageAttach(attachId, floor)
    }

    override fun clickInitVideo(infoId: String, markId: String) {
        mDelegatePresenter.clickInitVideo(infoId, markId)
    }

    override fun clickMaskName(maskId: String, maskName: String, floor: String?, subFloor: String?) {
        mDelegatePresenter.clickMaskName(maskId, maskName, floor, subFloor)
    }

    override fun clickMenuAddWater(pid: String, isSpam: Int) {
        mDelegatePresenter.clickMenuAddWater(pid, isSpam)
    }

    override fun clickMenuQuote(maskId: String, maskName: String, time: String, content: String, floor: String) {
        mDelegatePresenter.clickMenuQuote(maskId, maskName, time, content, floor)
    }

    override fun clickMenuReport(maskId: String, floor: String?, pid: String?) {
        mDelegatePresenter.clickMenuReport(maskId, floor, pid)
    }

    override fun clickMenuSetHotComment(pid: String, setHot: Boolean) {
        mDelegatePresenter.clickMenuSetHotComment(pid, setHot)
    }

    override fun clickMenuStickyPost(pid: String, isTop: Int) {
        mDelegatePresenter.clickMenuStickyPost(pid, isTop)
    }

    override fun clickMenuViewAuthorOnly(pid: String?, floor: String?, maskIdArr: String?) {
        mDelegatePresenter.clickMenuViewAuthorOnly(pid, floor, maskIdArr)
    }

    /**
     * All ten arguments are Strings and are forwarded in declaration order. Reordering them here
     * would still compile but would silently swap values such as coverUrlDay and coverUrlNight, so
     * keep this call aligned with the delegate's parameter list.
     */
    override fun clickMp3Attach(attachId: String, downUrl: String, playUrl: String, name: String, extension: String,
                                size: String, duration: String, floor: String, coverUrlDay: String, coverUrlNight: String) {
        mDelegatePresenter.clickMp3Attach(attachId, downUrl, playUrl, name, extension, size, duration, floor,
                coverUrlDay, coverUrlNight)
    }

    /**
     * Same positional rule as the mp3 case: name, extension and size are adjacent Strings, and
     * only floor is nullable.
     */
    override fun clickOtherAttach(attachId: String, downUrl: String, name: String, extension: String, size: String,
                                  floor: String?, status: String) {
        mDelegatePresenter.clickOtherAttach(attachId, downUrl, name, extension, size, floor, status)
    }

    override fun clickPopMenuDelete(pid: String) {
        mDelegatePresenter.clickPopMenuDelete(pid)
    }

    override fun clickPraise(pid: String, isHost: Boolean, floor: String?) {
        mDelegatePresenter.clickPraise(pid, isHost, floor)
    }

    override fun clickRecommend(url: String, title: String) {
        mDelegatePresenter.clickRecommend(url, title)
    }

    /**
     * Returns the delegate's Boolean as it is; the meaning of true or false is defined by the
     * delegate, not by this presenter.
     */
    override fun clickRefresh(): Boolean {
        return mDelegatePresenter.clickRefresh()
    }

    override fun clickRegistrationOp() {
        mDelegatePresenter.clickRegistrationOp()
    }

    /**
     * maskName comes before maskId in this signature, which is the reverse of clickHeadImg and
     * clickMaskName, so a swapped argument here would not be caught by the compiler.
     */
    override fun clickReply(pid: String?, cid: String?, maskName: String, maskId: String, bottom: String?, floor: String?) {
        mDelegatePresenter.clickReply(pid, cid, maskName, maskId, bottom, floor)
    }

    override fun clickReplyHost() {
        mDelegatePresenter.clickReplyHost()
    }

    override fun clickReviewAllAttachImage(pid: String, pass: Boolean) {
        mDelegatePresenter.clickReviewAllAttachImage(pid, pass)
    }

    override fun clickReviewAttachImage(pid: String, attachId: String, pass: Boolean) {
        mDelegatePresenter.clickReviewAttachImage(pid, attachId, pass)
    }

    override fun clickReviewContentImage(pid: String, attachId: String, pass: Boolean) {
        mDelegatePresenter.clickReviewContentImage(pid, attachId, pass)
    }

    override fun clickSetCommentLabel(pid: String, cid: String?) {
        mDelegatePresenter.clickSetCommentLabel(pid, cid)
    }

    override fun clickShowMoreOperation() {
        mDelegatePresenter.clickShowMoreOperation()
    }

    override fun clickSort(sortType: String) {
        mDelegatePresenter.clickSort(sortType)
    }

    override fun clickTopic(topicName: String) {
        mDelegatePresenter.clickTopic(topicName)
    }

    override fun clickTranslate(pid: String?) {
        mDelegatePresenter.clickTranslate(pid)
    }

    /**
     * targetNick and requestCode go to the delegate, which also receives the matching
     * successCommitReply2Server callback further down, so both halves of the reply flow run in one
     * object.
     */
    override fun commitReply2Server(requestCode: Int, commentTxt: String, targetNick: Nick) {
        mDelegatePresenter.commitReply2Server(requestCode, commentTxt, targetNick)
    }

    /**
     * The menu list is built entirely by the delegate; this class adds no activity-specific items
     * to it.
     */
    override fun createCardMenuItemList(): List<ICardMenuItem> {
        return mDelegatePresenter.createCardMenuItemList()
    }

    override fun createMenuItemListEnum(isCircle: Boolean): ArrayList<MenuItem> {
        return mDelegatePresenter.createMenuItemListEnum(isCircle)
    }

    override fun deleteCard(reason: String, deleteMessage: String) {
        mDelegatePresenter.deleteCard(reason, deleteMessage)
    }

    override fun deleteDoubleDeck(pid: String, cid: String, reason: String, deleteMessage: String) {
        mDelegatePresenter.deleteDoubleDeck(pid, cid, reason, deleteMessage)
    }

    override fun deleteStore(pid: String, reason: String, deleteMessage: String) {
        mDelegatePresenter.deleteStore(pid, reason, deleteMessage)
    }

    override fun doHidTableView() {
        mDelegatePresenter.doHidTableView()
    }

    /**
     * The three load entry points return the delegate's Boolean unchanged. The pull-up variant
     * forwards isHideFun even when it is null.
     */
    override fun doInitData(): Boolean {
        return mDelegatePresenter.doInitData()
    }

    override fun doLoadDataPullDown(): Boolean {
        return mDelegatePresenter.doLoadDataPullDown()
    }

    override fun doLoadDataPullUp(isHideFun: Boolean?): Boolean {
        return mDelegatePresenter.doLoadDataPullUp(isHideFun)
    }

    override fun doReDeleteAttachImage(attachId: String, tid: String, pid: String) {
        mDelegatePresenter.doReDeleteAttachImage(attachId, tid, pid)
    }

    override fun doReSetHotComment(pid: String, setHot: Boolean) {
        mDelegatePresenter.doReSetHotComment(pid, setHot)
    }

    /**
     * The paging and spam counters come from the delegate, because this presenter keeps no paging
     * or spam state of its own.
     */
    override fun getDataStartPTempN(): Int {
        return mDelegatePresenter.getDataStartPTempN()
    }

    override fun getSpamNum(): Int {
        return mDelegatePresenter.getSpamNum()
    }

    override fun handleAfterReplyHostSuccess(pid: String, maskId: String, maskName: String) {
        mDelegatePresenter.handleAfterReplyHostSuccess(pid, maskId, maskName)
    }

    override fun havedLoadWaterData(): Boolean {
        return mDelegatePresenter.havedLoadWaterData()
    }

    override fun isLastPageAndNormalComment(): Boolean {
        return mDelegatePresenter.isLastPageAndNormalComment()
    }

    override fun longPressImage(url: String) {
        mDelegatePresenter.longPressImage(url)
    }

    /**
     * Teardown reaches only the delegate. Since there is no super call, any cleanup in
     * GeneralCardPresenter is not triggered through this override.
     */
    override fun onDestroy() {
        mDelegatePresenter.onDestroy()
    }

    override fun patrolModel(isPatrolModel: Boolean) {
        mDelegatePresenter.patrolModel(isPatrolModel)
    }

    override fun postChangeDayOrNight(isDay: Boolean) {
        mDelegatePresenter.postChangeDayOrNight(isDay)
    }

    /**
     * The two overloads map one-to-one onto the delegate's overloads; the variant without an
     * offset does not call the offset variant with zero.
     */
    override fun postChangeFontSize() {
        mDelegatePresenter.postChangeFontSize()
    }

    override fun postChangeFontSize(offset: Int) {
        mDelegatePresenter.postChangeFontSize(offset)
    }

    override fun postDoTestOp() {
        mDelegatePresenter.postDoTestOp()
    }

    override fun postInsertHistoryData(savePosition: Boolean) {
        mDelegatePresenter.postInsertHistoryData(savePosition)
    }

    override fun postModuleSkipByUrl(url: String) {
        mDelegatePresenter.postModuleSkipByUrl(url)
    }

    /**
     * The intent is handed over without being read here, and this presenter never writes to
     * mCardParams7DataBean itself.
     */
    override fun postNotifyCardParams(intent: Intent) {
        mDelegatePresenter.postNotifyCardParams(intent)
    }

    override fun postRegistrationOp() {
        mDelegatePresenter.postRegistrationOp()
    }

    override fun postStartRolling(isTop: Boolean) {
        mDelegatePresenter.postStartRolling(isTop)
    }

    override fun postSuccessInitData2BindContentData() {
        mDelegatePresenter.postSuccessInitData2BindContentData()
    }

    /**
     * title and cardDetailDataBean pass through unchanged, so the view binding sees exactly what
     * the load step produced.
     */
    override fun postSuccessInitData2BindViewData(title: String, cardDetailDataBean: CardDetailDataBean) {
        mDelegatePresenter.postSuccessInitData2BindViewData(title, cardDetailDataBean)
    }

    /**
     * targetPage is forwarded as given, with no range check in this class; a value of zero or
     * below reaches the delegate as is.
     */
    override fun resetCard(targetPage: Int) {
        mDelegatePresenter.resetCard(targetPage)
    }

    override fun setGestureZoomEnable(isShow: Boolean) {
        mDelegatePresenter.setGestureZoomEnable(isShow)
    }

    override fun setVideoFullscreen(fullscreen: Boolean) {
        mDelegatePresenter.setVideoFullscreen(fullscreen)
    }

    override fun showHideComment() {
        mDelegatePresenter.showHideComment()
    }

    /**
     * response may hold the server result for the reply started by commitReply2Server; pid is
     * required here while cid may be null, for example for a reply to a floor rather than to a
     * sub-floor.
     */
    override fun successCommitReply2Server(response: JSONObject, pid: String, cid: String?, commentTxt: String, targetNick: Nick) {
        mDelegatePresenter.successCommitReply2Server(response, pid, cid, commentTxt, targetNick)
    }

    override fun successRefreshViewTodoSome() {
        mDelegatePresenter.successRefreshViewTodoSome()
    }

    /**
     * The prompt string goes to the delegate, which is why a caller holding either contract gets
     * the same hint behaviour.
     */
    override fun weakHint(prompt: String) {
        mDelegatePresenter.weakHint(prompt)
    }
}
