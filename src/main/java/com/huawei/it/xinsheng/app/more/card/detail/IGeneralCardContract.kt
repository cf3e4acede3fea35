/*
 * Groups the contracts of a card detail screen as nested interfaces. A requester's req methods
 * take their inputs and hand each reply to the IBaseCall they are given, typed either as org.json
 * JSONObject or as a parsed bean. A presenter holds the click, load, reply and admin entry points.
 * The view is split in two: IGeneralCardView ties IBaseView to a presenter type, and
 * IGeneralCardViewX holds the screen operations. Two interfaces are named for calls between app
 * and JS, and ICallBack carries values back from getBrowseInfo and getHostQuoteData.
 */
package com.huawei.it.xinsheng.app.more.card.detail

import android.content.Intent
import android.os.Bundle
import android.support.annotation.IntRange
import android.support.annotation.StringRes

import com.huawei.it.xinsheng.app.more.card.IBasePresenter
import com.huawei.it.xinsheng.app.more.card.IBaseView
import com.huawei.it.xinsheng.app.more.card.data.CardCollectionResultBean
import com.huawei.it.xinsheng.app.more.card.data.CardDetailDataBean
import com.huawei.it.xinsheng.app.more.card.data.CardParams7DataBean
import com.huawei.it.xinsheng.app.more.card.data.CardPraiseResultBean
import com.huawei.it.xinsheng.app.more.card.data.SubFloorItemBean
import com.huawei.it.xinsheng.app.more.card.widget.LoadMode
import com.huawei.it.xinsheng.app.more.card.widget.MenuItem
import com.huawei.it.xinsheng.lib.publics.bbs.bean.SkipAdminRecommendParam
import com.huawei.it.xinsheng.lib.publics.publics.manager.db.bean.Nick
import com.huawei.it.xinsheng.lib.publics.publics.manager.share.interfacez.ShareType
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.IAttachFileAble
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.bean.VideoVodInfoCardBean
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.interfaces.ICardMenuItem
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.widget.bean.XsAudioPlayerBean

import java.util.ArrayList

import org.json.JSONObject

import z.td.component.holder.base.IZShowable
import z.td.component.protocol.publics.callback.IBaseCall

/**
 * Has no members of its own and only scopes the nested types, so implementers name them as
 * IGeneralCardContract.IGeneralCardPresenter and so on.
 */
interface IGeneralCardContract {

    /**
     * Every method except onDestroy returns Unit and gives its outcome only through the IBaseCall
     * argument. The type argument fixes the reply shape: String for the card detail, beans for
     * collection, praise and video info, and JSONObject for every other request.
     */
    interface IGeneralCardRequester {

        fun onDestroy()

        /**
         * No card id is passed in here. The same holds for reqStickyPost, reqDeleteCard,
         * reqAddWater, reqSetCardJurisdiction, reqEndPost and both admin requests.
         */
        fun reqCardDetailDataByParams(call: IBaseCall<String>)

        /**
         * cid is the only nullable parameter. tid, fid, pid and all four mask fields are non-null
         * Strings, which the compiler enforces for Kotlin callers.
         */
        fun reqReplyOp(commentTxt: String, tid: String, fid: String, pid: String, cid: String?,
                       maskName: String, maskId: String, toMaskName: String, toMaskId: String, call: IBaseCall<JSONObject>)

        fun reqCollectionCard(tid: String, maskId: String, call: IBaseCall<CardCollectionResultBean>)

        fun reqPraiseOp(pid: String, tid: String, gid: String, isHost: Boolean, call: IBaseCall<CardPraiseResultBean>)

        fun reqStickyPost(call: IBaseCall<JSONObject>)

        /**
         * The second argument is named result here, while the presenter's deleteStore names it
         * reason. Callers using named arguments must use the name declared on the interface they
         * call through.
         */
        fun reqDeleteStore(pid: String, result: String, deleteMessage: String, call: IBaseCall<JSONObject>)

        fun reqDeleteCard(reason: String, deleteMessage: String, call: IBaseCall<JSONObject>)

        fun reqAddWater(call: IBaseCall<JSONObject>)

        fun reqSetCardJurisdiction(type: String, act: String, call: IBaseCall<JSONObject>)

        fun reqEndPost(call: IBaseCall<JSONObject>)

