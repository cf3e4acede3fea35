/*
 * A floor-level requester that extends NormalCardRequester, built from the card params nested
 * inside the floor params bean, and passes every floor operation straight to mDelegateRequester.
 * Each overridden method forwards its arguments in the same order, together with the caller's
 * IBaseCall, and adds no state, caching or conversion of its own. Results and failures reach the
 * caller only through that callback, as the delegate produces them. The delegate is fixed at
 * construction and is shared by all of these calls, so whatever state it holds is the state every
 * request uses.
 */
package com.huawei.it.xinsheng.app.more.card.detail.normalfloor

import android.content.Context

import com.huawei.it.xinsheng.app.more.card.data.CardCollectionResultBean
import com.huawei.it.xinsheng.app.more.card.data.CardFloorParams7DataBean
import com.huawei.it.xinsheng.app.more.card.data.CardPraiseResultBean
import com.huawei.it.xinsheng.app.more.card.detail.floor.IFloorContract
import com.huawei.it.xinsheng.app.more.card.detail.normal.NormalCardRequester
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.bean.VideoVodInfoCardBean

import org.json.JSONObject

import z.td.component.protocol.publics.callback.IBaseCall

/**
 * The base class sees only mCardFloorParams7DataBean.mCardParams7DataBean, while any request state
 * tied to the floor has to live in mDelegateRequester.
 */
class NormalFloorRequester(mContext: Context, mCardFloorParams7DataBean: CardFloorParams7DataBean, val mDelegateRequester: IFloorContract.IFloorRequester)
    : NormalCardRequester(mContext, mCardFloorParams7DataBean.mCardParams7DataBean),
        INormalFloorContract.INormalFloorRequester, IFloorContract.IFloorRequester {

    /**
     * Only the delegate's onDestroy is called; there is no super call, so the base requester's own
     * teardown, if it has any, does not run from here.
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
     * Unlike most requests here, this callback is typed String, so the caller gets the response
     * unparsed rather than as a JSONObject or bean.
     */
    override fun reqCardDetailDataByParams(call: IBaseCall<String>) {
        mDelegateRequester.reqCardDetailDataByParams(call)
    }

    override fun reqCollectionCard(tid: String, maskId: String, call: IBaseCall<CardCollectionResultBean>) {
        mDelegateRequester.reqCollectionCard(tid, maskId, call)
    }

    override fun reqDeleteAttach(attachId: String, tid: String, pid: String, call: IBaseCall<JSONObject>) {
        mDelegateRequester.reqDeleteAttach(attachId, tid, pid, call)
    }

    override fun reqDeleteCard(reason: String, deleteMessage: String, call: IBaseCall<JSONObject>) {
        mDelegateRequester.reqDeleteCard(reason, deleteMessage, call)
    }

    override fun reqDeleteDoubleDeck(pid: String, cid: String, reason: String, deleteMessage: String, call: IBaseCall<JSONObject>) {
        mDelegateRequester.reqDeleteDoubleDeck(pid, cid, reason, deleteMessage, call)
    }

    override fun reqDeleteStore(pid: String, result: String, deleteMessage: String, call: IBaseCall<JSONObject>) {
        mDelegateRequester.reqDeleteStore(pid, result, deleteMessage, call)
    }

    override fun reqEndPost(call: IBaseCall<JSONObject>) {
        mDelegateRequester.reqEndPost(call)
    }

    /**
     * isHost is passed through untouched; choosing between host and floor praise is left to the
     * delegate.
     */
    override fun reqPraiseOp(pid: String, tid: String, gid: String, isHost: Boolean, call: IBaseCall<CardPraiseResultBean>) {
        mDelegateRequester.reqPraiseOp(pid, tid, gid, isHost, call)
    }

    /**
     * cid is the only nullable parameter among these methods, and a null is forwarded as null
     * without being replaced or checked.
     */
    override fun reqReplyOp(commentTxt: String, tid: String, fid: String, pid: String, cid: String?, maskName: String, maskId: String, toMaskName: String, toMaskId: String, call: IBaseCall<JSONObject>) {
        mDelegateRequester.reqReplyOp(commentTxt, tid, fid, pid, cid, maskName, maskId, toMaskName, toMaskId, call)
    }

    override fun reqReviewAttach(pid: String, attachId: String, pass: String, type: String, call: IBaseCall<JSONObject>) {
        mDelegateRequester.reqReviewAttach(pid, attachId, pass, type, call)
    }

    override fun reqSetCardJurisdiction(type: String, act: String, call: IBaseCall<JSONObject>) {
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
     * The delegate's callback type, VideoVodInfoCardBean, is kept, so no JSON parsing takes place
     * in this class.
     */
    override fun reqVideoDetailInfo(infoId: String, call: IBaseCall<VideoVodInfoCardBean>) {
        mDelegateRequester.reqVideoDetailInfo(infoId, call)
    }
}
