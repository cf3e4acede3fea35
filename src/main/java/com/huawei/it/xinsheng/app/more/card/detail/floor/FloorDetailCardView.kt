/*
 * Acts as the floor-detail view layer by sending almost every view call straight to the hosting
 * card-detail fragment, while adding floor-specific behavior in a few places. The presenter is
 * assigned from outside into mCardPresenter, and two lazily built helpers connect the app and the
 * page's JavaScript. Praise results are shown in the fragment and then broadcast so other screens
 * can sync their like state. When bottom-loaded reply data arrives, the class remembers the last
 * page number and item count so that only newly appeared items are pushed to the page. Because the
 * JS-to-app helper captures mCardPresenter when it is first built, the presenter must be assigned
 * before that helper is first read.
 */
package com.huawei.it.xinsheng.app.more.card.detail.floor

import android.content.Intent
import android.os.Bundle
import android.support.annotation.IntRange
import android.support.annotation.StringRes
import android.view.View

import com.huawei.it.xinsheng.app.more.card.data.CardDetailDataBean
import com.huawei.it.xinsheng.app.more.card.data.CardParams7DataBean
import com.huawei.it.xinsheng.app.more.card.data.SubFloorItemBean
import com.huawei.it.xinsheng.app.more.card.detail.GeneralCardDetailH5Fragment
import com.huawei.it.xinsheng.app.more.card.detail.IGeneralCardContract
import com.huawei.it.xinsheng.app.more.card.widget.LoadMode
import com.huawei.it.xinsheng.lib.publics.bbs.bean.SkipAdminRecommendParam
import com.huawei.it.xinsheng.lib.publics.publics.config.UrlManager
import com.huawei.it.xinsheng.lib.publics.publics.manager.share.interfacez.ShareType
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.IAttachFileAble
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.bean.VideoVodInfoCardBean
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.interfaces.ICardMenuItem
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.widget.bean.XsAudioPlayerBean

import org.json.JSONObject

import z.td.component.constant.Broadcast

/**
 * Holds no view state of its own apart from lastPage and lastCount; everything else is read from
 * or written to targetFragment, which must outlive this object.
 */
class FloorDetailCardView(val targetFragment: GeneralCardDetailH5Fragment<*>) : IFloorContract.IFloorView, IGeneralCardContract.IGeneralCardViewX {

    /**
     * Must be set before mGeneralJsCallAppHelper is first accessed, or reading this lateinit
     * property throws UninitializedPropertyAccessException.
     */
    override lateinit var mCardPresenter: IFloorContract.IFloorPresenter

    /**
     * 楼层详情网页的地址
     */
    val localHtmlPath: String by lazy {
        // Computed once on first access and then cached by lazy, so later changes in UrlManager's
        // base settings do not affect an already-read value.
        UrlManager.phpUrlNoUser("mobile", "forumApp", "xfloorDetail")

    }

    /**
     * App 调用网页 JS 的帮助类
     */
    val mGeneralAppCallJsHelper: IFloorContract.IFloorAppCallJs by lazy {
        // Built on first access from the fragment's web view holder as it is at that moment, so
        // the holder should be ready before the first JS call goes out.
        FloorAppCallJsHelper(targetFragment.mTxWebViewHolder, this)
    }
    /**
     * 网页 JS 调用 App 的帮助类
     */
    val mGeneralJsCallAppHelper: IFloorContract.IFloorJsCallApp by lazy {
        // The presenter reference is captured when the helper is first built, so assigning
        // mCardPresenter again later does not reach this helper.
        FloorJsCallAppHelper(mCardPresenter, this)
    }



    override fun praiseSuccess(pid: String, isHost: Boolean, hasLike: Boolean) {
        // The fragment is updated first, and only then are other listeners told through the
        // broadcast below.
        targetFragment.praiseSuccess(pid, isHost, hasLike)
        // The sender extra is the simple class name of the fragment's context, or null when the
        // fragment is detached; receivers can compare it to skip a broadcast that started on their
        // own screen.
        val intent = Intent().putExtra("pid", pid).putExtra("isHost", isHost).putExtra("hasLike", hasLike).putExtra("sender", targetFragment.context?.javaClass?.simpleName)
        Broadcast.CARD_PRAISE_SYNC.send(intent)

    }

    override fun clickReplyFloor() {
        // Handled by the presenter rather than the fragment, unlike most methods here, because the
        // reply flow starts from presenter logic.
        mCardPresenter.clickReplyFloor()
    }

    override fun appendFloor(data: String) {
        mGeneralAppCallJsHelper.appendFloor(data)
    }

