/*
 * Builds and sends the network requests behind a post detail screen: loading the paged thread
 * detail, liking, replying, collecting, moderating posts, comments and attachments, translating,
 * and fetching video info. Each method sets the response class on the callback and builds a URL
 * with UrlManager from a flat array of alternating name and value strings. It then gives that URL
 * to a ProtocolEngine gateway whose listener is the same callback, and calls loadData. The detail
 * request reads, and may rewrite, skipLocation and skipOffset on the shared CardParams7DataBean,
 * so those changes stay visible to later calls. Subclasses can adjust the paged detail gateway
 * through handleCardDetailRequest before it loads.
 */
package com.huawei.it.xinsheng.app.more.card.detail

import android.content.Context
import android.text.TextUtils

import com.huawei.it.xinsheng.app.more.card.data.CardCollectionResultBean
import com.huawei.it.xinsheng.app.more.card.data.CardParams7DataBean
import com.huawei.it.xinsheng.app.more.card.data.CardPraiseResultBean
import com.huawei.it.xinsheng.app.more.card.widget.OutsideHelper
import com.huawei.it.xinsheng.lib.publics.publics.config.NickInfo
import com.huawei.it.xinsheng.lib.publics.publics.config.UrlManager
import com.huawei.it.xinsheng.lib.publics.publics.config.UserInfo
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.ThreadSource
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.bean.VideoVodInfoCardBean

import java.util.HashMap

import org.json.JSONObject

import z.td.component.protocol.ProtocolEngine
import z.td.component.protocol.publics.callback.IBaseCall
import z.td.component.protocol.publics.protocol.IProtBaseAble
import z.td.component.protocol.publics.protocol.IProtNetAble
import z.td.component.protocol.publics.protocol.IProtPageAble
import z.td.component.protocol.publics.widget.RequestBody
import z.td.component.utils.StringUtil

/**
 * Holds the context used to create gateways and the bean whose tid, pid, flags and jump state many
 * of the requests read instead of taking them as arguments.
 */
open class GeneralCardRequester(val mContext: Context, val mCardParams7DataBean: CardParams7DataBean) : IGeneralCardContract.IGeneralCardRequester {
    override fun reqCardDetailDataByParams(call: IBaseCall<String>) {
        // Starts from the bean's current page; a resolved jump target below resets it to 1, so the
        // first page is loaded around that floor.
        var nowReqP = mCardParams7DataBean.nowReqP
        var jumpPid = ""
        // For "", "-2", "-3" and "-4", jumpPid stays empty and the page is unchanged. For any
        // other value, a non-empty pid wins and is written back into skipLocation. Otherwise "-1"
        // takes pid and top from the saved view history for tid. Example: skipLocation "-1", empty
        // pid, history pid "88", top 120 gives skipLocation "88", skipOffset 120, page 1 and
        // jumpPid "88".
        when (mCardParams7DataBean.skipLocation) {
            "", "-2", "-3", "-4" -> {
            }
            else -> {
                if (!TextUtils.isEmpty(mCardParams7DataBean.pid)) {
                    mCardParams7DataBean.skipLocation = mCardParams7DataBean.pid
                    nowReqP = 1
                } else if (mCardParams7DataBean.skipLocation == "-1") {
                    // If no history exists for tid, skipLocation becomes "" and skipOffset 0, so
                    // jumpPid is sent empty.
                    mCardParams7DataBean.skipLocation = OutsideHelper.getViewHistoryData(mCardParams7DataBean.tid)?.pid?:""
                    mCardParams7DataBean.skipOffset = OutsideHelper.getViewHistoryData(mCardParams7DataBean.tid)?.top?:0
                    nowReqP = 1
                }
                // Any other skipLocation value, such as "5" with an empty pid, is passed through
                // as jumpPid and leaves nowReqP untouched.
                jumpPid = mCardParams7DataBean.skipLocation
            }
        }
        var pid = ""
        var maskId = ""
        var auther = "0"
        //只看楼主：auther 入参字段是否只看楼主：
        // （0：查全部回帖（默认）1：只看层主
        // 2：只看楼主）
        // 当auther=1时，则pid=入参层主pid；
        // 当auther＝2时，则maskId=入参层主maskId
        if (mCardParams7DataBean.isOnlyView()) {
            // With auther "1", the onlyViewAuthorMaskId value goes into the pid parameter and
            // maskId stays empty; with "2" it goes into maskId and pid stays empty.
            if (mCardParams7DataBean.onlyViewHasMoreMaskId()) {
                auther = "2"
                maskId = mCardParams7DataBean.onlyViewAuthorMaskId
            } else {
                auther = "1"
                pid = mCardParams7DataBean.onlyViewAuthorMaskId
            }
        }
        // A null cardTypeBean or a null sync_type falls back to "1" before the group check.
        val syncType = mCardParams7DataBean.cardTypeBean?.sync_type ?: "1"
        // The module is "forum" only when gid is empty and ThreadSource.isGroup rejects syncType;
        // otherwise it is "Group". The array must keep strict name and value pairs, so adding a
        // parameter means adding both entries together.
        val url = UrlManager.phpUrlMobile(if (TextUtils.isEmpty(mCardParams7DataBean.gid) && !ThreadSource.isGroup(syncType)) "forum" else "Group", "detail", arrayOf(
                "tid",
                mCardParams7DataBean.tid,
                "postSort",
                if (mCardParams7DataBean.isAsc()) "asc" else "new",  //行管模式开关：1开启，0关闭
                "isAdmin",
                if (UserInfo.getOpenAdminSwitch()) "1" else "0",  //巡查模式传递参数adminCheck，0：非巡查模式，1：巡查模式
                "adminCheck",
                if (mCardParams7DataBean.isPatrolModel) "1" else "0",  //是否浏览帖子
                "isBrowse",
                "true",
                //跳转到某一楼
                "jumpPid",
                jumpPid,  //查看楼主相关
                "auther",
                auther,
                "pid",
                pid,
                "maskId",
                maskId,  //是否查询已删除的评论和已删除的二级评论
                "isSpam",
                mCardParams7DataBean.isSpamFloorType.toString()))
        // Paged gateway: page numbering starts at 1, the page size is sent under the name
        // rowCount, and the current page is nowReqP.
        val gateway = ProtocolEngine.get().getUnionPageNetProtocol<String>(mContext)
                .setReqUrl(url).setListener(call)
                .setPageStartPage(1)
                .setPageLimitName("rowCount")
                .setCurrenPage(nowReqP)
        //请求动作的处理
        handleCardDetailRequest(gateway)
        // The hook above must run before loadData, or a subclass's changes would not reach the
        // request.
        gateway.loadData()
    }

