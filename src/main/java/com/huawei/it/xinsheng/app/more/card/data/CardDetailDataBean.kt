/*
 * Holds one topic's detail response: header fields, page counts, management flags stored as
 * "1"/"0" strings, and lists of floors, related items and special content such as vote, PK, idea
 * and activity. The helper methods read the first item of a list, turn flag strings into booleans,
 * and flip some flags in place. upDataSpecial lets a newer response replace only the
 * special-content parts of an existing bean.
 */
package com.huawei.it.xinsheng.app.more.card.data

import com.huawei.it.xinsheng.lib.publics.app.publics.ConfigInfoManager
import z.td.component.bean.base.BaseBean

data class CardDetailDataBean(
    val title: String,
    val tid: String,
    val fid: String?,//fid用于版主身份识别
    val tclass: String?,//问答/活动/投票标识（2）
    val tclassName: String?,//话题类型（问答、活动、投票）
    val gid: String?,
    val groupName: String?,
    val sync_forum: String?,
    val maskId: String,
    val maskName: String,


    val encodedMaskId: String,
    val encodedMaskName: String,
    val boardName: String?,

    val boardLogo : String?,

    val categoryName : String?,

    val allow_image_after_check: String?,
    val allow_attach_after_check: String?,

    val share_url : String,
    val share_img_url : String?,

    val summary : String?,
    val special : String?,
    val topicType :  String,

    var hide : String?,
    var nohot : String?,
    var disableTop : String?,
    var islock : String?,
    var is_share : String?,
    val ding: Int?,
    var haveCollection : String?, //1已收藏   0是未收藏
    val auther:String?,

    val orderBy: String?,
    val isJob : String?,
    val viewCount : Int?,
    val replycount : Int?,
    val postCount : Int?,
    val ideaCount : Int?,
    val ideaPage : Int?,

    val count: Int,  // 总楼层数
    val totalPage: Int, // 总页数
    val currentPage: Int, // 当前页
    val isVote: String?,
    val sync_translation: String?, //是否开启话题翻译
    var istips  : String?,
    var realNameReply : String?,
    val allow_reply : String?,
    val allow_invite : String?,
    val nocopy : String?,
    var vote: CardVoteInfoBean?,
    var pkInfo: CardPkInfoBean?,

    val topic : List<FloorDetailDataBean>?,
    val result: List<FloorDetailDataBean>?,
    var idea:ArrayList<FloorDetailDataBean>?,
    var activity : ActivityDatabean?,
    val related: List<ManageRelatedDataBean>?,
    var expire_data: ExpreDataBean?,

    var dist : String?, //管理：加入精华
    var top : String?,//管理：置顶
    var banzhu : String?,
    var attach : String?,
    var displayorder : String?,//管理：加入推荐话题
    var highlight : String?,//管理：加粗
    var ishot : String?,//管理：加入热榜
    var is_channel_recommend : String?, //管理：基地推荐的值
    var hasImage : String?,
    var hasVideo : String?,
    var hot_recommend : String?, // 热点推荐
    var is_prop_lock : String?, //全文锁定（设置权限）的值
    var noHotDiscuss : String?, //禁止热议
    var isCountHot : String?, // 计入热榜
    var hasSubject : String?, // 是否有主题
    val topResult: List<FloorDetailDataBean>?,

    var spamCount: Int = 0,   //总的疑似软广个数
): BaseBean() {
    //原始请求
    lateinit var _response : String

    // Returns the first topic floor, or null when topic is null or empty.
    fun getTopicDetailDataBean():FloorDetailDataBean?{
        return topic?.getOrNull(0)
    }
    fun getFloorDetailDataBean():FloorDetailDataBean?{
        return result?.getOrNull(0)
    }

    fun getManageRelatedDataBean():ManageRelatedDataBean?{
        return related?.getOrNull(0)
    }

    // Only "1" counts as collected, so null or any other value means not collected.
    fun zIsCollection() = haveCollection == "1"
    fun isVisitorHide() = "1" == hide
    // Unlike the other flags this checks for "0", so a null nocopy counts as no-copy.
    fun isNocopy() = nocopy != "0"

    // Changes hide in place; a null hide becomes "1".
    fun toggleVisitorHide() {
        hide = if (isVisitorHide()) "0" else "1"
    }
    // Does not change nohot; it only returns the opposite value, e.g. "1" gives "0", and null or
    // "0" gives "1".
    fun toggleNoHot():String{
        return if (nohot == "1") "0" else "1"
    }
    // Also leaves disableTop unchanged and returns the action word: "cancel" when it is "1",
    // otherwise "setup".
    fun toggleNo24Hour():String{
        return if (disableTop == "1") "cancel" else "setup"
    }

    // A topic belongs to a circle only when gid is present and not blank.
    fun isCircleCard() = gid != null&& gid != ""

    /**
     * 是否具备实名权限
     */
    fun isRealNameCardOrModule() = ConfigInfoManager.isAdmin(fid ?: "") || "1" == realNameReply

    // Unset or any value other than "1" means unlocked.
    fun isLockCard() = "1" == islock
    fun toggleLockCard() {
        islock = if (isLockCard()) "0" else "1"
    }

    fun canShare() = "1" == is_share
    fun toggleCanShare() {
        is_share = if (canShare()) "0" else "1"
    }


    // Copies only the vote, PK, idea, activity and expiry references from the given bean. Floors,
    // flags and page counts stay as they were.
    fun upDataSpecial(cardDetailDataBean: CardDetailDataBean) {
        vote = cardDetailDataBean.vote
        pkInfo = cardDetailDataBean.pkInfo
        idea = cardDetailDataBean.idea
        activity = cardDetailDataBean.activity
        expire_data = cardDetailDataBean.expire_data
    }




}