        fun reqAdminSetHotComments(noHot: String, call: IBaseCall<JSONObject>)

        fun reqAdminSet24HourRank(type: String, call: IBaseCall<JSONObject>)

        fun reqTranslate(pid: String, call: IBaseCall<JSONObject>)

        /**
         * pass is typed String here, while the presenter's review methods take it as Boolean.
         */
        fun reqReviewAttach(pid: String, attachId: String, pass: String, type: String, call: IBaseCall<JSONObject>)

        fun reqVideoDetailInfo(infoId: String, call: IBaseCall<VideoVodInfoCardBean>)

        fun reqDeleteAttach(attachId: String, tid: String, pid: String, call: IBaseCall<JSONObject>)

        fun reqDeleteDoubleDeck(pid: String, cid: String, reason: String, deleteMessage: String, call: IBaseCall<JSONObject>)

        fun reqSetHotComment(pid: String, setHot: Boolean, call: IBaseCall<JSONObject>)
    }

    interface IGeneralCardPresenter : IBasePresenter {

        /**
         * Returns the read-only List type, whereas createMenuItemListEnum returns a mutable
         * ArrayList that callers may change.
         */
        fun createCardMenuItemList(): List<ICardMenuItem>

        fun createMenuItemListEnum(isCircle: Boolean): ArrayList<MenuItem>

        fun postDoTestOp()

        fun havedLoadWaterData(): Boolean

        fun postModuleSkipByUrl(url: String)

        fun doInitData(): Boolean

        fun postSuccessInitData2BindViewData(title: String, cardDetailDataBean: CardDetailDataBean)

        fun postSuccessInitData2BindContentData()

        fun doLoadDataPullDown(): Boolean

        /**
         * isHideFun is nullable, so an implementation has three cases to handle: true, false and
         * null. doLoadDataPullDown takes no such flag.
         */
        fun doLoadDataPullUp(isHideFun: Boolean?): Boolean

        fun clickHostShare()

        fun clickHostInvite()

        fun clickReplyHost()

        fun clickHostCollect(maskId: String)

        fun clickTopic(topicName: String)

        fun clickRecommend(url: String, title: String)

        fun showHideComment()

        fun clickRefresh(): Boolean

        fun clickSort(sortType: String)

        fun clickShowMoreOperation()

        fun clickMenuSetHotComment(pid: String, setHot: Boolean)

        fun clickMenuQuote(maskId: String, maskName: String, time: String, content: String, floor: String)

        fun clickMenuReport(maskId: String, floor: String?, pid: String?)

        fun clickMenuViewAuthorOnly(pid: String?, floor: String?, maskIdArr: String?)

        fun clickMenuAddWater(pid: String, isSpam: Int)

        fun clickMenuStickyPost(pid: String, isTop: Int)

        fun clickPraise(pid: String, isHost: Boolean, floor: String?)

        fun clickAddPublicAccount(maskId: String, maskName: String, isAdd: String)

        fun clickSetCommentLabel(pid: String, cid: String?)

        fun clickReply(pid: String?, cid: String?, maskName: String, maskId: String, bottom: String?, floor: String?)

        fun clickTranslate(pid: String?)

        fun clickBetterTranslate(pid: String?, cid: String?, original: String, translation: String)

        fun clickExpandAllComments(pid: String, gid: String)

        fun commitReply2Server(requestCode: Int, commentTxt: String, targetNick: Nick)

        /**
         * Receives the request's own inputs next to the raw reply. cid is nullable, matching
         * reqReplyOp.
         */
        fun successCommitReply2Server(response: JSONObject, pid: String, cid: String?, commentTxt: String, targetNick: Nick)

        /**
         * maskId and maskName default to empty strings, so a caller may pass only pid. Kotlin
         * forbids overrides from redeclaring defaults, so these values apply to every call that
         * leaves them out.
         */
        fun handleAfterReplyHostSuccess(pid: String, maskId: String = "", maskName: String = "")

        fun successRefreshViewTodoSome()

        fun getSpamNum(): Int

        fun postChangeDayOrNight(isDay: Boolean)

        /**
         * Overloaded with postChangeFontSize(offset). The two are separate members, and an
         * implementation must override both.
         */
        fun postChangeFontSize()

        fun postChangeFontSize(offset: Int)

        fun postNotifyCardParams(intent: Intent)

