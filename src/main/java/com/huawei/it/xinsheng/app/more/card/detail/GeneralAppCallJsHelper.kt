/*
 * Forwards native events to the H5 card detail page by calling named JavaScript functions through
 * the injected IJsExecuter. Each override packs its arguments, passing some as plain values and
 * others wrapped in ParamsPkg(false, ...), and calls execJs. doAppLoadHtmlData is the one entry
 * that gathers state: it reads the user, night mode, font and settings singletons into a
 * CardDetail2H5ParamsBean. It then sends that bean with the page HTML, so this load should precede
 * the later calls that update what it renders. Two getters read results back through ValueCallback
 * and hand the caller a JSONObject, or null if the result is not one.
 */
package com.huawei.it.xinsheng.app.more.card.detail

import android.text.TextUtils
import android.webkit.ValueCallback

import com.huawei.it.xinsheng.app.more.card.data.CardDetail2H5ParamsBean
import com.huawei.it.xinsheng.app.more.card.data.CardParams7DataBean
import com.huawei.it.xinsheng.app.more.card.data.SubFloorItemBean
import com.huawei.it.xinsheng.app.more.card.detail.IGeneralCardContract.ICallBack
import com.huawei.it.xinsheng.app.more.card.detail.IGeneralCardContract.IGeneralAppCallJs
import com.huawei.it.xinsheng.app.more.card.detail.IGeneralCardContract.IGeneralCardView
import com.huawei.it.xinsheng.lib.publics.app.publics.ConfigInfoManager
import com.huawei.it.xinsheng.lib.publics.publics.config.Feature
import com.huawei.it.xinsheng.lib.publics.publics.config.FontMode
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo
import com.huawei.it.xinsheng.lib.publics.publics.config.NickInfo
import com.huawei.it.xinsheng.lib.publics.publics.config.SettingInfo
import com.huawei.it.xinsheng.lib.publics.publics.config.UserInfo
import com.huawei.it.xinsheng.lib.publics.widget.web.IJsExecuter
import com.huawei.it.xinsheng.lib.publics.widget.web.ParamsPkg
import com.huawei.it.xinsheng.stub.AppConfigs

import org.json.JSONObject

import z.td.component.utils.JsonUtil
import z.td.component.utils.LogUtil

/**
 * 辅助类：封装调用js方法
 */