    /**
     * No-op by default; an override receives the configured paged gateway before it loads.
     */
    protected open fun handleCardDetailRequest(gateway: IProtPageAble<String>) {}
    override fun reqPraiseOp(pid: String, tid: String, gid: String, isHost: Boolean, call: IBaseCall<CardPraiseResultBean>) {
        call.setResponseClazz(CardPraiseResultBean::class.java)
        // type is "forum" when gid is empty and "group" otherwise; tipsType is "1" when liking as
        // host and "2" otherwise.
        var reqUrl = UrlManager.phpUrlMobile("forum", "addLike",
                arrayOf(
                        "type", if (TextUtils.isEmpty(gid)) "forum" else "group",
                        "tid", tid,
                        "commentId", pid,
                        "tipsType", if (isHost) "1" else "2"
                )
        )
        // doRequest both starts the request and returns the gateway; the return value is not used
        // here.
        doRequest<CardPraiseResultBean>(reqUrl, call)
    }

    /**
     * Sends the reply as a POST body built from the map, while the URL carries no query pairs.
     */
    override fun reqReplyOp(commentTxt: String, tid: String, fid: String, pid: String, cid: String?, maskName: String, maskId: String, toMaskName: String, toMaskId: String, call: IBaseCall<JSONObject>) {
        call.setResponseClazz(JSONObject::class.java)
        var map = HashMap<String, String>()
        map["toMaskId"] = toMaskId
        map["toMaskName"] = toMaskName
        map["fid"] = fid
        map["tid"] = tid
        map["pid"] = pid
        map["type"] = "0"
        // The comment text is URL-encoded before it goes into the body; type is always "0".
        map["content"] = StringUtil.encodeURL(commentTxt)
        map["maskId"] = maskId
        map["maskName"] = maskName
        // The module is "group" for circle cards and "Forum" otherwise, based on cardData rather
        // than gid.
        var reqUrl = UrlManager.phpUrlMobile(if (mCardParams7DataBean.cardData.isCircleCard()) "group" else "Forum", "postCommentReply",
                arrayOf<String>())
        // The POST parameters are attached to the unstarted gateway from getRequest, before
        // loadData runs.
        getRequest<JSONObject>(reqUrl, call).setReqPostParams(RequestBody.create(map)).loadData()
    }

