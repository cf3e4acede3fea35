/*
 * Drives the weekend detail page's web content from the app side by calling functions in its
 * loaded JavaScript. It extends the general app-to-JS helper with a JS executor and card view. It
 * also implements the activity delegate's app-to-JS interface by passing each of those calls,
 * arguments unchanged, to a delegate supplied at construction. Only changeActivityPeopleCount
 * bypasses the delegate and runs script through the inherited executor directly. The class is
 * open, so subclasses can replace individual calls.
 */
package com.huawei.it.xinsheng.app.more.card.detail.weekend

import com.huawei.it.xinsheng.app.more.card.data.CardParams7DataBean
import com.huawei.it.xinsheng.app.more.card.detail.GeneralAppCallJsHelper
import com.huawei.it.xinsheng.app.more.card.detail.IGeneralCardContract.ICallBack
import com.huawei.it.xinsheng.app.more.card.detail.IGeneralCardContract.IGeneralCardView
import com.huawei.it.xinsheng.app.more.card.detail.activitydelegate.IActivityDelegateContract.IActivityDelegateAppCallJs
import com.huawei.it.xinsheng.lib.publics.widget.web.IJsExecuter

import org.json.JSONObject

open class WeekendAppCallJsHelper : GeneralAppCallJsHelper<IGeneralCardView<IWeekendCardContract.IWeekendCardPresenter>>,
    IWeekendCardContract.IWeekendAppCallJs, IActivityDelegateAppCallJs {

    /**
     * Set once in the constructor, so every forwarded page update (scrolling, loading indicators,
     * floor insertion and deletion) goes through this one instance.
     */
    val mDelegateFloorAppCallJs: IActivityDelegateAppCallJs

    /**
     * The executor and view go to the superclass; mIJsExecuter, used at the end of this class, is
     * inherited rather than declared here.
     */
    constructor(
        mIJsExecuter: IJsExecuter,
        mCardView: IGeneralCardView<IWeekendCardContract.IWeekendCardPresenter>,
        mDelegateFloorAppCallJs: IActivityDelegateAppCallJs
    ) : super(mIJsExecuter, mCardView) {
        this.mDelegateFloorAppCallJs = mDelegateFloorAppCallJs
    }

    /**
     * This and each override down to showNextLoading forward to the delegate with their arguments
     * unchanged and add no logic of their own.
     */
    override fun addInviteCount(count: Int) {
        mDelegateFloorAppCallJs.addInviteCount(count)
    }

    /**
     * isInsertTop and complete may be null and are passed on as received, so whether and when
     * complete runs is up to the delegate.
     */
    override fun appLoadHtmlData(
        cardParams7DataBean: CardParams7DataBean,
        isInsertTop: Boolean?,
        complete: Runnable?
    ) {
        mDelegateFloorAppCallJs.appLoadHtmlData(cardParams7DataBean, isInsertTop, complete)
    }

    /**
     * cid, medalRecord and usedMaskList may be null and reach the delegate unchanged; the other
     * six strings are non-null.
     */
    override fun appendSubFloor(
        pid: String,
        cid: String?,
        commentTxt: String,
        maskName: String,
        maskId: String,
        faceUrl: String,
        medalRecord: String?,
        usedMaskList: String?,
        trueUserName: String
    ) {
        mDelegateFloorAppCallJs.appendSubFloor(pid,
            cid,
            commentTxt,
            maskName,
            maskId,
            faceUrl,
            medalRecord,
            usedMaskList,
            trueUserName)
    }

    override fun changeDayOrNight(isDay: Boolean) {
        mDelegateFloorAppCallJs.changeDayOrNight(isDay)
    }

    override fun changeFontSize(fontStyle: Int) {
        mDelegateFloorAppCallJs.changeFontSize(fontStyle)
    }

    override fun deleteAttach(attachId: String) {
        mDelegateFloorAppCallJs.deleteAttach(attachId)
    }

    override fun deletePid(pid: String) {
        mDelegateFloorAppCallJs.deletePid(pid)
    }

    override fun deleteSubFloor(pid: String, cid: String) {
        mDelegateFloorAppCallJs.deleteSubFloor(pid, cid)
    }

    /**
     * The callback type accepts JSONObject or any supertype. This class never invokes the callback
     * itself; any result reaches it through the delegate.
     */
    override fun getBrowseInfo(iCallBack: ICallBack<in JSONObject>) {
        mDelegateFloorAppCallJs.getBrowseInfo(iCallBack)
    }

    override fun getHostQuoteData(iCallBack: ICallBack<in JSONObject>) {
        mDelegateFloorAppCallJs.getHostQuoteData(iCallBack)
    }

    override fun hidTableView() {
        mDelegateFloorAppCallJs.hidTableView()
    }

    override fun hostCollectButState(isCollect: Boolean) {
        mDelegateFloorAppCallJs.hostCollectButState(isCollect)
    }

    override fun insertTranslateContent(pid: String, transData: String) {
        mDelegateFloorAppCallJs.insertTranslateContent(pid, transData)
    }

    override fun praiseSuccess(pid: String, isHost: Boolean, hasLike: Boolean) {
        mDelegateFloorAppCallJs.praiseSuccess(pid, isHost, hasLike)
    }

    override fun printNowPageSource() {
        mDelegateFloorAppCallJs.printNowPageSource()
    }

    override fun refreshLastPage(cardParams7DataBean: CardParams7DataBean) {
        mDelegateFloorAppCallJs.refreshLastPage(cardParams7DataBean)
    }

    override fun scrollTo(location: Int) {
        mDelegateFloorAppCallJs.scrollTo(location)
    }

    override fun scrollToPid(pid: String, offset: Int) {
        mDelegateFloorAppCallJs.scrollToPid(pid, offset)
    }

    override fun setAttachExistStatus(attachId: String) {
        mDelegateFloorAppCallJs.setAttachExistStatus(attachId)
    }

    override fun setAttachStatus(response: JSONObject) {
        mDelegateFloorAppCallJs.setAttachStatus(response)
    }

    override fun setVideoSourceUrl(url: String, markId: String) {
        mDelegateFloorAppCallJs.setVideoSourceUrl(url, markId)
    }

    override fun shareBtnVisible(visible: Boolean) {
        mDelegateFloorAppCallJs.shareBtnVisible(visible)
    }

    override fun showLastLoading(isShow: Boolean) {
        mDelegateFloorAppCallJs.showLastLoading(isShow)
    }

    /**
     * text may be null and is passed on as received, together with both flags.
     */
    override fun showNextLoading(
        isShow: Boolean,
        text: String?,
        hideImg: Boolean
    ) {
        mDelegateFloorAppCallJs.showNextLoading(isShow, text, hideImg)
    }

    /**
     * The one override here not routed through the delegate. It calls the page's
     * changeActivityPeopleCount function with num as its argument, for example "12". num is passed
     * exactly as given and never parsed, so non-numeric text would reach the script too.
     */
    override fun changeActivityPeopleCount(num: String) {
        mIJsExecuter.execJs("changeActivityPeopleCount", num)
    }


}
