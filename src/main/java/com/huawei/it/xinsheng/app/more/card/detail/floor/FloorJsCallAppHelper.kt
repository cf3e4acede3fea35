/*
 * Handles messages posted from the web page on a floor card, where each click code below stands
 * for one action. doPostMessage handles three of the codes itself by reading fields from the JSON
 * and calling the presenter. Every other code is passed on to GeneralJsCallAppHelper.
 */
package com.huawei.it.xinsheng.app.more.card.detail.floor

import com.alibaba.fastjson.JSONObject
import com.huawei.it.xinsheng.app.more.card.detail.GeneralJsCallAppHelper

class FloorJsCallAppHelper(
    val mCardPresenter: IFloorContract.IFloorPresenter,
    val mCardView: IFloorContract.IFloorView
) : GeneralJsCallAppHelper<IFloorContract.IFloorPresenter, IFloorContract.IFloorView>(mCardPresenter, mCardView),
    IFloorContract.IFloorJsCallApp {

    /**
     * These numbers must match the operate values the page sends, since doPostMessage compares
     * against them.
     */
    override var clickHeadImg = 1 // 点击头像
    override var clickMaskName = 2 // 点击用户名
    override var clickReply = 3 // 点击回复按钮
    override var clickImageAttach = 4 // 点击图片附件
    override var clickContentVideo = 5 // 点击视频
    override var clickOtherAttach = 6 // 点击其它附件
    override var clickTopic = 7 // 点击话题
    override var clickMp3Attach = 8 // 点击MP3文件
    override var clickPraise = 9 // 点赞功能
    val clickViewMaskIDArr = 11 // 查看用户
    override var clickDeleteAttachImage = 50 // 删除附件图片
    override var clickReviewAttachImage = 51 // 预览单张附件图片
    override var clickReviewAllAttachImage = 52 // 浏览全部附件图片
    override var clickReviewContentImage = 53 // 浏览内容图片
    var clickDeleteFloor = 54 // 删除楼层回复
    override var clickSetCommentLabel = 55 // 设置评论标签
    override var clickMenuReport = 100 // 举报功能
    override var clickMenuQuote = 101 // 引用功能
    override var clickTranslate = 103 // 翻译
    override var clickBetterTranslate = 104 // 优化翻译
    override var clickPopMenuDelete = 120 // 弹出菜单删除
    override var clickMenuSetHotComment = 121 // 设置热门评论

    public override fun doPostMessage(parse: JSONObject, operate: Int) {
        when (operate) {
            // For example, operate 11 reads maskIdArr and passes it to clickMenuViewAuthorOnly,
            // with the first two arguments empty.
            clickViewMaskIDArr -> {
                // 查看用户
                val maskIdExt = parse.getString("maskIdArr")
                mCardPresenter.clickMenuViewAuthorOnly("", "", maskIdExt)
            }

            // Operate 54 needs only cid from the message.
            clickDeleteFloor -> {
                val cid = parse.getString("cid")
                mCardPresenter.clickDeleteFloor(cid)
            }
            // Operate 55 reads both pid and cid; fastjson's getString returns null for a missing
            // key.
            clickSetCommentLabel -> {
                val pid = parse.getString("pid")
                val cid = parse.getString("cid")
                mCardPresenter.clickSetCommentLabel(pid, cid)
            }
            else -> super.doPostMessage(parse, operate)
        }
    }
}