    override fun reqCollectionCard(tid: String, maskId: String, call: IBaseCall<CardCollectionResultBean>) {
        call.setResponseClazz(CardCollectionResultBean::class.java)
        // source_app follows the same circle-card check: "group" for circle cards and "forum"
        // otherwise.
        getRequest<CardCollectionResultBean>(UrlManager.phpUrlMobile("space", "addCollection", arrayOf(
                "tid",
                tid,
                "maskId",
                maskId,
                "source_app",
                if (mCardParams7DataBean.cardData.isCircleCard()) "group" else "forum"
        )), call).loadData()
    }

    override fun reqReviewAttach(pid: String, attachId: String, pass: String, type: String, call: IBaseCall<JSONObject>) {
        call.setResponseClazz(JSONObject::class.java)
        // The tid comes from the bean; pass is sent as the do action and type as the attachment
        // type.
        val url = UrlManager.phpUrlMobile("forum", "auditAttach", arrayOf(
                "tid",
                mCardParams7DataBean.tid,
                "pid",
                pid,
                "aid",
                attachId,
                "type",
                type,
                "do",
                pass
        ))
        getRequest<JSONObject>(url, call).loadData()
    }

    override fun reqDeleteAttach(attachId: String, tid: String, pid: String, call: IBaseCall<JSONObject>) {
        call.setResponseClazz(JSONObject::class.java)
        // Unlike reqReviewAttach, tid comes from the caller rather than the bean.
        getRequest<JSONObject>(UrlManager.phpUrlMobile("forum", "deleteAttach", arrayOf(
                "aid",
                attachId,
                "tid",
                tid,
                "pid",
                pid
        )), call).loadData()
    }

    override fun reqSetHotComment(pid: String, setHot: Boolean, call: IBaseCall<JSONObject>) {
        call.setResponseClazz(JSONObject::class.java)
        // ishot is "1" to mark the comment hot and "0" to clear it.
        getRequest<JSONObject>(UrlManager.phpUrlMobile("Forum", "setHotPost", arrayOf(
                "pid",
                pid,
                "ishot",
                if (setHot) "1" else "0"
        )), call).loadData()
    }

    override fun reqDeleteStore(pid: String, result: String, deleteMessage: String, call: IBaseCall<JSONObject>) {
        call.setResponseClazz(JSONObject::class.java)
        // The do value is always "setUp" and moneyType always "0"; only the reason and message
        // vary.
        getRequest<JSONObject>(UrlManager.phpUrlMobile("forum", "deletePost", arrayOf("pid", pid,
                "do",
                "setUp",
                "moneyType",
                "0",
                "reason",
                result,
                "deleteMessage",
                deleteMessage
        )), call).loadData()
    }

    override fun reqDeleteDoubleDeck(pid: String, cid: String, reason: String, deleteMessage: String, call: IBaseCall<JSONObject>) {
        call.setResponseClazz(JSONObject::class.java)
        // Deleting a second-level comment needs the post pid and the comment cid; tid comes from
        // the bean.
        getRequest<JSONObject>(UrlManager.phpUrlMobile("Forum", "deleteComment", arrayOf(
                "tid",
                mCardParams7DataBean.tid,
                "pid",
                pid,
                "cid",
                cid,
                "reason",
                reason,
                "deleteMessage",
                deleteMessage
        )), call).loadData()
    }

    override fun reqAdminSetHotComments(noHot: String, call: IBaseCall<JSONObject>) {
        call.setResponseClazz(JSONObject::class.java)
        // noHot is sent exactly as given; no check limits it to the two values named below.
        val url = UrlManager.phpUrlMobile("Forum", "setNoHot", arrayOf(
                "tid",
                mCardParams7DataBean.tid,
                //是否屏蔽该帖神评。0：恢复神评；1：取消神评
                "nohot",
                noHot
        ))
        getRequest<JSONObject>(url, call).loadData()
    }

    override fun reqAdminSet24HourRank(type: String, call: IBaseCall<JSONObject>) {
        call.setResponseClazz(JSONObject::class.java)
        // The caller's type string becomes the do value sent for tid, with no mapping.
        val url = UrlManager.phpUrlMobile("Forum", "disableTop", arrayOf(
                "tid",
                mCardParams7DataBean.tid,
                "do",
                type
        ))
        getRequest<JSONObject>(url, call).loadData()
    }

