/*
 * Declares the M7 idea-card contract as nested interfaces, each extending its counterpart in the
 * general card contract. The view is typed to this presenter, which ties the two together. The
 * view declares navigation to the idea-detail, post-idea and proclamation screens. The presenter
 * declares the click handlers and the handlers that run after a post or proclamation succeeds. The
 * requester and the JS-to-app bridge add nothing to their general parents, while the view and the
 * app-to-JS bridge both declare toggleCommon7Idea for the comment area.
 */
package com.huawei.it.xinsheng.app.more.card.detail.idea

import com.huawei.it.xinsheng.app.more.card.data.CardDetailDataBean
import com.huawei.it.xinsheng.app.more.card.detail.IGeneralCardContract

/**
 * description : 卡片M7
 */
interface IIdeaCardContract {
    /**
     * 卡片网络请求util
     */
    interface IIdeaCardRequester  : IGeneralCardContract.IGeneralCardRequester {


    }

    /**
     * 卡片View
     */
    interface IIdeaCardView :  IGeneralCardContract.IGeneralCardView<IIdeaCardPresenter> {
        /**
         * 是否显示积分奖项和意见
         * @param isComment
         */
        fun toggleCommon7Idea(isComment:Boolean)

        /**
         * 携带UI数据跳转到意见反馈详情的的Activity
         */
        fun openCardIdeaDetailActivity(tid:String,pid:String,cardDetailDataBean: CardDetailDataBean?):Unit;

        /**
         * 跳转携带的意见贴的相关参数 去发表意见的页面
         *
         */
        fun openIHaveIdeaActivityForResult(tid:String,title:String,fid:String,tclass:String,realNameReply:Boolean,adduction:String = ""):Unit;
        
        /**
         *  跳转携带的意见贴的相关参数 去通告的页面
         */
        fun openBBSProclamationActivityForResult(pid:String, tid:String,fid:String, title:String,tclass:String):Unit
    }
    /**
     * 数据管理者
     */
    interface IIdeaCardPresenter : IGeneralCardContract.IGeneralCardPresenter {
        /**
         * 展示更多意见图标的区域
         */
        fun switchCommandAndIdea(isComment:Boolean):Unit;

        /**
         * 点击去 携带意见帖里的信息 回复意见
         * pid 楼层ID 0就是主贴 其他就是楼层ID
         */
        fun clickPresentAward(pid:String):Unit;

        /**
         *  携带意见帖里的信息 开放去发表意见的页面
         */
        fun clickIHaveIdea():Unit;

        /**
         * 意见反馈跳转至意见反馈楼层内 回复了意见意见后 主贴+整楼层刷新
         */
        fun handleAfterIHaveIdeaSuccess()

        /**
         * 意见反馈跳转至中心通告后 当通告编辑成功
         */
        fun proclamationSuccess()

        /**
         * 因为按钮要跳转两个不同的地方
         * pid 楼层ID 0就是主贴 其他就是楼层ID
         */
        fun clickIdea(pid:String):Unit;
    }


    /**
     * Adds only the comment-area toggle to the general app-to-JS bridge. The idea helper
     * implements it by running a script on the page.
     */
    interface IIdeaAppCallJs : IGeneralCardContract.IGeneralAppCallJs {
        /**
         * M7是否显示了积分奖项和意见
         * @param isComment
         */
        fun toggleCommon7Idea(isComment:Boolean)
    }

    /**
     * 接受接受JS的回调接口
     */
    interface IIdeaJsCallApp  :  IGeneralCardContract.IGeneralJsCallApp {

    }

}
