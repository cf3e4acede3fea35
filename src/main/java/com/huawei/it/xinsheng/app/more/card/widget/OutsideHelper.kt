/*
 * Reads and records a user's reading position for a topic through the local history store.
 * getViewHistoryData looks up the stored JSON by topic id, user id and mask id, and turns it into
 * a HistoreyDatabean. insertHistorey can then take that bean when it records a visit as circle or
 * forum history.
 */
package com.huawei.it.xinsheng.app.more.card.widget

import android.text.TextUtils

import com.huawei.it.xinsheng.lib.publics.publics.config.NickInfo
import com.huawei.it.xinsheng.lib.publics.publics.config.UserInfo
import com.huawei.it.xinsheng.lib.publics.publics.history.HistoryType
import com.huawei.it.xinsheng.lib.publics.publics.manager.olddb.THistoryistAdapter
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.bean.CardInfoBean
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.bean.HistoreyDatabean
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.bean.PersonalResult

import org.json.JSONException
import org.json.JSONObject

import z.td.component.utils.LogUtil

class OutsideHelper {
    companion object {
        /**
         * Returns null when nothing is stored. If the JSON cannot be parsed, it logs the error and
         * returns the new bean with none of its fields set.
         */
        fun getViewHistoryData(tid: String): HistoreyDatabean? {
            var bean: HistoreyDatabean? = HistoreyDatabean()
            val viewHisotrey = THistoryistAdapter.getViewHisotrey(tid, UserInfo.getUserId(), NickInfo.getMaskId())
            if (TextUtils.isEmpty(viewHisotrey)) {
                bean = null
            } else {
                try {
                    val jsonObject = JSONObject(viewHisotrey)

                    val page = jsonObject.optInt("page", 1)
                    // A stored page below 1, such as 0 or -3, becomes 1. Missing keys fall back to
                    // page 1, index 0, top 0, not inverted and an empty pid.
                    val realPage = if (page < 1) 1 else page
                    val index = jsonObject.optInt("index", 0)
                    val top = jsonObject.optInt("top", 0)
                    val isInvertOrder = jsonObject.optBoolean("isInvertOrder", false)
                    val pid = jsonObject.optString("pid", "")
                    bean?.invertOrder = isInvertOrder
                    bean?.pid = pid
                    bean?.page = realPage
                    bean?.index = index
                    bean?.top = top

                } catch (e: JSONException) {
                    LogUtil.developerLog(this.javaClass.name, "exception:${e.message}")
                }

            }
            return bean
        }

        /**
         * Copies the counts, names and ids into a CardInfoBean built from topicType and syncType,
         * then records it with the position bean. isCircle chooses CIRCLE history, otherwise
         * FORUM.
         */
        fun insertHistorey(tid: String, gid: String, fid: String, isCircle: Boolean, replycount: String, viewCount: String, title: String, groupName: String, boardName: String, tclassName: String, topicType: String, syncType: String, historeyDatabean: HistoreyDatabean?) {
            val cardInfo = CardInfoBean(topicType, syncType)
            cardInfo.replycount = replycount
            cardInfo.viewCount = viewCount
            cardInfo.title = title
            cardInfo.groupName = groupName
            cardInfo.gid = gid
            cardInfo.fid = fid
            cardInfo.boardName = boardName
            cardInfo.tclassName = tclassName
            (if (isCircle) HistoryType.CIRCLE else HistoryType.FORUM).setBrowser(PersonalResult.create(tid, cardInfo, historeyDatabean))

        }
    }

}
