/*
 * Adapts an H5 card-detail fragment to the activity delegate's view contracts, so a presenter can
 * drive the screen through one object. Most overrides pass their arguments to targetFragment
 * unchanged and return its result. Only the registration block adds logic of its own: a
 * confirmation dialog that hands off to the presenter, day/night icon choice for the floating
 * operate button, and people-count updates pushed to the page through a JS helper. Two helpers are
 * created lazily, one for app-to-page calls and one for page-to-app calls. The presenter must be
 * assigned, and the fragment's web view holder must be ready, before either helper is first
 * touched.
 */
package com.huawei.it.xinsheng.app.more.card.detail.activitydelegate

import com.huawei.it.xinsheng.lib.publics.widget.carddetail.bean.VideoVodInfoCardBean
import android.os.Bundle
import android.support.annotation.IntRange
import android.support.annotation.StringRes
import android.view.View

import com.huawei.it.xinsheng.app.more.R
import com.huawei.it.xinsheng.app.more.card.data.CardDetailDataBean
import com.huawei.it.xinsheng.app.more.card.data.CardParams7DataBean
import com.huawei.it.xinsheng.app.more.card.data.SubFloorItemBean
import com.huawei.it.xinsheng.app.more.card.detail.GeneralCardDetailH5Fragment
import com.huawei.it.xinsheng.app.more.card.detail.IGeneralCardContract
import com.huawei.it.xinsheng.app.more.card.widget.LoadMode
import com.huawei.it.xinsheng.lib.publics.bbs.bean.SkipAdminRecommendParam
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo
import com.huawei.it.xinsheng.lib.publics.publics.manager.share.interfacez.ShareType
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.IAttachFileAble
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.interfaces.ICardMenuItem
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.widget.bean.XsAudioPlayerBean

import org.json.JSONObject

import z.td.component.utils.ResourceUtil

/**
 * 活动
 */