    override fun successInitData2BindViewData(
        title: String,
        cardDetailDataBean: CardDetailDataBean
    ) {
        // The fragment binds first; hiding the second action-bar button and the scroll button
        // afterwards overrides whatever visibility the fragment's binding gave them.
        targetFragment.successInitData2BindViewData(title, cardDetailDataBean)
        targetFragment.mXsActionBarHolder.showRightBtn2(false)
        targetFragment.mCardFloatOperateHolder.showScrollBtn(false)
    }

    /**
     * Both start at -1 so the first load never matches a real page, which means the full list is
     * always sent the first time.
     */
    private var lastPage = -1
    private var lastCount = -1
    override fun successLoadDataInsertBottom(cardParams7DataBean: CardParams7DataBean) {
        // Requires result to contain at least one entry with a non-null replyList; a null result
        // or replyList throws a NullPointerException through the !! operator, and an empty result
        // throws when get(0) runs.
        val floorData = cardParams7DataBean.cardData.result?.get(0)!!.replyList!!
        val currentPage = floorData.currentPage
        val currentList = floorData.data
        var increased = currentList
        val currentCount = currentList?.size ?: 0
        // Only a reload of the same page is diffed. For example, page 1 with 10 items sends all
        // 10; page 1 again with 15 items sends subList(10, 15), the 5 new ones; page 1 again with
        // 15 or fewer sends an empty list; page 2 sends its whole list again.
        if (currentPage == lastPage) {
            //获取增量数据
            increased = if (currentCount > lastCount) currentList?.subList(lastCount, currentCount) ?: emptyList()
            else emptyList()
        }
        // Stored after the diff so that the next call compares against this response. A null list
        // is recorded as count 0 and is passed on unchanged when the page differs.
        lastPage = currentPage
        lastCount = currentCount
        // Sent to the page through the JS helper, not through insertToBottom in this class, which
        // goes to the fragment instead.
        mGeneralAppCallJsHelper.insertToBottom(increased)

    }

    override fun appendSubFloor(pid: String, cid: String?, commentTxt: String, maskName: String, maskId: String, faceUrl: String, medalRecord: String?, usedMaskList: String?, trueUserName: String) {
        // The nullable cid, medalRecord and usedMaskList are passed on unchanged; the fragment
        // decides how to handle missing values.
        targetFragment.appendSubFloor(pid, cid, commentTxt, maskName, maskId, faceUrl, medalRecord, usedMaskList, trueUserName)

    }

    override fun callJsDeleteAttach(attachId: String) {
        targetFragment.callJsDeleteAttach(attachId)
    }

