/*
 * Joins the PK card's JavaScript bridge with the floor bridge. The class inherits the PK behaviour
 * from PkAppCallJsHelper and implements IFloorAppCallJs by passing every floor call unchanged to
 * mDelegateFloorAppCallJs. The only logic of its own is pkFloorPraiseSuccess, which runs script
 * through the inherited mIJsExecuter instead of the delegate. Any method added to IFloorAppCallJs
 * needs a matching forwarding method here, or the class will not compile.
 */
package com.huawei.it.xinsheng.app.more.card.detail.pkfloor

import android.webkit.ValueCallback

import com.huawei.it.xinsheng.app.more.card.data.CardParams7DataBean
import com.huawei.it.xinsheng.app.more.card.data.SubFloorItemBean
import com.huawei.it.xinsheng.app.more.card.detail.IGeneralCardContract
import com.huawei.it.xinsheng.app.more.card.detail.floor.IFloorContract
import com.huawei.it.xinsheng.app.more.card.detail.pk.IPkCardContract
import com.huawei.it.xinsheng.app.more.card.detail.pk.PkAppCallJsHelper
import com.huawei.it.xinsheng.lib.publics.widget.web.IJsExecuter
import com.huawei.it.xinsheng.lib.publics.widget.web.ParamsPkg

import org.json.JSONObject

/**
 * The card view goes to the PK parent, and the floor bridge is kept as the delegate for every
 * floor operation.
 */
class PkFloorAppCallJsHelper(mIJsExecuter: IJsExecuter, mCardView: IPkCardContract.IPkCardView, private val mDelegateFloorAppCallJs: IFloorContract.IFloorAppCallJs) : PkAppCallJsHelper(mIJsExecuter, mCardView), IPkFloorContract.IPkFloorAppCallJs, IFloorContract.IFloorAppCallJs {

    override fun pkFloorPraiseSuccess(status: Boolean, pk: String) {
        // Calls the page function praiseSuccess with status wrapped in ParamsPkg and pk as a
        // second argument. The empty ValueCallback discards whatever the script returns.
        mIJsExecuter.execJs(ValueCallback<String> { }, "praiseSuccess", ParamsPkg(value = status), pk)
    }

    override fun addInviteCount(count: Int) {
        mDelegateFloorAppCallJs.addInviteCount(count)
    }

    /**
     * The nullable isInsertTop and complete values are passed through as they are, so any null
     * handling belongs to the delegate.
     */
    override fun appLoadHtmlData(cardParams7DataBean: CardParams7DataBean, isInsertTop: Boolean?, complete: Runnable?) {
        mDelegateFloorAppCallJs.appLoadHtmlData(cardParams7DataBean, isInsertTop, complete)
    }

    override fun appendFloor(data: String) {
        mDelegateFloorAppCallJs.appendFloor(data)
    }

    /**
     * The nullable cid, medalRecord and usedMaskList are forwarded untouched, in the same order as
     * the interface declares them.
     */
    override fun appendSubFloor(pid: String, cid: String?, commentTxt: String, maskName: String, maskId: String, faceUrl: String, medalRecord: String?, usedMaskList: String?, trueUserName: String) {
        mDelegateFloorAppCallJs.appendSubFloor(pid, cid, commentTxt, maskName, maskId, faceUrl, medalRecord, usedMaskList, trueUserName)
    }

    override fun changeDayOrNight(isDay: Boolean) {
        mDelegateFloorAppCallJs.changeDayOrNight(isDay)
    }

    override fun changeFontSize(fontStyle: Int) {
        mDelegateFloorAppCallJs.changeFontSize(fontStyle)
    }

    override fun clickMenuAddWater(pid: String, isSpam: Int) {
        mDelegateFloorAppCallJs.clickMenuAddWater(pid, isSpam)
    }

    override fun clickMenuStickyPost(pid: String, isTop: Int) {
        mDelegateFloorAppCallJs.clickMenuStickyPost(pid, isTop)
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
     * The callback is handed over directly, so results arrive from the delegate and not from this
     * class.
     */
    override fun getBrowseInfo(iCallBack: IGeneralCardContract.ICallBack<in JSONObject>) {
        mDelegateFloorAppCallJs.getBrowseInfo(iCallBack)
    }

    override fun getHostQuoteData(iCallBack: IGeneralCardContract.ICallBack<in JSONObject>) {
        mDelegateFloorAppCallJs.getHostQuoteData(iCallBack)
    }

    override fun hidTableView() {
        mDelegateFloorAppCallJs.hidTableView()
    }

    override fun hostCollectButState(isCollect: Boolean) {
        mDelegateFloorAppCallJs.hostCollectButState(isCollect)
    }

    override fun insertToBottom(item: List<SubFloorItemBean>?) {
        mDelegateFloorAppCallJs.insertToBottom(item)
    }

    override fun insertTranslateContent(pid: String, transData: String) {
        mDelegateFloorAppCallJs.insertTranslateContent(pid, transData)
    }

    /**
     * This floor overload, which takes a pid, goes to the delegate, while the PK floor praise
     * above goes through this class's own executer.
     */
    override fun praiseSuccess(pid: String, isHost: Boolean, hasLike: Boolean) {
        mDelegateFloorAppCallJs.praiseSuccess(pid, isHost, hasLike)
    }

    override fun printNowPageSource() {
        mDelegateFloorAppCallJs.printNowPageSource()
    }

    override fun refreshLastPage(cardParams7DataBean: CardParams7DataBean) {
        mDelegateFloorAppCallJs.refreshLastPage(cardParams7DataBean)
    }

    override fun reloadTopList(data: String) {
        mDelegateFloorAppCallJs.reloadTopList(data)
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

    override fun setLock(lock: Boolean) {
        mDelegateFloorAppCallJs.setLock(lock)
    }

    /**
     * The code, status and isBottom values reach the delegate unchanged, and no checks happen
     * here.
     */
    override fun setSpamCallback(pid: String, code: String, status: String, isBottom: Int) {
        mDelegateFloorAppCallJs.setSpamCallback(pid, code, status, isBottom)
    }

    override fun setTopCallback(pid: String, code: String, status: String) {
        mDelegateFloorAppCallJs.setTopCallback(pid, code, status)
    }

    override fun setVideoSourceUrl(url: String, markId: String) {
        mDelegateFloorAppCallJs.setVideoSourceUrl(url, markId)
    }

    override fun shareBtnVisible(visible: Boolean) {
        mDelegateFloorAppCallJs.shareBtnVisible(visible)
    }

    override fun showHideComment(num: Int, isShow: Int) {
        mDelegateFloorAppCallJs.showHideComment(num, isShow)
    }

    override fun showLastLoading(isShow: Boolean) {
        mDelegateFloorAppCallJs.showLastLoading(isShow)
    }

    /**
     * Loading state, text and image visibility are all decided by the delegate.
     */
    override fun showNextLoading(isShow: Boolean, text: String?, hideImg: Boolean) {
        mDelegateFloorAppCallJs.showNextLoading(isShow, text, hideImg)
    }

}
