/*
 * Serves activity-card network requests by handing every call, with its arguments and callback
 * unchanged, to the delegate requester supplied at construction. The context and card parameters
 * go only to the general card requester superclass, and none of the overrides here reads them.
 * Replies reach the caller solely through the IBaseCall passed along, typed as JSONObject, String
 * or a result bean depending on the request. Because the class implements both the activity-card
 * and the delegate requester contracts, one instance can stand in for either.
 */
package com.huawei.it.xinsheng.app.more.card.detail.activity

import android.content.Context

import com.huawei.it.xinsheng.app.more.card.data.CardCollectionResultBean
import com.huawei.it.xinsheng.app.more.card.data.CardParams7DataBean
import com.huawei.it.xinsheng.app.more.card.data.CardPraiseResultBean
import com.huawei.it.xinsheng.app.more.card.detail.GeneralCardRequester
import com.huawei.it.xinsheng.app.more.card.detail.activity.IActivityCardContract.IActivityCardRequester
import com.huawei.it.xinsheng.app.more.card.detail.activitydelegate.IActivityDelegateContract.IActivityDelegateRequester
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.bean.VideoVodInfoCardBean

import org.json.JSONObject

import z.td.component.protocol.publics.callback.IBaseCall

/**
 * Requester for activity cards; every request is forwarded to the delegate requester.
 */
open class ActivityCardRequester(
    mContext: Context,
    mCardParams7DataBean: CardParams7DataBean,
    val mDelegateRequester: IActivityDelegateRequester
) : GeneralCardRequester(mContext, mCardParams7DataBean),
    IActivityCardRequester, IActivityDelegateRequester {


    /**
     * Cancellation is routed to the delegate rather than the superclass, which matches where every
     * request in this class is sent.
     */
    override fun cancellation(call: IBaseCall<JSONObject>) {
        mDelegateRequester.cancellation(call)
    }

    /**
     * Teardown is handed to the delegate, the same object that receives every request from this
     * class.
     */
    override fun onDestroy() {
        mDelegateRequester.onDestroy()
    }

    override fun reqAddWater(call: IBaseCall<JSONObject>) {
        mDelegateRequester.reqAddWater(call)
    }

    override fun reqAdminSet24HourRank(type: String, call: IBaseCall<JSONObject>) {
        mDelegateRequester.reqAdminSet24HourRank(type, call)
    }

    override fun reqAdminSetHotComments(noHot: String, call: IBaseCall<JSONObject>) {
        mDelegateRequester.reqAdminSetHotComments(noHot, call)
    }

    /**
     * The callback here is typed String, so the card detail arrives as a String, unlike the
     * JSONObject replies of most other requests in this class.
     */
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

    /**
     * isHost and the three ids are forwarded as given, with no check made here, so an empty id
     * reaches the delegate unchanged.
     */
    override fun reqPraiseOp(
        pid: String,
        tid: String,
        gid: String,
        isHost: Boolean,
        call: IBaseCall<CardPraiseResultBean>
    ) {
        mDelegateRequester.reqPraiseOp(pid, tid, gid, isHost, call)

    }

    /**
     * cid is the only nullable parameter in this class, and a null cid is passed through to the
     * delegate untouched.
     */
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
        // Arguments are passed by position, and eight of them are non-null Strings, so reordering
        // them would still compile yet send, for example, maskName where fid is expected.
        mDelegateRequester.reqReplyOp(
            commentTxt,
            tid,
            fid,
            pid,
            cid,
            maskName,
            maskId,
            toMaskName,
            toMaskId,
            call
        )
    }

    override fun reqReviewAttach(
        pid: String,
        attachId: String,
        pass: String,
        type: String,
        call: IBaseCall<JSONObject>
    ) {
        mDelegateRequester.reqReviewAttach(pid, attachId, pass, type, call)
    }

    /**
     * type and act are plain strings that pass straight through, with no check on their values at
     * this level.
     */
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

    override fun reqStickyPost(call: IBaseCall<JSONObject>) {
        mDelegateRequester.reqStickyPost(call)
    }

    override fun reqTranslate(pid: String, call: IBaseCall<JSONObject>) {
        mDelegateRequester.reqTranslate(pid, call)
    }

    /**
     * Unlike the JSONObject requests, the video lookup delivers a typed VideoVodInfoCardBean
     * through its callback.
     */
    override fun reqVideoDetailInfo(
        infoId: String,
        call: IBaseCall<VideoVodInfoCardBean>
    ) {
        mDelegateRequester.reqVideoDetailInfo(infoId, call)
    }


}