    override fun callJsDeleteDoubleDeck(pid: String, cid: String) {
        // Both pid and cid are needed because a sub-floor is identified inside its parent floor.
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

    override fun doNotifyCardParams(bundle: Bundle) {
        targetFragment.doNotifyCardParams(bundle)
    }

    /**
     * Passes the whole data bean through without reading it here.
     */
    override  fun doTestOp(mCardParams7DataBean: CardParams7DataBean) {
        targetFragment.doTestOp(mCardParams7DataBean)
    }

    override fun finishActivity() {
        targetFragment.finishActivity()
    }

    /**
     * The result comes back through the callback rather than as a return value; the in-projection
     * accepts a callback typed to JSONObject or any supertype of it.
     */
    override fun getBrowseInfo(iCallBack: IGeneralCardContract.ICallBack<in JSONObject>) {
        targetFragment.getBrowseInfo(iCallBack)
    }

    /**
     * May return null, for example before the fragment has created its view, so callers must
     * check.
     */
    override fun getContentView(): View? {
        return targetFragment.getContentView()
    }

    override fun getCurrentState(): Int {
        return targetFragment.getCurrentState()
    }

    /**
     * Like getBrowseInfo, the data is delivered only through the callback.
     */
    override fun getHostQuoteData(iCallBack: IGeneralCardContract.ICallBack<in JSONObject>) {
        targetFragment.getHostQuoteData(iCallBack)
    }

    override fun getRootViewZshow(): View? {
        return targetFragment.getRootViewZshow()
    }

    /**
     * scrollDis, scrollY and maxScrollY are passed unchanged, so any clamping or threshold logic
     * is in the fragment.
     */
    override fun handleWebViewVerticalScroll(scrollDis: Int, scrollY: Int, maxScrollY: Int) {
        targetFragment.handleWebViewVerticalScroll(scrollDis, scrollY, maxScrollY)
    }


    override fun hostCollectButState(isCollect: Boolean) {
        targetFragment.hostCollectButState(isCollect)
    }

    override fun initView(): View? {
        return targetFragment.initView()
    }

    /**
     * Used when the fragment itself should insert items; bottom loads from the presenter use the
     * incremental JS path in successLoadDataInsertBottom instead.
     */
    override fun insertToBottom(list: List<SubFloorItemBean>?) {
        targetFragment.insertToBottom(list)
    }

    override fun isPageFinished(): Boolean {
        return targetFragment.isPageFinished()
    }

    override fun isViewEnable(): Boolean {
        return targetFragment.isViewEnable()
    }

    override fun moduleSkipByUrl(url: String) {
        targetFragment.moduleSkipByUrl(url)
    }

    override fun onDisModeChangeZ(isDisMode: Boolean) {
        targetFragment.onDisModeChangeZ(isDisMode)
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

    /**
     * cid is nullable, which matches translations of a main floor, where there is no sub-floor id.
     */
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
     * The result of the opened reply screen comes back to the fragment, not to this class, so
     * result handling belongs there.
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

    /**
     * Unlike successLoadDataInsertBottom, this does not update lastPage or lastCount, so a later
     * bottom load on the same page is still diffed against the earlier count.
     */
    override fun refreshLastPage(cardParams7DataBean: CardParams7DataBean) {
        targetFragment.refreshLastPage(cardParams7DataBean)
    }

    override fun scrollTo(@IntRange(from = 0) position: Int) {
        targetFragment.scrollTo(position)
    }

    override fun scrollToPid(pid: String, offset: Int) {
        targetFragment.scrollToPid(pid, offset)
    }

    override fun setAttachExistStatus(attachId: String) {
        targetFragment.setAttachExistStatus(attachId)
    }

    override fun setAttachStatus(response: JSONObject) {
        targetFragment.setAttachStatus(response)
    }

    override fun setEmptyDesString(emptyDes: String?) {
        targetFragment.setEmptyDesString(emptyDes)
    }

    override fun setGestureZoomEnable(gestureZoomEnable: Boolean) {
        targetFragment.setGestureZoomEnable(gestureZoomEnable)
    }

    /**
     * Pull-down and pull-up load modes are set separately, so one end can be disabled while the
     * other stays active.
     */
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
     * errorDes may be null, in which case the fragment chooses the message to show.
     */
    override fun setStateError(errorDes: String?) {
        targetFragment.setStateError(errorDes)
    }

    override fun setStateLoading(show: Boolean) {
        targetFragment.setStateLoading(show)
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

    override fun setTopCallback(pid: String, code: String, status: String) {
        targetFragment.setTopCallback(pid, code, status)
    }

    /**
     * markId ties this video to its spot in the page; setVideoSourceUrl below takes the same id to
     * update that player.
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
     * Takes an Int rather than a Boolean, so the meaning of each value is defined by the fragment.
     */
    override fun showLoadWaterBottom(isShow: Int) {
        targetFragment.showLoadWaterBottom(isShow)
    }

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
     * gid is nullable, unlike tid, so a reply window can be opened without a group id.
     */
    override fun showReplyWindow(requestCode: Int, gid: String?, tid: String, isOnlyRealName: Boolean, insertContent: String) {
        targetFragment.showReplyWindow(requestCode, gid, tid, isOnlyRealName, insertContent)
    }

    override fun showShareDialog(tid: String, title: String, summary: String, imageUrl: String, shareUrl: String, shareType: ShareType) {
        targetFragment.showShareDialog(tid, title, summary, imageUrl, shareUrl, shareType)
    }

    /**
     * The runnable is handed to the fragment's dialog, which decides when, or whether, it runs.
     */
    override fun showSureDialog(message: String, drawableId: Int, runnable: Runnable) {
        targetFragment.showSureDialog(message, drawableId, runnable)
    }

    override fun successInitData2BindContentData(cardParams7DataBean: CardParams7DataBean) {
        targetFragment.successInitData2BindContentData(cardParams7DataBean)
    }

    /**
     * Top inserts skip the page and count diffing used for bottom loads.
     */
    override fun successLoadDataInsertTop(cardParams7DataBean: CardParams7DataBean) {
        targetFragment.successLoadDataInsertTop(cardParams7DataBean)
    }

    override fun successRefreshViewTodoSome() {
        targetFragment.successRefreshViewTodoSome()
    }

    override fun toastMsg(@StringRes msgResId: Int) {
        targetFragment.toastMsg(msgResId)
    }

    override fun toastMsg(msg: String) {
        targetFragment.toastMsg(msg)
    }

}
