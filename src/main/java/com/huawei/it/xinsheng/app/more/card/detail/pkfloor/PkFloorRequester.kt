/*
 * Combines PK card requests with floor requests in one requester object. The PK part is inherited
 * from PkCardRequester, which is built from the params bean nested in the floor params. Each floor
 * operation overridden here goes straight to mDelegateRequester, with its arguments and callback
 * unchanged. Results therefore reach the caller's IBaseCall from the delegate, and this class adds
 * no state or checks of its own.
 */
package com.huawei.it.xinsheng.app.more.card.detail.pkfloor

import android.content.Context

import com.huawei.it.xinsheng.app.more.card.data.CardCollectionResultBean
import com.huawei.it.xinsheng.app.more.card.data.CardFloorParams7DataBean
import com.huawei.it.xinsheng.app.more.card.data.CardPraiseResultBean
import com.huawei.it.xinsheng.app.more.card.detail.floor.IFloorContract
import com.huawei.it.xinsheng.app.more.card.detail.pk.PkCardRequester
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.bean.VideoVodInfoCardBean

import org.json.JSONObject

import z.td.component.protocol.publics.callback.IBaseCall

/**
 * Both constructor values are public. mCardFloorParams7DataBean supplies mCardParams7DataBean to
 * the parent constructor, and mDelegateRequester serves each floor call below.
 */
class PkFloorRequester(
    mContext: Context,
    val mCardFloorParams7DataBean: CardFloorParams7DataBean,
    val mDelegateRequester: IFloorContract.IFloorRequester
) : PkCardRequester(mContext, mCardFloorParams7DataBean.mCardParams7DataBean), IPkFloorContract.IPkFloorRequester, IFloorContract.IFloorRequester {

    /**
     * 删除帖子
     *
     */
    override fun reqDeleteCard(reason: String, deleteMessage: String, call: IBaseCall<JSONObject>) {
        // No argument is checked or rewritten here, so an empty reason or message reaches the
        // delegate as given.
        mDelegateRequester.reqDeleteCard(reason, deleteMessage, call)
    }

    /**
     * Only the callback is passed, so any post or user this acts on must come from the delegate's
     * own state.
     */
    override fun reqAddWater(call: IBaseCall<JSONObject>) {
        mDelegateRequester.reqAddWater(call)
    }

    /**
     * 查询卡片详情
     *
     */
    override fun reqCardDetailDataByParams(call: IBaseCall<String>) {
        mDelegateRequester.reqCardDetailDataByParams(call)
    }

    /**
     * 查询视频信息
     *
     */
    override fun reqVideoDetailInfo(infoId: String, call: IBaseCall<VideoVodInfoCardBean>) {
        mDelegateRequester.reqVideoDetailInfo(infoId, call)
    }

    /**
     * 收藏/取消收藏
     *
     */
    override fun reqCollectionCard(
        tid: String,
        maskId: String,
        call: IBaseCall<CardCollectionResultBean>
    ) {
        // tid and maskId pass through untouched, and the typed CardCollectionResultBean is built
        // by the delegate, not here.
        mDelegateRequester.reqCollectionCard(tid, maskId, call)
    }

    /**
     * 管理员设置/取消热门评论
     *
     */
    override fun reqAdminSetHotComments(noHot: String, call: IBaseCall<JSONObject>) {
        mDelegateRequester.reqAdminSetHotComments(noHot, call)
    }

    /**
     * 管理员设置24小时排行榜
     *
     */
    override fun reqAdminSet24HourRank(type: String, call: IBaseCall<JSONObject>) {
        mDelegateRequester.reqAdminSet24HourRank(type, call)
    }

    /**
     * 帖子翻译
     *
     */
    override fun reqTranslate(pid: String, call: IBaseCall<JSONObject>) {
        mDelegateRequester.reqTranslate(pid, call)
    }

    /**
     * 设置/取消热门评论
     *
     */
    override fun reqSetHotComment(pid: String, setHot: Boolean, call: IBaseCall<JSONObject>) {
        // setHot is forwarded as a Boolean, unlike reqAdminSetHotComments above, which takes its
        // flag as the String noHot.
        mDelegateRequester.reqSetHotComment(pid, setHot, call)
    }

    /**
     * 帖子删除附件
     *
     */
    override fun reqDeleteAttach(attachId: String, tid: String, pid: String, call: IBaseCall<JSONObject>) {
        mDelegateRequester.reqDeleteAttach(attachId, tid, pid, call)
    }

    /**
     * pid, result and deleteMessage are all String, so swapping two of them would still compile;
     * keep the order matched to the delegate's signature.
     */
    override fun reqDeleteStore(pid: String, result: String, deleteMessage: String, call: IBaseCall<JSONObject>) {
        mDelegateRequester.reqDeleteStore(pid, result, deleteMessage, call)
    }

    /**
     * 用户审核帖子附件，通过或拒绝
     *
     */
    override fun reqReviewAttach(pid: String, attachId: String, pass: String, type: String, call: IBaseCall<JSONObject>) {
        mDelegateRequester.reqReviewAttach(pid, attachId, pass, type, call)
    }

    /**
     * 用户结束帖子
     *
     */
    override fun reqEndPost(call: IBaseCall<JSONObject>) {
        mDelegateRequester.reqEndPost(call)
    }

    /**
     * 用户置顶
     *
     */
    override fun reqStickyPost(call: IBaseCall<JSONObject>) {
        mDelegateRequester.reqStickyPost(call)
    }

    /**
     * 用户点赞、取消点赞
     *
     */
    override fun reqPraiseOp(
        pid: String,
        tid: String,
        gid: String,
        isHost: Boolean,
        call: IBaseCall<CardPraiseResultBean>
    ) {
        // isHost is forwarded as given, and turning the reply into CardPraiseResultBean happens in
        // the delegate.
        mDelegateRequester.reqPraiseOp(pid, tid, gid, isHost, call)
    }

    /**
     * 用户回复
     *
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
        // cid is the only nullable argument and is handed on as null when absent. The eight String
        // values all share one type, so their order must match the delegate exactly.
        mDelegateRequester.reqReplyOp(commentTxt, tid, fid, pid, cid, maskName, maskId, toMaskName, toMaskId, call)
    }

    override fun reqDeleteDoubleDeck(
        pid: String,
        cid: String,
        reason: String,
        deleteMessage: String,
        call: IBaseCall<JSONObject>
    ) {
        // pid, cid, reason and deleteMessage are all String, so the compiler cannot catch an
        // argument swap here.
        mDelegateRequester.reqDeleteDoubleDeck(pid, cid, reason, deleteMessage, call)
    }

    /**
     * 用户设置查询帖子权限（增加/关闭）
     * type - 参数类型
     * act - 参数
     *
     */
    override fun reqSetCardJurisdiction(type: String, act: String, call: IBaseCall<JSONObject>) {
        mDelegateRequester.reqSetCardJurisdiction(type, act, call)
    }

    override fun onDestroy() {
        // Teardown is passed to the delegate's own onDestroy, and this method calls nothing else.
        mDelegateRequester.onDestroy()
    }
}
