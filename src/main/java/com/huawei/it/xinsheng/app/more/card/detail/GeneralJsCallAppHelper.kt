package com.huawei.it.xinsheng.app.more.card.detail

import android.text.TextUtils
import android.webkit.JavascriptInterface

import com.alibaba.fastjson.JSONObject
import com.huawei.it.xinsheng.app.more.R

import z.td.component.manager.ContextManager
import z.td.component.manager.toast.ToastEngine
import z.td.component.utils.LogUtil

/**
 * 此类为h5调协议后原生统一处理类，便于在子类进行扩展
 */
open class GeneralJsCallAppHelper<P : IGeneralCardContract.IGeneralCardPresenter, V : IGeneralCardContract.IGeneralCardView<*>>(private val mCardPresenter: P, private val mCardView: V) : IGeneralCardContract.IGeneralJsCallApp{
    @JavascriptInterface
    fun postMessage(data: String?) {
        LogUtil.`$_sys`(
            GeneralCardDetailH5Fragment.TAG,
            data.toString()
        )
        if (data == null) return
        ContextManager.doInMainThread(Runnable {
            val parse = JSONObject.parseObject(data)
            val operate = parse.getIntValue("operate")
            doPostMessage(parse, operate)
        })
    }

    override fun doPostMessage(parse: JSONObject, operate: Int) {
        if (operate == clickHeadImg) {
            mCardPresenter.clickHeadImg(
                parse.getString("maskId"),
                parse.getString("maskName"), parse.getString("faceurl"),
                parse.getString("floor"), parse.getString("subFloor")
            )
        } else if (operate == clickMaskName) {
            mCardPresenter.clickMaskName(
                parse.getString("maskId"),
                parse.getString("maskName"), parse.getString("floor"), parse.getString("subFloor")
            )
        } else if (operate == clickReply) {
            mCardPresenter.clickReply(
                parse.getString("pid"), parse.getString("cid"), parse.getString("maskName"),
                parse.getString("maskId"), parse.getString("bottom"), parse.getString("floor")
            )
        } else if (operate == clickImageAttach) {
            mCardPresenter.clickImageAttach(parse.getString("attachId"), parse.getString("floor"))
        } else if (operate == clickPraise) {
            mCardPresenter.clickPraise(parse.getString("pid"), parse.getBoolean("isHost") ?: false, parse.getString("floor"))
        } else if (operate == clickContentVideo) {
            mCardPresenter.clickContentVideo(
                parse.getString("videoId"),
                parse.getString("floor")
            )
        } else if (operate == clickOtherAttach) {
            mCardPresenter.clickOtherAttach(
                parse.getString("attachId"),
                parse.getString("downUrl"),
                parse.getString("name"),
                parse.getString("extension"),
                parse.getString("size"),
                parse.getString("floor"),
                parse.getString("status") ?: "0"
            )
        } else if (operate == clickMp3Attach) {
            mCardPresenter.clickMp3Attach(
                parse.getString("attachId"),
                parse.getString("downUrl"),
                parse.getString("playUrl"),
                parse.getString("name"),
                parse.getString("extension"),
                parse.getString("size"),
                parse.getString("duration"),
                parse.getString("floor"),
                parse.getString("coverUrlDay"),
                parse.getString("coverUrlNight")
            )
        } else if (operate == clickTopic) {
            mCardPresenter.clickTopic(parse.getString("topicName"))
        } else if (operate == clickDownAttach) {
            if (TextUtils.isEmpty(parse.getString("url"))) {
                ToastEngine.`$`(R.string.gce_scribe_attachment_invalidation)
            } else {
                mCardPresenter.clickDownAttach(
                    parse.getString("attachName"),
                    parse.getString("attachId"),
                    parse.getString("url")
                )
            }
        } else if (operate == clickExpandAllComments) {
            mCardPresenter.clickExpandAllComments(parse.getString("pid"), parse.getString("gid") ?: "")
        } else if (operate == clickAddPublicAccount) {
            mCardPresenter.clickAddPublicAccount(
                parse.getString("maskId"),
                parse.getString("maskName"),
                parse.getString("isAdd")
            )
        } else if (operate == longPressImage) {
            mCardPresenter.longPressImage(parse.getString("url"))
        } else if (operate == clickHostCollect) {
            mCardPresenter.clickHostCollect(parse.getString("maskId"))
        } else if (operate == clickHostShare) {
            mCardPresenter.clickHostShare()
        } else if (operate == clickHostInvite) {
            mCardPresenter.clickHostInvite()
        } else if (operate == clickDeleteAttachImage) {
            mCardPresenter.clickDeleteAttachImage(parse.getString("attachId"), parse.getString("pid"))
        } else if (operate == clickReviewAttachImage) {
            mCardPresenter.clickReviewAttachImage(parse.getString("pid"), parse.getString("attachId"), parse.getBoolean("pass"))
        } else if (operate == clickReviewAllAttachImage) {
            mCardPresenter.clickReviewAllAttachImage(parse.getString("pid"), parse.getBoolean("pass"))
        } else if (operate == clickReviewContentImage) {
            mCardPresenter.clickReviewContentImage(parse.getString("pid"), parse.getString("attachId"), parse.getBoolean("pass"))
        } else if (operate == clickDeleteSubFloor) {
            mCardPresenter.clickDeleteSubFloor(parse.getString("pid"), parse.getString("cid"))
        } else if (operate == clickRecommend) {
            mCardPresenter.postModuleSkipByUrl(parse.getString("url"))
        } else if (operate == clickSort) {
            mCardPresenter.clickSort(parse.getString("sortType"))
        } else if (operate == clickRefresh) {
            mCardPresenter.clickRefresh()
        } else if (operate == clickMenuQuote) {
            mCardPresenter.clickMenuQuote(
                parse.getString("maskId"),
                parse.getString("maskName"),
                parse.getString("time"),
                parse.getString("content"),
                parse.getString("floor")
            )
        } else if (operate == clickMenuViewAuthorOnly) {
            mCardPresenter.clickMenuViewAuthorOnly(
                parse.getString("pid"),
                parse.getString("floor"),
                parse.getString("maskIdArr")
            )
        } else if (operate == clickMenuReport) {
            mCardPresenter.clickMenuReport(parse.getString("maskId"), parse.getString("floor"), parse.getString("pid"))
        } else if (operate == clickTranslate) {
            mCardPresenter.clickTranslate(parse.getString("pid"))
        } else if (operate == clickBetterTranslate) {
            mCardPresenter.clickBetterTranslate(
                parse.getString("pid"),
                parse.getString("cid"),
                parse.getString("original"),
                parse.getString("translation")
            )
        } else if (operate == clickPopMenuDelete) {
            mCardPresenter.clickPopMenuDelete(parse.getString("pid"))
        } else if (operate == clickMenuSetHotComment) {
            mCardPresenter.clickMenuSetHotComment(
                parse.getString("pid"), parse.getBoolean("setHot")
            )
        } else if (operate == clickSetCommentLabel) {
            mCardPresenter.clickSetCommentLabel(parse.getString("pid"), parse.getString("cid"))
        } else if (operate == showOrHideTable) {
            mCardPresenter.setGestureZoomEnable(parse.getBoolean("isShow"))
        } else if (operate == videoFullscreen) {
            mCardPresenter.setVideoFullscreen(parse.getBoolean("fullscreen"))
        } else if (operate == postVideoData) {//通知原生内容中的视频数据
            mCardPresenter.clickInitVideo(parse.getString("infoId"), parse.getString("markId"))
        } else if (operate == weakHint) {
            mCardPresenter.weakHint(parse.getString("prompt"))
        } else if (operate == clickMenuStickyPost) {
            mCardPresenter.clickMenuStickyPost(parse.getString("pid"), parse.getInteger("isTop"))
        } else if (operate == clickMenuAddWater) {
            mCardPresenter.clickMenuAddWater(parse.getString("pid"), parse.getInteger("isSpam"))
        } else if (operate == showHideComment) {
            mCardPresenter.showHideComment()
        }
    }

