/*
 * Drives the detail screen for one reply floor, adapting the general card presenter to floor-level
 * paging and actions. Paging state lives in the inner mCardParams7DataBean, which this presenter
 * shares with its base class and with FloorRequester, so the page range recorded in
 * handleReqPageState feeds later requests and load-mode choices. Reply, report, delete, translate
 * and view-author-only actions take the floor pid and floor number from the params bean and pass
 * them to the view or to base-class methods. After a reply succeeds, the server response is given
 * the given Nick's display fields and appended to the view as a JSON string.
 */
package com.huawei.it.xinsheng.app.more.card.detail.floor

import com.huawei.it.xinsheng.app.more.R
import android.content.Context
import android.os.Bundle

import com.huawei.it.xinsheng.app.more.card.data.CardDetailDataBean
import com.huawei.it.xinsheng.app.more.card.data.CardFloorParams7DataBean
import com.huawei.it.xinsheng.app.more.card.detail.GeneralCardPresenter
import com.huawei.it.xinsheng.app.more.card.detail.floor.IFloorContract.IFloorPresenter
import com.huawei.it.xinsheng.app.more.card.detail.floor.IFloorContract.IFloorRequester
import com.huawei.it.xinsheng.app.more.card.widget.LoadMode
import com.huawei.it.xinsheng.lib.publics.publics.config.NickInfo
import com.huawei.it.xinsheng.lib.publics.publics.manager.db.bean.Nick

import java.util.Date

import org.json.JSONObject

import z.td.component.utils.ResourceUtil
import z.td.component.utils.TimeFormat

/**
 * The base class gets the inner mCardParams7DataBean, so the base class and this class read and
 * write the same paging and card data object.
 */