    override fun reqDeleteCard(reason: String, deleteMessage: String, call: IBaseCall<JSONObject>) {
        call.setResponseClazz(JSONObject::class.java)
        // Here do is lowercase "setup", unlike reqDeleteStore's "setUp".
        getRequest<JSONObject>(UrlManager.phpUrlMobile("forum", "deleteTopic", arrayOf("tid", mCardParams7DataBean.tid,
                "do",
                "setup",
                "moneyType",
                "0",
                "reason",
                reason,
                "deleteMessage",
                deleteMessage
        )), call).loadData()
    }

    override fun reqSetCardJurisdiction(type: String, act: String, call: IBaseCall<JSONObject>) {
        call.setResponseClazz(JSONObject::class.java)
        // act is used as the action name itself, so the caller chooses which forum endpoint is
        // hit; type becomes its do value.
        val url = UrlManager.phpUrlMobile("forum", act, arrayOf(
                "tid",
                mCardParams7DataBean.tid,
                "do",
                type
        ))
        getRequest<JSONObject>(url, call).loadData()
    }

    override fun reqEndPost(call: IBaseCall<JSONObject>) {
        call.setResponseClazz(JSONObject::class.java)
        // Only tid is sent; the call has no other options.
        val url = UrlManager.phpUrlMobile("Forum", "setExpire", arrayOf("tid", mCardParams7DataBean.tid))
        getRequest<JSONObject>(url, call).loadData()
    }

    override fun reqStickyPost(call: IBaseCall<JSONObject>) {
        call.setResponseClazz(JSONObject::class.java)
        // Reads pid and isTop from the bean, so the caller must set both on the bean before
        // calling; isTop is sent as its toString form.
        val url = UrlManager.phpUrlMobile("Forum", "setTopPost", arrayOf(
                "pid",
                mCardParams7DataBean.pid,
                "isTop",
                mCardParams7DataBean.isTop.toString()
        ))
        getRequest<JSONObject>(url, call).loadData()
    }

    override fun reqAddWater(call: IBaseCall<JSONObject>) {
        // Reads pid and isSpam from the bean, so the caller sets them on the bean before this
        // call, as with reqStickyPost.
        call.setResponseClazz(JSONObject::class.java)
        //	标水
        val url = UrlManager.phpUrlMobile("Forum", "setSpamPost", arrayOf(
                "pid",
                mCardParams7DataBean.pid,
                "isSpam",
                mCardParams7DataBean.isSpam.toString()
        ))
        getRequest<JSONObject>(url, call).loadData()
    }

    override fun reqTranslate(pid: String, call: IBaseCall<JSONObject>) {
        call.setResponseClazz(JSONObject::class.java)
        // cid is always sent empty and type always "2", so only a post's text is requested by pid.
        val url = UrlManager.phpUrlMobile("Forum", "getTranslate", arrayOf(
                "tid",
                mCardParams7DataBean.tid,
                "pid",
                pid,
                "cid",
                "",  //类型1回复，2原文
                "type",
                "2"
        ))
        getRequest<JSONObject>(url, call).loadData()
    }

    override fun reqVideoDetailInfo(infoId: String, call: IBaseCall<VideoVodInfoCardBean>) {
        call.setResponseClazz(VideoVodInfoCardBean::class.java)
        // Built with videoUrl rather than phpUrlMobile; it asks for page 1 with vsize and psize
        // "0" and passes the current mask id as nickId.
        val url = UrlManager.videoUrl("doQueryVideoAllInfo", arrayOf(
                "conType",
                "1",
                "infoId",
                infoId,
                "videoPage",
                "1",
                "vsize",
                "0",
                "psize",
                "0",
                "nickId",
                NickInfo.getMaskId()
        ))
        getRequest<VideoVodInfoCardBean>(url, call).loadData()
    }

    /**
     * Combines getRequest with an immediate loadData and returns the started gateway.
     */
    protected fun <T> doRequest(url: String, call: IBaseCall<T>): IProtBaseAble<T> {
        val gateway = getRequest(url, call)
        gateway.loadData()
        return gateway
    }

    /**
     * Returns a gateway that has not started; callers must call loadData, which lets reqReplyOp
     * attach POST parameters first.
     */
    protected fun <T> getRequest(url: String, call: IBaseCall<T>): IProtNetAble<T> {
        return ProtocolEngine.get().getNetProtocol<T>(mContext)
                .setReqUrl(url).setListener(call)
    }

    /**
     * Nothing is held that needs releasing, so this is empty.
     */
    override fun onDestroy() {}
}