open class ActivityDelegateDetailCardView(val targetFragment: GeneralCardDetailH5Fragment<*>) :
        IActivityDelegateContract.IActivityDelegateView,
        IGeneralCardContract.IGeneralCardViewX {

    /**
     * Built on first access, not at construction. The fragment's web view holder is read at that
     * point, so it must already be set.
     */
    val mGeneralAppCallJsHelper: IActivityDelegateContract.IActivityDelegateAppCallJs by lazy {
        // Passes this view along with the holder, so the helper can call back into this object,
        // which forwards to the fragment.
        ActivityDelegateAppCallJsHelper(targetFragment.mTxWebViewHolder, this)
    }
    /**
     * Handles calls coming from the page. Like the helper above it is created on first access, and
     * it reads mCardPresenter at that moment, so reaching it before the presenter is assigned
     * throws UninitializedPropertyAccessException.
     */
    val mGeneralJsCallAppHelper: IActivityDelegateContract.IActivityDelegateJsCallApp by lazy {
        // It receives whatever presenter is assigned at first access. Assigning a new presenter
        // later does not rebuild this lazy value.
        ActivityDelegateJsCallAppHelper(mCardPresenter, this)
    }


    /**
     * A lateinit property that the owner must assign after construction. Every path that uses it,
     * such as the dialog runnable, clickRegistrationOp, skipActivityRegistrationActivity and the
     * JS-call helper, throws if it is reached first.
     */
    override lateinit var mCardPresenter: IActivityDelegateContract.IActivityDelegatePresenter

    /*活动***************************************************************************************************************************************************************/
    override fun sureCancelRegistration() {
        // Loads the cancel-enrollment prompt from resources each time, so the text follows the
        // current locale.
        val mess = ResourceUtil.getString(R.string.card_cancel_enroll)
        // The drawableId 0 and the Runnable are passed to the fragment as they are. Cancellation
        // happens only if the fragment runs the Runnable, so showing the dialog alone changes
        // nothing.
        targetFragment.showSureDialog(mess, 0, Runnable {
            // The presenter is read when the Runnable runs, not when the dialog opens.
            mCardPresenter.postRegistrationOp()
        })
    }

    /**
     * Called when registration should not be offered. It hides the fragment's floating operate
     * text instead of swapping its icon.
     */
    override fun hideActivityRegistrationEntrance() {
        // Hides the floating operate text. The two setters below show it again.
        targetFragment.mCardFloatOperateHolder.setTvOperateGone()
    }

    /**
     * Shows the floating operate entry again through setTvOperateVisibility and sets its icon.
     */
    override fun setRegistrationAvailable() {
        // ModeInfo.isDay() is read only at call time. For example, a day-to-night switch after
        // this call keeps the day icon until this method or setCancelRegistrationAvailable runs
        // again.
        targetFragment.mCardFloatOperateHolder.setTvOperateVisibility(if (ModeInfo.isDay()) R.mipmap.more_share else R.mipmap.more_share_night)
    }

    /**
     * Sets the "registered" state. It uses the same visibility call as setRegistrationAvailable,
     * with a different icon pair.
     */
    override fun setCancelRegistrationAvailable() {
        // Picks one of the two registered icons according to ModeInfo.isDay() at the moment of the
        // call.
        targetFragment.mCardFloatOperateHolder.setTvOperateVisibility(if (ModeInfo.isDay()) R.mipmap.icon_registered else R.mipmap.icon_registered_nigjt)
    }

    /**
     * The count arrives as a String and goes to the page unchanged, with no parsing or formatting
     * here.
     */
    override fun setActivityPeopleCount(num: String) {
        // The first call here creates mGeneralAppCallJsHelper, which reads
        // targetFragment.mTxWebViewHolder at that point.
        mGeneralAppCallJsHelper.changeActivityPeopleCount(num)
    }

    /**
     * Despite living on the view, this routes the action back to the presenter, so the page-side
     * helper or the fragment can start registration through the view.
     */
    override fun clickRegistrationOp() {
        mCardPresenter.clickRegistrationOp()
    }

    /**
     * Like clickRegistrationOp, this goes to the presenter rather than the fragment. The presenter
     * decides what to open.
     */
    override fun skipActivityRegistrationActivity() {
        mCardPresenter.skipActivityRegistrationActivity()
    }

    /*活动***************************************************************************************************************************************************************/

    override fun appendSubFloor(pid: String, cid: String?, commentTxt: String, maskName: String, maskId: String, faceUrl: String, medalRecord: String?, usedMaskList: String?, trueUserName: String) {
        // Forwards every field of the new sub-floor to the fragment. The nullable ones (cid,
        // medalRecord, usedMaskList) stay nullable on the way through.
        targetFragment.appendSubFloor(pid, cid, commentTxt, maskName, maskId, faceUrl, medalRecord, usedMaskList, trueUserName)
    }

    override fun callJsDeleteAttach(attachId: String) {
        targetFragment.callJsDeleteAttach(attachId)
    }

    override fun callJsDeleteDoubleDeck(pid: String, cid: String) {
        targetFragment.callJsDeleteDoubleDeck(pid, cid)
    }

    override fun callJsDeleteStrore(pid: String) {
        targetFragment.callJsDeleteStrore(pid)
    }

    override fun callJsHidTableView() {
        targetFragment.callJsHidTableView()
    }

    override fun callJsInsertTranslateContent(pid: String, transData: String) {
        targetFragment.callJsInsertTranslateContent(pid, transData)
    }

    override fun changeDayOrNight(isDay: Boolean) {
        targetFragment.changeDayOrNight(isDay)
    }

    override fun changeFontSize() {
        targetFragment.changeFontSize()
    }

    override fun closeProgressDialog() {
        targetFragment.closeProgressDialog()
    }

    /**
     * Passes the fragment the same Bundle instance it was given.
     */
    override fun doNotifyCardParams(bundle: Bundle) {
        targetFragment.doNotifyCardParams(bundle)
    }

    override fun doTestOp(mCardParams7DataBean: CardParams7DataBean) {
        targetFragment.doTestOp(mCardParams7DataBean)
    }

    override fun finishActivity() {
        targetFragment.finishActivity()
    }

    /**
     * The fragment delivers the result later through iCallBack. The declared type ICallBack<in
     * JSONObject> lets a callback for any supertype of JSONObject be passed.
     */
    override fun getBrowseInfo(iCallBack: IGeneralCardContract.ICallBack<in JSONObject>) {
        targetFragment.getBrowseInfo(iCallBack)
    }

    /**
     * Expression-bodied overrides like this one return the fragment's value directly, with no
     * caching.
     */
    override fun getContentView(): View = targetFragment.getContentView()

    override fun getCurrentState(): Int = targetFragment.getCurrentState()

    /**
     * Same callback pattern as getBrowseInfo.
     */
    override fun getHostQuoteData(iCallBack: IGeneralCardContract.ICallBack<in JSONObject>) {
        targetFragment.getHostQuoteData(iCallBack)
    }

    override fun getRootViewZshow(): View = targetFragment.getRootViewZshow()

    /**
     * All three scroll values go to the fragment unchanged, with no clamping against maxScrollY
     * here.
     */
    override fun handleWebViewVerticalScroll(scrollDis: Int, scrollY: Int, maxScrollY: Int) {
        targetFragment.handleWebViewVerticalScroll(scrollDis, scrollY, maxScrollY)
    }

    override fun hostCollectButState(isCollect: Boolean) {
        targetFragment.hostCollectButState(isCollect)
    }

    /**
     * initView here only returns what the fragment's initView returns. Calling it more than once
     * calls the fragment each time.
     */
    override fun initView(): View = targetFragment.initView()

    /**
     * The list may be null and is passed on as it is. The fragment decides how to treat null or
     * empty input.
     */
    override fun insertToBottom(list: List<SubFloorItemBean>?) {
        targetFragment.insertToBottom(list)
    }

    /**
     * Both state queries ask the fragment live, so the answers can change between calls.
     */
    override fun isPageFinished(): Boolean = targetFragment.isPageFinished()

    override fun isViewEnable(): Boolean = targetFragment.isViewEnable()

    override fun moduleSkipByUrl(url: String) {
        targetFragment.moduleSkipByUrl(url)
    }

    override fun onDisModeChangeZ(isDay: Boolean) {
        targetFragment.onDisModeChangeZ(isDay)
    }

    override fun onErrorRetry() {
        targetFragment.onErrorRetry()
    }

    override fun openAdminRecommendationActivity(param: SkipAdminRecommendParam) {
        targetFragment.openAdminRecommendationActivity(param)
    }

    override fun openAttachDownView(localPath: String, iAttachFileAble: IAttachFileAble, isOnlineAttach: Boolean) {
        targetFragment.openAttachDownView(localPath, iAttachFileAble, isOnlineAttach)
    }

    override fun openAudioPlayView(xsAudioPlayerBean: XsAudioPlayerBean) {
        targetFragment.openAudioPlayView(xsAudioPlayerBean)
    }

    override fun openBbsReportActivity(tid: String, pid: String, floor: String, fid: String, maskId: String, toMaskId: String) {
        targetFragment.openBbsReportActivity(tid, pid, floor, fid, maskId, toMaskId)
    }

    override fun openBetterTranslateActivity(type: String, tid: String, pid: String, cid: String?, original: String, translation: String) {
        targetFragment.openBetterTranslateActivity(type, tid, pid, cid, original, translation)
    }

    override fun openCardDetailActivity(tid: String, maskIdArr: String) {
        targetFragment.openCardDetailActivity(tid, maskIdArr)
    }

    override fun openCardFloorDetailActivity(tid: String, pid: String, gid: String) {
        targetFragment.openCardFloorDetailActivity(tid, pid, gid)
    }

    override fun openEmojiCropActivity(url: String, from: String) {
        targetFragment.openEmojiCropActivity(url, from)
    }

    override fun openFriendSpaceActivity(maskId: String) {
        targetFragment.openFriendSpaceActivity(maskId)
    }

    override fun openImageBrowseActivity(tid: String, attachId: String, cardFrom: String, title: String, summary: String, imageUrl: String, shareUrl: String, shareType: ShareType) {
        targetFragment.openImageBrowseActivity(tid, attachId, cardFrom, title, summary, imageUrl, shareUrl, shareType)
    }

    override fun openInvitatiionListActivity(tid: String, allow_invite: String, type: String) {
        targetFragment.openInvitatiionListActivity(tid, allow_invite, type)
    }

    override fun openMarkManageActivity(tid: String, source: String, pid: String, cid: String) {
        targetFragment.openMarkManageActivity(tid, source, pid, cid)
    }

    /**
     * Passes all eight reply parameters through in the same order. Reordering parameters in the
     * contract must be mirrored in the fragment signature.
     */
    override fun openReplyActivityForResult(isCircleCard: Boolean, tid: String, title: String, fid: String, tclass: String, gid: String, realNameReply: Boolean, adduction: String) {
        targetFragment.openReplyActivityForResult(isCircleCard, tid, title, fid, tclass, gid, realNameReply, adduction)
    }

    override fun openSubjectActivity(subjectName: String) {
        targetFragment.openSubjectActivity(subjectName)
    }

    override fun openVodVideoPlayActivity(videoId: String) {
        targetFragment.openVodVideoPlayActivity(videoId)
    }

    override fun postSort(tid: String) {
        targetFragment.postSort(tid)
    }

    override fun praiseSuccess(pid: String, isHost: Boolean, hasLike: Boolean) {
        targetFragment.praiseSuccess(pid, isHost, hasLike)
    }

    override fun refreshLastPage(cardParams7DataBean: CardParams7DataBean) {
        targetFragment.refreshLastPage(cardParams7DataBean)
    }

    override fun scrollTo(@IntRange(from = 0) position: Int) {
        targetFragment.scrollTo(position)
    }

    /**
     * Forwards the target pid together with an offset value, passed unchanged.
     */
    override fun scrollToPid(pid: String, offset: Int) {
        targetFragment.scrollToPid(pid, offset)
    }

    override fun setAttachExistStatus(attachId: String) {
        targetFragment.setAttachExistStatus(attachId)
    }

    override fun setAttachStatus(response: JSONObject) {
        targetFragment.setAttachStatus(response)
    }

    /**
     * A null description is allowed and forwarded as null.
     */
    override fun setEmptyDesString(des: String?) {
        targetFragment.setEmptyDesString(des)
    }

    override fun setGestureZoomEnable(gestureZoomEnable: Boolean) {
        targetFragment.setGestureZoomEnable(gestureZoomEnable)
    }

    override fun setLoadModePullDown(loadMode: LoadMode) {
        targetFragment.setLoadModePullDown(loadMode)
    }

    override fun setLoadModePullUp(loadMode: LoadMode) {
        targetFragment.setLoadModePullUp(loadMode)
    }

    override fun setLock(lock: Boolean) {
        targetFragment.setLock(lock)
    }

    override fun setSmallVideoFullscreen(fullscreen: Boolean) {
        targetFragment.setSmallVideoFullscreen(fullscreen)
    }

    override fun setSpamCallback(pid: String, code: String, status: String) {
        targetFragment.setSpamCallback(pid, code, status)
    }

    override fun setStateEmpty() {
        targetFragment.setStateEmpty()
    }

    /**
     * updateContent is nullable and goes to the fragment as it is.
     */
    override fun setStateError(updateContent: String?) {
        targetFragment.setStateError(updateContent)
    }

    /**
     * The Boolean is passed straight through to the fragment's loading state.
     */
    override fun setStateLoading(content: Boolean) {
        targetFragment.setStateLoading(content)
    }

    override fun setStateNoNetwork() {
        targetFragment.setStateNoNetwork()
    }

    override fun setStateNone() {
        targetFragment.setStateNone()
    }

    override fun setStateSuccess() {
        targetFragment.setStateSuccess()
    }

    /**
     * Mirrors setSpamCallback: the same three String arguments reach the fragment unchanged.
     */
    override fun setTopCallback(pid: String, code: String, status: String) {
        targetFragment.setTopCallback(pid, code, status)
    }

    /**
     * Passes the mark id and video info straight on. setVideoSourceUrl below takes the same
     * markId, so callers must use matching ids.
     */
    override fun initVideo(markId: String, videoInfo: VideoVodInfoCardBean) {
        targetFragment.initVideo(markId, videoInfo)
    }

    override fun setVideoSourceUrl(url: String, markId: String) {
        targetFragment.setVideoSourceUrl(url, markId)
    }

    override fun shareBtnVisible(visible: Boolean) {
        targetFragment.shareBtnVisible(visible)
    }

    override fun showAdminDeleteCardDialog(hasReason: Boolean) {
        targetFragment.showAdminDeleteCardDialog(hasReason)
    }

    override fun showDeleteAttachImageDialog(attachId: String, tid: String, pid: String) {
        targetFragment.showDeleteAttachImageDialog(attachId, tid, pid)
    }

    override fun showDeleteDoubleDeckDialog(pid: String, cid: String) {
        targetFragment.showDeleteDoubleDeckDialog(pid, cid)
    }

    override fun showDeleteFloorDialog(pid: String) {
        targetFragment.showDeleteFloorDialog(pid)
    }

    override fun showFontSettingDialog() {
        targetFragment.showFontSettingDialog()
    }

    override fun showHotCommentDialog(pid: String, setHot: Boolean, message: String) {
        targetFragment.showHotCommentDialog(pid, setHot, message)
    }


    /**
     * isShow is an Int, not a Boolean. Its value is passed on untouched, and its meaning is set by
     * the fragment.
     */
    override fun showLoadWaterBottom(isShow: Int) {
        targetFragment.showLoadWaterBottom(isShow)
    }

    /**
     * The menu list reaches the fragment as given. Any filtering or ordering must happen before
     * this call.
     */
    override fun showMoreOperationDialog(menuItemList: List<ICardMenuItem>) {
        targetFragment.showMoreOperationDialog(menuItemList)
    }

    override fun showPicSingleDialog(url: String) {
        targetFragment.showPicSingleDialog(url)
    }

    override fun showProgressDialog() {
        targetFragment.showProgressDialog()
    }

    /**
     * gid is the only nullable argument. requestCode is passed on for the fragment to use.
     */
    override fun showReplyWindow(requestCode: Int, gid: String?, tid: String, isOnlyRealName: Boolean, insertContent: String) {
        targetFragment.showReplyWindow(requestCode, gid, tid, isOnlyRealName, insertContent)
    }

    override fun showShareDialog(tid: String, title: String, summary: String, imageUrl: String, shareUrl: String, shareType: ShareType) {
        targetFragment.showShareDialog(tid, title, summary, imageUrl, shareUrl, shareType)
    }

    /**
     * The same fragment dialog that sureCancelRegistration uses. Here the caller supplies the
     * message, drawable id and action.
     */
    override fun showSureDialog(message: String, drawableId: Int, runnable: Runnable) {
        targetFragment.showSureDialog(message, drawableId, runnable)
    }

    /**
     * The success* methods below only forward the presenter's data-binding results to the
     * fragment. Their order is set by the presenter.
     */
    override fun successInitData2BindContentData(cardParams7DataBean: CardParams7DataBean) {
        targetFragment.successInitData2BindContentData(cardParams7DataBean)
    }

    override fun successInitData2BindViewData(title: String, cardDetailDataBean: CardDetailDataBean) {
        targetFragment.successInitData2BindViewData(title, cardDetailDataBean)
    }

    override fun successLoadDataInsertBottom(cardParams7DataBean: CardParams7DataBean) {
        targetFragment.successLoadDataInsertBottom(cardParams7DataBean)
    }

    override fun successLoadDataInsertTop(cardParams7DataBean: CardParams7DataBean) {
        targetFragment.successLoadDataInsertTop(cardParams7DataBean)
    }

    override fun successRefreshViewTodoSome() {
        targetFragment.successRefreshViewTodoSome()
    }

    override fun toastMsg(@StringRes msgResId: Int) {
        targetFragment.toastMsg(msgResId)
    }

    /**
     * The String overload forwards literal text, with no resource lookup.
     */
    override fun toastMsg(msg: String) {
        targetFragment.toastMsg(msg)
    }


}