        fun getDataStartPTempN(): Int

        fun postInsertHistoryData(savePosition: Boolean)

        fun clickImageAttach(attachId: String, floor: String?)

        fun clickDeleteAttachImage(attachId: String, pid: String)

        fun clickReviewContentImage(pid: String, attachId: String, pass: Boolean)

        fun clickDownAttach(attachName: String?, attachId: String, downUrl: String)

        fun clickContentVideo(videoId: String, floor: String?)

        fun clickPopMenuDelete(pid: String)

        fun clickMp3Attach(attachId: String, downUrl: String, playUrl: String, name: String, extension: String, size: String, duration: String, floor: String, coverUrlDay: String, coverUrlNight: String)

        fun clickOtherAttach(attachId: String, downUrl: String, name: String, extension: String, size: String, floor: String?, status: String)

        /**
         * targetPage defaults to -1 when omitted. The default is fixed here, because an override
         * may not declare its own, so changing it affects every call that omits the argument.
         */
        fun resetCard(targetPage: Int = -1)

        fun patrolModel(isPatrolModel: Boolean)

        fun isLastPageAndNormalComment(): Boolean

        fun setGestureZoomEnable(isShow: Boolean)

        fun clickReviewAllAttachImage(pid: String, pass: Boolean)

        fun clickReviewAttachImage(pid: String, attachId: String, pass: Boolean)

        fun deleteCard(reason: String, deleteMessage: String)

        fun adminDeleteCard(hasReason: Boolean)

        /**
         * Unlike the other admin methods, this one also takes a Runnable from the caller. Whether
         * and when it runs is decided by the implementation.
         */
        fun adminSetCardJurisdiction(type: String, act: String, runnable: Runnable)

        fun adminEndPost()

        fun adminSet24HourRanking(type: String)

        fun adminSetHotComments(noHot: String)

        fun deleteStore(pid: String, reason: String, deleteMessage: String)

        fun longPressImage(url: String)

        fun clickInitVideo(infoId: String, markId: String)

        fun clickHeadImg(maskId: String, maskName: String, faceurl: String, floor: String?, subFloor: String?)

        fun clickMaskName(maskId: String, maskName: String, floor: String?, subFloor: String?)

        fun setVideoFullscreen(fullscreen: Boolean)

        fun weakHint(prompt: String)

        fun deleteDoubleDeck(pid: String, cid: String, reason: String, deleteMessage: String)

        fun doHidTableView()

        fun clickDeleteSubFloor(pid: String, cid: String)

        fun postStartRolling(isTop: Boolean)

        fun doReDeleteAttachImage(attachId: String, tid: String, pid: String)

        fun doReSetHotComment(pid: String, setHot: Boolean)
    }

    /**
     * Declares no members of its own. It joins IBaseView, parameterised by P (bounded by
     * IGeneralCardPresenter), with IGeneralCardViewX, so a view class gets both by implementing
     * IGeneralCardView with its presenter type.
     */
    interface IGeneralCardView<P : IGeneralCardPresenter> : IBaseView<P>, IGeneralCardViewX
    /**
     * Extends IZShowable and carries no presenter type. Many names match IGeneralAppCallJs, but
     * changeFontSize and setSpamCallback take different parameters there.
     */
    interface IGeneralCardViewX : IZShowable {

        fun callJsInsertTranslateContent(pid: String, transData: String)

        fun callJsDeleteAttach(attachId: String)

        fun callJsDeleteStrore(pid: String)

        fun callJsDeleteDoubleDeck(pid: String, cid: String)

        fun successInitData2BindViewData(title: String, cardDetailDataBean: CardDetailDataBean)

        fun successInitData2BindContentData(cardParams7DataBean: CardParams7DataBean)

        fun successLoadDataInsertTop(cardParams7DataBean: CardParams7DataBean)

        fun successLoadDataInsertBottom(cardParams7DataBean: CardParams7DataBean)

        fun setSmallVideoFullscreen(fullscreen: Boolean)

        /**
         * gid is nullable yet defaults to a non-null value, so null reaches an implementation only
         * when a caller passes it explicitly. insertContent can never be null.
         */
        fun showReplyWindow(requestCode: Int, gid: String? = "", tid: String, isOnlyRealName: Boolean, insertContent: String = "")