open class FloorPresenter(mContext: Context,
                              val mRequester: IFloorRequester,
                              val mCardView: IFloorContract.IFloorView,
                              val mCardFloorParams7DataBean: CardFloorParams7DataBean) :
    GeneralCardPresenter<IFloorPresenter>(mContext, mRequester, mCardView, mCardFloorParams7DataBean.mCardParams7DataBean),
    IFloorPresenter {

    override fun postSuccessInitData2BindViewData(
        title: String,
        cardDetailDataBean: CardDetailDataBean
    ) {
        // The caller's title is dropped and the fixed comment-title string resource is used in its
        // place.
        val commentTitle = ResourceUtil.getString(R.string.post_comment_str)
        super.postSuccessInitData2BindViewData(commentTitle, cardDetailDataBean)
    }

    /**
     * Widens the loaded page range [dataStartP, dataEndP] to include the page just received, with
     * -1 meaning nothing has been loaded yet. It then sets pull directions from that range.
     * Example: range 3..4, response page 2 of 6 gives start 2 and end 4, so pull-down stays
     * visible because 2 > 1 and pull-up stays visible because 4 < 6.
     */
    override fun handleReqPageState(cardDetailDataBean: CardDetailDataBean) = mCardFloorParams7DataBean.mCardParams7DataBean.run {
        val oldDataStartP = this.dataStartP
        val oldDataEndP = this.dataEndP
        // Expects at least one result: a null result or a null first element fails at !!, and an
        // empty list fails in get(0).
        val floorDetailData = cardDetailDataBean.result?.get(0)!!

        // A missing reply list makes both values 0, and a page of 0 can then become the start or
        // end bound.
        val currentPage = floorDetailData.replyList?.currentPage ?: 0
        val totalPage = floorDetailData.replyList?.pageCount ?: 0

        this.nowReqP = currentPage
        this.dataAllP = totalPage
        if (oldDataStartP == -1 || currentPage < oldDataStartP) {
            this.dataStartP = currentPage
        }
        if (oldDataEndP == -1 || currentPage > oldDataEndP) {
            this.dataEndP = currentPage
        }
        //暂存
        this.dataStartPTempN = this.dataStartP
        this.dataEndPTempN = this.dataEndP
        this.dataAllPTempN = this.dataAllP

        // The S temp set gets the same merged range and total as the N set.
        this.dataStartPTempS = this.dataStartP
        this.dataEndPTempS = this.dataEndP
        this.dataAllPTempS = this.dataAllP

        //有上一页加载且当前页码大于1
        if (totalPage == 1) {
            // With a single page, both directions are disabled whatever the loaded range is. A
            // total of 0 falls through to the else branch, where pull-up ends up disabled.
            mCardView.setLoadModePullUp(LoadMode.load_mode_disEnable)
            mCardView.setLoadModePullDown(LoadMode.load_mode_disEnable)
        } else {
            // Pull-down loads earlier pages, so it is offered only when the lowest loaded page is
            // above 1.
            if (this.dataStartP > 1) {
                mCardView.setLoadModePullDown(LoadMode.load_mode_visible)
            } else {
                mCardView.setLoadModePullDown(LoadMode.load_mode_disEnable)
            }

            // Pull-up is offered only while the highest loaded page is below the total page count.
            if (this.dataEndP < totalPage) {
                mCardView.setLoadModePullUp(LoadMode.load_mode_visible)
            } else {
                mCardView.setLoadModePullUp(LoadMode.load_mode_disEnable)
            }
        }
    }

    /**
     * 点击回复楼主
     */
    override fun clickReplyFloor() {
        val cardData = mCardFloorParams7DataBean.mCardParams7DataBean.cardData
        val pid = mCardFloorParams7DataBean.pid
        val maskName = cardData.maskName
        val maskId = cardData.maskId
        val floorDetailDataBean = cardData.getFloorDetailDataBean()
        // Falls back to floor "1" when there is no floor detail bean or its follor is null.
        val follor = floorDetailDataBean?.follor ?: "1"

        clickReply(pid, null, maskName, maskId, null, follor)
    }

    /**
     * 成功提价回复给服务器
     * @param response JSONObject
     * @param pid String
     * @param cid String?
     * @param commentTxt String
     * @param targetNick Nick
     */
    override fun successCommitReply2Server(
        response: JSONObject, pid: String, cid: String?,
        commentTxt: String, targetNick: Nick
    ) {
        // The server response object is changed in place: pid, text and Nick fields are added,
        // then it is serialized for the view's appendFloor.
        response.put("pid", pid)
        response.put("content", commentTxt)
        response.put("maskId", targetNick.maskId)
        response.put("maskName", targetNick.maskName)
        response.put("faceurl", targetNick.faceUrl)
        response.put("smallAvatarBoxUrl", targetNick.smallAvatarBoxUrl)
        // The true name is sent only when the nick uses its true name; otherwise an empty string
        // is sent.
        response.put("trueUserName", if (targetNick.isTrueName) targetNick.trueName else "")
        response.put("gotoSpace", "1")
        // 只要回复就事越新的时间
        response.put("createTime", TimeFormat.yyyy_MM_dd_HH_mm.toString(Date()))
        val jsParams = response.toString()
        mCardView.appendFloor(jsParams)
    }

    /**
     * 举报
     * @param maskId String
     * @param floor String?
     * @param pid String? 为null代表回复主贴
     */
    override fun clickMenuReport(maskId: String, floor: String?, pid: String?) {
        val tid = mCardFloorParams7DataBean.mCardParams7DataBean.tid
        // A null pid means the report targets this floor, so the floor's own pid is used.
        val pid = pid ?: mCardFloorParams7DataBean.pid
        val floorDetailDataBean =
            mCardFloorParams7DataBean.mCardParams7DataBean.cardData.getFloorDetailDataBean()
        // The bean's floor number takes precedence over the passed floor, and "1" is used when
        // both are null. Example: follor null with floor "5" gives "5".
        val follor = floorDetailDataBean?.follor ?: floor
        val follorNotNull = follor ?: "1"

        // A missing fid is sent as an empty string.
        val fid = mCardFloorParams7DataBean.mCardParams7DataBean.cardData.fid ?: ""

        // The reporter's mask id comes from NickInfo, and the reported user's mask id comes from
        // the maskId parameter.
        mCardView.openBbsReportActivity(
            tid, pid, follorNotNull, fid, NickInfo.getMaskId(),
            maskId
        )
    }

    /**
     * 插入历史浏览记录
     * @param savePosition Boolean
     */
    override fun postInsertHistoryData(savePosition: Boolean) {
        //多层回复不插入历史浏览记录
    }

    /**
     * 点击删除回复
     * @param cid String
     */
    override fun clickDeleteFloor(cid: String) {
        // Only opens a confirmation dialog keyed by the floor pid and the comment id; no deletion
        // happens here.
        mCardView.showDeleteDoubleDeckDialog(mCardFloorParams7DataBean.pid, cid)
    }

    /**
     * 只看他
     * @param pid String?
     * @param floor String?
     * @param maskIdArr String?
     */
    override fun clickMenuViewAuthorOnly(pid: String?, floor: String?, maskIdArr: String?) =
        mCardView.run {
            // Finishes the floor screen first, then notifies with a bundle holding the thread id
            // and the author mask-id filter.
            finishActivity()
            val bundle = Bundle()
            bundle.putString("tid", mCardFloorParams7DataBean.mCardParams7DataBean.tid)
            bundle.putString("onlyViewAuthorMaskId", maskIdArr)
            doNotifyCardParams(bundle)
        }

    /**
     * 点击翻译按钮
     * @param pid String?
     */
    override fun clickTranslate(pid: String?) {
        // Always translates the floor's own pid, whatever pid the caller passes.
        super.clickTranslate(this.mCardFloorParams7DataBean.pid)
    }


}