    /**
     * js 操作定义
     */
    open var clickHeadImg = 1 //点击头像
    open var clickMaskName = 2 //点击昵称
    open var clickReply = 3 //点击回复
    open var clickImageAttach = 4 //点击图片附件
    open var clickPraise = 5 //点击点赞（按钮/上部）
    open var clickContentVideo = 8 //点击内容视频
    open var clickOtherAttach = 9 //点击非音频、图片附件
    open var clickMp3Attach = 10 //点击音频附件
    open var clickTopic = 11 //点击话题
    open var clickDownAttach = 13 //点击下载非音/视附件
    open var clickExpandAllComments = 14 //点击查看全部评论
    open var clickAddPublicAccount = 15 //点击添加公号
    open var longPressImage = 17 //长按图片
    open var clickHostCollect = 30 //点击收藏
    open var clickHostShare = 31 //点击分享
    open var clickHostInvite = 33 //点击邀请
    open var clickDeleteAttachImage = 50 //点击删除附件
    open var clickReviewAttachImage = 51 //点击单个附件图片审核按钮
    open var clickReviewAllAttachImage = 52 //点击全部附件图片审核按钮
    open var clickReviewContentImage = 53 //点击审核内容图片
    open var clickDeleteSubFloor = 54 //删除子楼层
    open var clickRecommend = 60 //点击推荐模块跳转
    open var clickSort = 61 //点击排序按钮
    open var clickRefresh = 62 //点击空页面刷新按钮
    open var clickMenuQuote = 100 //点击正文长按菜单引用按钮
    open var clickMenuViewAuthorOnly = 101 //点击正文长按菜单只看楼主按钮
    open var clickMenuReport = 102 //点击正文长按菜单举报按钮
    open var clickTranslate = 103 //点击帖子译文
    open var clickBetterTranslate = 104 //发文和评论优化翻译
    open var clickMenuStickyPost = 105 //置顶帖子
    open var clickMenuAddWater = 106 //标记灌水
    open var clickPopMenuDelete = 108 //删除
    open var clickMenuSetHotComment = 113 //点击正文长按菜单设置精彩评论按钮
    open var clickSetCommentLabel = 114 //点击评论增加标签
    open var showOrHideTable = 200 //表格显示/隐藏
    open var videoFullscreen = 201 //视频是否全屏
    open var postVideoData = 210 //上报视频数据
    val touchstart = 500 //手指触摸区域
    val touchend = 501 //手指离开触摸区域
    val weakHint = 1000 //弱提示信息
    val showHideComment = 1001 //显示/隐藏评论

    /**
     * 将h5端日志输出到原生日志
     */
    @JavascriptInterface
    fun log(tag: String?, data: String?) {
        LogUtil.`$_sys`(
            GeneralCardDetailH5Fragment.TAG,
            "tag: $tag \n data: $data"
        )
    }
}