        fun showShareDialog(tid: String, title: String, summary: String, imageUrl: String, shareUrl: String, shareType: ShareType)

        fun moduleSkipByUrl(url: String)

        fun showAdminDeleteCardDialog(hasReason: Boolean)

        fun setAttachStatus(response: JSONObject)

        fun showLoadWaterBottom(isShow: Int)

        fun setAttachExistStatus(attachId: String)

        fun isViewEnable(): Boolean

        fun showProgressDialog()

        fun closeProgressDialog()

        fun openCardDetailActivity(tid: String, maskIdArr: String = "")

        fun doNotifyCardParams(bundle: Bundle)

        fun setLock(lock: Boolean)

        fun openMarkManageActivity(tid: String, source: String, pid: String = "", cid: String = "")

        fun shareBtnVisible(visible: Boolean)

        fun hostCollectButState(isCollect: Boolean)

        /**
         * The in projection lets a caller pass an ICallBack of JSONObject or of any supertype,
         * such as Any.
         */
        fun getBrowseInfo(iCallBack: ICallBack<in JSONObject>)

        fun postSort(tid: String)

        fun getHostQuoteData(iCallBack: ICallBack<in JSONObject>)

        fun setLoadModePullUp(loadMode: LoadMode)

        fun setLoadModePullDown(loadMode: LoadMode)

        fun insertToBottom(list: List<SubFloorItemBean>?)

        fun refreshLastPage(cardParams7DataBean: CardParams7DataBean)

        fun setTopCallback(pid: String, code: String, status: String)

        fun praiseSuccess(pid: String, isHost: Boolean, hasLike: Boolean)

        fun doTestOp(mCardParams7DataBean: CardParams7DataBean)

        fun toastMsg(msg: String)

        fun openReplyActivityForResult(isCircleCard: Boolean, tid: String, title: String, fid: String, tclass: String, gid: String, realNameReply: Boolean, adduction: String = "")

        fun openImageBrowseActivity(tid: String, attachId: String, cardFrom: String, title: String, summary: String, imageUrl: String, shareUrl: String, shareType: ShareType)

        fun openInvitatiionListActivity(tid: String, allow_invite: String, type: String)

        fun successRefreshViewTodoSome()

        fun handleWebViewVerticalScroll(scrollDis: Int, scrollY: Int, maxScrollY: Int)

        fun scrollTo(@IntRange(from = 0) position: Int)

        fun finishActivity()

        fun callJsHidTableView()

        fun openFriendSpaceActivity(maskId: String)

        fun openAdminRecommendationActivity(param: SkipAdminRecommendParam)

        fun toastMsg(@StringRes msgResId: Int)

        fun changeDayOrNight(isDay: Boolean)

        fun showMoreOperationDialog(menuItemList: List<ICardMenuItem>)

        /**
         * Takes no argument, unlike IGeneralAppCallJs.changeFontSize, which requires a fontStyle
         * Int.
         */
        fun changeFontSize()

        fun showFontSettingDialog()

        fun setGestureZoomEnable(gestureZoomEnable: Boolean)

        fun showDeleteFloorDialog(pid: String)

        fun showDeleteDoubleDeckDialog(pid: String, cid: String)

        fun showHotCommentDialog(pid: String, setHot: Boolean, message: String)

        fun showPicSingleDialog(url: String)

        fun isPageFinished(): Boolean

        fun openCardFloorDetailActivity(tid: String, pid: String, gid: String)

        fun openEmojiCropActivity(url: String, from: String)

        /**
         * Lacks the isBottom argument that IGeneralAppCallJs.setSpamCallback requires.
         */
        fun setSpamCallback(pid: String, code: String, status: String)

        fun showSureDialog(message: String, drawableId: Int, runnable: Runnable)

        fun showDeleteAttachImageDialog(attachId: String, tid: String, pid: String)

        fun openSubjectActivity(subjectName: String)

        /**
         * offset defaults to 0 here, while IGeneralAppCallJs.scrollToPid requires it explicitly.
         */
        fun scrollToPid(pid: String, offset: Int = 0)

        fun openBbsReportActivity(tid: String, pid: String, floor: String, fid: String, maskId: String, toMaskId: String)

