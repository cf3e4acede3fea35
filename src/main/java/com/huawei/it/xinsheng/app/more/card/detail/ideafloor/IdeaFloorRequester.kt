/*
 * Builds the network requests for a post's floor detail. It reuses the idea card requester for the
 * detail request, then rewrites that request's URL to the idea module and adds the floor's pid.
 * Every other operation (replies, praise, deletion, hot comments, attachments, translation, video
 * info and teardown) is passed straight to a floor requester given at construction. So this class
 * changes only the detail URL and otherwise acts as a thin adapter. The superclass is built from
 * the idea detail bean nested inside the floor detail bean.
 */
package com.huawei.it.xinsheng.app.more.card.detail.ideafloor

import android.content.Context

import com.huawei.it.xinsheng.app.more.card.data.CardCollectionResultBean
import com.huawei.it.xinsheng.app.more.card.data.CardIdeaFloorDetailDataBean
import com.huawei.it.xinsheng.app.more.card.data.CardPraiseResultBean
import com.huawei.it.xinsheng.app.more.card.detail.floor.IFloorContract
import com.huawei.it.xinsheng.app.more.card.detail.idea.IdeaCardRequester
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.bean.VideoVodInfoCardBean

import org.json.JSONObject

import z.td.component.protocol.publics.callback.IBaseCall
import z.td.component.protocol.publics.protocol.IProtPageAble
import z.td.component.utils.StringUtil

/**
 * 帖子 Requester
 *
 */
class IdeaFloorRequester : IdeaCardRequester, IIdeaFloorContract.IIdeaFloorRequester,
    IFloorContract.IFloorRequester {

    /**
     * Kept whole here, while only its nested idea detail bean goes to the superclass constructor.
     */
    val mCardIdeaFloorDetailDataBean: CardIdeaFloorDetailDataBean
    /**
     * Set once in the constructor and never replaced, so every forwarded call and onDestroy reach
     * the same instance.
     */
    val mDelegateRequester: IFloorContract.IFloorRequester
    /**
     * Floor pid that handleCardDetailRequest appends to the detail URL under the ideaPid parameter
     * name.
     */
    val mPid: String

    constructor(
        mContext: Context,
        mPid: String,
        mCardIdeaFloorDetailDataBean: CardIdeaFloorDetailDataBean,
        mDelegateRequester: IFloorContract.IFloorRequester
    ) : super(mContext, mCardIdeaFloorDetailDataBean.mCardIdeaDetailDataBean) {
        this.mPid = mPid
        this.mCardIdeaFloorDetailDataBean = mCardIdeaFloorDetailDataBean
        this.mDelegateRequester = mDelegateRequester
    }

    /**
     * The superclass runs first so the rewrite applies to the URL it prepared. String.replace is
     * exact and case-sensitive, so only the literal "&mod=forum" and "&mod=Group" change. For
     * example, "...&mod=forum&tid=5" becomes "...&mod=idea&tid=5", while "?mod=forum" or
     * "&mod=group" stay as they are. ideaPid is appended only after both replacements.
     */
    override fun handleCardDetailRequest(iProtPageAble: IProtPageAble<String>) {
        super.handleCardDetailRequest(iProtPageAble)
        iProtPageAble.reqUrl = iProtPageAble.reqUrl.replace("&mod=forum", "&mod=idea")
            .replace("&mod=Group", "&mod=idea")
        iProtPageAble.reqUrl += StringUtil.jointingUrlParams(true,
            "ideaPid",
            mPid)
    }

    /**
     * This and each following request method hand their arguments to the delegate in the same
     * order, along with the caller's callback. None of them adds logic, so results come back
     * through the delegate rather than through this class.
     */
    override fun reqAdminSetHotComments(noHot: String, call: IBaseCall<JSONObject>) {
        mDelegateRequester.reqAdminSetHotComments(noHot, call)
    }

    override fun reqCardDetailDataByParams(call: IBaseCall<String>) {
        mDelegateRequester.reqCardDetailDataByParams(call)
    }

    override fun reqCollectionCard(
        tid: String,
        maskId: String,
        call: IBaseCall<CardCollectionResultBean>
    ) {
        mDelegateRequester.reqCollectionCard(tid, maskId, call)
    }

    override fun reqDeleteAttach(
        attachId: String,
        tid: String,
        pid: String,
        call: IBaseCall<JSONObject>
    ) {
        mDelegateRequester.reqDeleteAttach(attachId, tid, pid, call)
    }

    override fun reqDeleteCard(reason: String, deleteMessage: String, call: IBaseCall<JSONObject>) {
        mDelegateRequester.reqDeleteCard(reason, deleteMessage, call)
    }

    override fun reqDeleteDoubleDeck(
        pid: String,
        cid: String,
        reason: String,
        deleteMessage: String,
        call: IBaseCall<JSONObject>
    ) {
        mDelegateRequester.reqDeleteDoubleDeck(pid, cid, reason, deleteMessage, call)
    }

    override fun reqDeleteStore(
        pid: String,
        result: String,
        deleteMessage: String,
        call: IBaseCall<JSONObject>
    ) {
        mDelegateRequester.reqDeleteStore(pid, result, deleteMessage, call)
    }

    override fun reqEndPost(call: IBaseCall<JSONObject>) {
        mDelegateRequester.reqEndPost(call)
    }

    override fun reqPraiseOp(
        pid: String,
        tid: String,
        gid: String,
        isHost: Boolean,
        call: IBaseCall<CardPraiseResultBean>
    ) {
        mDelegateRequester.reqPraiseOp(pid, tid, gid, isHost, call)
    }

    override fun reqReplyOp(
        commentTxt: String,
        tid: String,
        fid: String,
        pid: String,
        cid: String?,
        maskName: String,
        maskId: String,
        toMaskName: String,
        toMaskId: String,
        call: IBaseCall<JSONObject>
    ) {
        // cid is nullable and is passed on as received, null included.
        mDelegateRequester.reqReplyOp(commentTxt,
            tid,
            fid,
            pid,
            cid,
            maskName,
            maskId,
            toMaskName,
            toMaskId,
            call)
    }

    override fun reqReviewAttach(
        pid: String,
        attachId: String,
        pass: String,
        type: String,
        call: IBaseCall<JSONObject>
    ) {
        mDelegateRequester.reqReviewAttach(pid,
            attachId,
            pass,
            type,
            call)
    }

    override fun reqSetCardJurisdiction(
        type: String,
        act: String,
        call: IBaseCall<JSONObject>
    ) {
        mDelegateRequester.reqSetCardJurisdiction(type, act, call)
    }

    override fun reqSetHotComment(pid: String, setHot: Boolean, call: IBaseCall<JSONObject>) {
        mDelegateRequester.reqSetHotComment(pid, setHot, call)
    }

    override fun reqTranslate(pid: String, call: IBaseCall<JSONObject>) {
        mDelegateRequester.reqTranslate(pid, call)
    }

    override fun reqVideoDetailInfo(infoId: String, call: IBaseCall<VideoVodInfoCardBean>) {
        mDelegateRequester.reqVideoDetailInfo(infoId, call)
    }

    /**
     * Teardown is forwarded to the delegate, and that is the only step this override takes.
     */
    override fun onDestroy() {
        mDelegateRequester.onDestroy()
    }
}