open class GeneralAppCallJsHelper<V : IGeneralCardView<*>>(
    val mIJsExecuter: IJsExecuter,
    private val mCardView: V
) : IGeneralAppCallJs {

    /**
     * Passes pid and the isTop flag straight to the page function of the same name.
     */
    override fun clickMenuStickyPost(pid: String, isTop: Int) {
        mIJsExecuter.execJs("clickMenuStickyPost", pid, isTop)
    }

    /**
     * Same shape as clickMenuStickyPost, with isSpam as the flag.
     */
    override fun clickMenuAddWater(pid: String, isSpam: Int) {
        mIJsExecuter.execJs("clickMenuAddWater", pid, isSpam)
    }

    /**
     * The HTML sent to the page is the card's _response. Subclasses of this open class can call
     * doAppLoadHtmlData with other HTML.
     */
    override fun appLoadHtmlData(
        cardParams7DataBean: CardParams7DataBean,
        isInsertTop: Boolean?,
        complete: Runnable?
    ) {
        // isInsertTop is passed through unchanged, so the null "return to page" case reaches the
        // isClear logic below.
        doAppLoadHtmlData(
            cardParams7DataBean.cardData._response,
            cardParams7DataBean,
            isInsertTop,
            complete
        )
    }

    /**
     *
     * @param htmlContentData 网页html内容
     * @param isInsertTop true(审核中的楼层 置顶)、false(审核中的楼层 置底)、null(返回页面，置中)
     */
    protected fun doAppLoadHtmlData(
        htmlContentData: String,
        cardParams7DataBean: CardParams7DataBean,
        isInsertTop: Boolean?,
        complete: Runnable? = null
    ) {

        // isClear is true only when isInsertTop is null, and isInsertTop is then sent as false. The
        // page can tell "return to page, centered" from "place at bottom" only by isClear, so both
        // fields must change together.
        val h5CfgData = CardDetail2H5ParamsBean(
            isCircle = !TextUtils.isEmpty(cardParams7DataBean.gid),
            isDebug = AppConfigs.isSysLog,
            // true（审核中的楼层 置顶）、false（审核中的楼层 置底）、null（返回页面，置中）
            isClear = (isInsertTop == null),
            isOnlyView = cardParams7DataBean.isOnlyView(),
            isNight = !ModeInfo.isDay(),
            fontStyle = (FontMode.getFontSize() + 1).toString(),
            sortType = cardParams7DataBean.sort,
            uid = UserInfo.getUserId().toString(),
            maskId = NickInfo.getMaskId(),
            hostMaskId = cardParams7DataBean.cardData.maskId,
            faceurl = NickInfo.getFaceUrl(),
            //isInsertTop: true（审核中的楼层 置顶）、false（审核中的楼层 置底）、null（返回页面，置中）
            isInsert = isInsertTop ?: false,
            isAdmin = UserInfo.isAdmin(false) && UserInfo.getOpenAdminSwitch(),
            allowLoadImage = SettingInfo.isShowPicture(),
            isShowRepeat = cardParams7DataBean.onlyViewHasMoreMaskId(),
            showComment = ConfigInfoManager.isAdmin(cardParams7DataBean.tid),
            isPatrolModel = cardParams7DataBean.isPatrolModel,
            showInvitePrompt = !Feature.INVITE_FRIEND.getDisplayed(UserInfo.getUserId().toString() + UserInfo.getUserName()),
            hideReport = cardParams7DataBean.cardData.getTopicDetailDataBean()?.uid == UserInfo.getUserId()
        )

        // The page receives the HTML first and the config string second. complete runs in execJs's
        // result callback, only if it is non-null; the JS result itself is ignored.
        mIJsExecuter.execJs(
            { complete?.run() },
            "appLoadHtmlData",
            ParamsPkg(false, htmlContentData),
            ParamsPkg(false, h5CfgData.toString())
        )
    }

    /**
     * Resends the same _response and only-view flag as the initial load, without the rest of the
     * config bean.
     */
    override fun refreshLastPage(cardParams7DataBean: CardParams7DataBean) {
        mIJsExecuter.execJs(
            "refreshLastPage",
            ParamsPkg(false, cardParams7DataBean.cardData._response),
            ParamsPkg(false, cardParams7DataBean.isOnlyView())
        )
    }

    /**
     * The list is serialized with JsonUtil before it is sent, so the page gets a single JSON text
     * argument.
     */
    override fun insertToBottom(item: List<SubFloorItemBean>?) {
        mIJsExecuter.execJs(
            "insertToBottom",
            ParamsPkg(false, JsonUtil.toJSONString(item))
        )
    }



    /**
     * pid goes as a plain value, while offset is wrapped in ParamsPkg.
     */
    override fun scrollToPid(pid: String, offset: Int) {
        mIJsExecuter.execJs(
            "scrollToPid",
            pid,
            ParamsPkg(false, offset)
        )
    }

    /**
     * Runs raw script rather than a named function. It assumes the page defines $ with height()
     * and scrollTop(), as jQuery does. For example, location 5000 on a 3000-high document scrolls
     * to 3000, and -50 scrolls to 0.
     */
    override fun scrollTo(location: Int) {
        val js1 = "var position =${location};var height = \$(document).height();"
        val js2 = "\$(document).scrollTop(${location});"
        // clamp the scroll position to [0, document height]
        mIJsExecuter.execJs(
            "${js1}position = Math.min(height,position);position = Math.max(0,position);$js2",
            ValueCallback<String> { }
        )
    }

    /**
     * isHost and hasLike are both wrapped, so the page receives two flags after the pid.
     */
    override fun praiseSuccess(pid: String, isHost: Boolean, hasLike: Boolean) {
        mIJsExecuter.execJs(
            "praiseSuccess",
            pid,
            ParamsPkg(false, isHost),
            ParamsPkg(false, hasLike)
        )
    }

    /**
     * Sends count as given; the page decides how to add it to its display.
     */
    override fun addInviteCount(count: Int) {
        mIJsExecuter.execJs(
            "addInviteCount",
            ParamsPkg(false, count)
        )
    }

    /**
     * The page function is hostShareButEnable, not a name matching this method.
     */
    override fun shareBtnVisible(visible: Boolean) {
        mIJsExecuter.execJs(
            "hostShareButEnable", ParamsPkg(false, visible)
        )
    }

    /**
     * Wraps the lock flag the same way as the other boolean updates.
     */
    override fun setLock(lock: Boolean) {
        mIJsExecuter.execJs(
            "setLock",
            ParamsPkg(false, lock)
        )
    }

    /**
     * Tells the page whether the host post is collected so it can set that button's state.
     */
    override fun hostCollectButState(isCollect: Boolean) {
        mIJsExecuter.execJs(
            "hostCollectButState",
            ParamsPkg(false, isCollect)
        )
    }


    /**
     * Arguments reach appendSubFloor in this exact order. Only medalRecord and usedMaskList are
     * wrapped in ParamsPkg; both may be null.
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
        // Any reordering here must match the page function's parameter list.
        mIJsExecuter.execJs(
            "appendSubFloor",
            pid,
            cid,
            commentTxt,
            maskName,
            maskId,
            faceUrl,
            ParamsPkg(false, medalRecord),
            ParamsPkg(false, usedMaskList) ,
            trueUserName
        )

    }

    /**
     * Maps to the page's downAttachSucceed.
     */
    override fun setAttachExistStatus(attachId: String) {
        mIJsExecuter.execJs(
            "downAttachSucceed",
            attachId
        )
    }

    /**
     * The whole response object is wrapped and sent, not a field picked out of it.
     */
    override fun setAttachStatus(response: JSONObject) {
        mIJsExecuter.execJs(
            "updateAttachReviewState",
            ParamsPkg(false, response)
        )
    }

    /**
     * Removes the floor with this pid on the page.
     */
    override fun deletePid(pid: String) {
        mIJsExecuter.execJs(
            "deletePid",
            pid
        )
    }

    /**
     * Both ids are needed: pid picks the floor and cid the sub-floor inside it.
     */
    override fun deleteSubFloor(
        pid: String,
        cid: String
    ) {
        mIJsExecuter.execJs(
            "deleteSubFloor",
            pid,
            cid
        )
    }

    /**
     * The page function is deleteAttachId.
     */
    override fun deleteAttach(attachId: String) {
        mIJsExecuter.execJs(
            "deleteAttachId",
            attachId
        )
    }

    /**
     * Always sends false; there is no path here that shows the table.
     */
    override fun hidTableView() {
        mIJsExecuter.execJs(
            "hideBigTableView",
            ParamsPkg(false, false)
        )
    }

    /**
     * Sends fontStyle unchanged, whereas doAppLoadHtmlData adds 1 to FontMode.getFontSize() before
     * sending it.
     */
    override fun changeFontSize(fontStyle: Int) {
        LogUtil.`$_sys`("changeFontSize start")
        mIJsExecuter.execJs(
            "setFontStyle",
            ParamsPkg(false, fontStyle)
        )
    }

    /**
     * Inverts isDay, so the page receives a night flag, matching isNight in the load config.
     */
    override fun changeDayOrNight(isDay: Boolean) {
        mIJsExecuter.execJs(
            "setDisplayModel",
            ParamsPkg(false, !isDay)
        )
    }

    /**
     * Calls the page's getCurrerPage with no arguments.
     */
    override fun getBrowseInfo(iCallBack: ICallBack<in JSONObject>) {
        mIJsExecuter.execJs(
            object : ValueCallback<String> {
                // Any parse failure, such as an empty or non-object result, reaches the caller as
                // callBack(null), never as an exception.
                override fun onReceiveValue(result: String) {
                    try {
                        val currentPage = JSONObject(result)
                        iCallBack.callBack(currentPage)
                    } catch (e: Exception) {
                        iCallBack.callBack(null)
                    }
                }
            }, "getCurrerPage"
        )
    }

    /**
     * Same read-back pattern as getBrowseInfo, calling getHostQuoteData.
     */
    override fun getHostQuoteData(iCallBack: ICallBack<in JSONObject>) {
        mIJsExecuter.execJs(
            object : ValueCallback<String> {
                override fun onReceiveValue(result: String) {
                    try {
                        val currentPage = JSONObject(result)
                        iCallBack.callBack(currentPage)
                    } catch (e: Exception) {
                        iCallBack.callBack(null)
                    }
                }
            }, "getHostQuoteData"
        )
    }

    /**
     * url and markId go as plain values.
     */
    override fun setVideoSourceUrl(url: String, markId: String) {
        mIJsExecuter.execJs("setVideoSourceUrl", url, markId)
    }

    /**
     * text sits between the two wrapped flags and is passed as a plain value that may be null.
     */
    override fun showNextLoading(isShow: Boolean, text: String?, hideImg: Boolean) {
        mIJsExecuter.execJs("showNextLoading", ParamsPkg(false, isShow), text, ParamsPkg(false, hideImg))
    }

    /**
     * Only the visibility flag is sent.
     */
    override fun showLastLoading(isShow: Boolean) {
        mIJsExecuter.execJs("showLastLoading", ParamsPkg(false, isShow))
    }

    /**
     * Only pid and status reach the page.
     */
    override fun setTopCallback(pid: String, code: String, status: String) {
        mIJsExecuter.execJs("setTopCallback", pid, status)
    }

    /**
     * Sends pid, status and isBottom, in that order.
     */
    override fun setSpamCallback(pid: String, code: String, status: String, isBottom: Int) {
        mIJsExecuter.execJs("setSpamCallback", pid, status, isBottom)
    }

    /**
     * Forwards num and isShow as plain integers.
     */
    override fun showHideComment(num: Int, isShow: Int) {
        mIJsExecuter.execJs("showHideComment", num, isShow)
    }

    /**
     * Calls a page-side object's log with the label HtmlSource and the innerHTML expression text
     * as the second argument.
     */
    override fun printNowPageSource() {
        mIJsExecuter.execJs(
            "window.jsBackcallApp.log",
            "HtmlSource",
            ParamsPkg(false, "document.getElementsByTagName('html')[0].innerHTML")
        )
    }

    /**
     * transData is wrapped, while pid goes plain.
     */
    override fun insertTranslateContent(pid: String, transData: String) {
        mIJsExecuter.execJs(
            "insertTranslateContent",
            pid,
            ParamsPkg(false, transData)
        )
    }

    /**
     * data is sent as one plain value to reloadTopList.
     */
    override fun reloadTopList(data: String) {
        mIJsExecuter.execJs("reloadTopList", data)

    }
}