        /**
         * Has the same parameter list as IGeneralAppCallJs.appendSubFloor. Only cid, medalRecord
         * and usedMaskList may be null.
         */
        fun appendSubFloor(pid: String, cid: String?, commentTxt: String, maskName: String, maskId: String,
                           faceUrl: String, medalRecord: String?, usedMaskList: String?, trueUserName: String)

        fun openVodVideoPlayActivity(videoId: String)

        fun setVideoSourceUrl(url: String, markId: String)

        /**
         * The info of a video of the page (by its mark) has come: the page gets its address.
         */
        fun initVideo(markId: String, videoInfo: VideoVodInfoCardBean)

        fun openAttachDownView(localPath: String, iAttachFileAble: IAttachFileAble, isOnlineAttach: Boolean)

        fun openAudioPlayView(xsAudioPlayerBean: XsAudioPlayerBean)

        /**
         * cid is the only nullable argument, as in clickBetterTranslate on the presenter.
         */
        fun openBetterTranslateActivity(type: String, tid: String, pid: String, cid: String?, original: String, translation: String)
    }

    /**
     * Extends nothing. Where a member's name and parameter list match one on IGeneralCardViewX, a
     * class implementing both satisfies the two with a single override.
     */
    interface IGeneralAppCallJs {

        fun hostCollectButState(isCollect: Boolean)

        fun setAttachStatus(response: JSONObject)

        fun setAttachExistStatus(attachId: String)

        fun setTopCallback(pid: String, code: String, status: String)

        fun praiseSuccess(pid: String, isHost: Boolean, hasLike: Boolean)

        fun setSpamCallback(pid: String, code: String, status: String, isBottom: Int)

        fun changeDayOrNight(isDay: Boolean)

        fun changeFontSize(fontStyle: Int)

        fun showNextLoading(isShow: Boolean, text: String?, hideImg: Boolean)

        fun showLastLoading(isShow: Boolean)

        fun insertToBottom(item: List<SubFloorItemBean>?)

        fun refreshLastPage(cardParams7DataBean: CardParams7DataBean)

        /**
         * Takes a count and an Int flag, while the presenter's showHideComment takes nothing.
         */
        fun showHideComment(num: Int, isShow: Int)

        fun setLock(lock: Boolean)

        fun reloadTopList(data: String)

        fun printNowPageSource()

        /**
         * Both trailing parameters default to null, so the shortest call passes only the data
         * bean. isInsertTop is nullable, so null is a third case distinct from false.
         */
        fun appLoadHtmlData(cardParams7DataBean: CardParams7DataBean, isInsertTop: Boolean? = null, complete: Runnable? = null)

        fun scrollTo(location: Int)

        fun scrollToPid(pid: String, offset: Int)

        fun deleteAttach(attachId: String)

        fun deletePid(pid: String)

        fun deleteSubFloor(pid: String, cid: String)

        fun insertTranslateContent(pid: String, transData: String)

        fun hidTableView()

        /**
         * Same signature as the presenter's clickMenuAddWater; clickMenuStickyPost below likewise
         * matches its presenter counterpart.
         */
        fun clickMenuAddWater(pid: String, isSpam: Int)

        fun clickMenuStickyPost(pid: String, isTop: Int)

        fun setVideoSourceUrl(url: String, markId: String)

        fun addInviteCount(count: Int)

        fun getHostQuoteData(iCallBack: ICallBack<in JSONObject>)

        fun getBrowseInfo(iCallBack: ICallBack<in JSONObject>)

        fun shareBtnVisible(visible: Boolean)

        fun appendSubFloor(pid: String, cid: String?, commentTxt: String, maskName: String, maskId: String,
                           faceUrl: String, medalRecord: String?, usedMaskList: String?, trueUserName: String)

    }

    /**
     * T is invariant in this declaration; the uses above make it contravariant through the in
     * projection.
     */
    interface ICallBack<T> {
        /**
         * data is typed T?, so null may be delivered even when T is a non-null type, and every
         * receiver must handle it.
         */
        fun callBack(data: T?)
    }

    interface IGeneralJsCallApp {

        /**
         * Takes the fastjson JSONObject, spelled out in full because every other signature here
         * uses the imported org.json.JSONObject. The two are unrelated types with no implicit
         * conversion between them.
         */
        fun doPostMessage(parse: com.alibaba.fastjson.JSONObject, operate: Int)

    }
}
