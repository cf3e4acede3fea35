/*
 * Routes messages posted from the card's web page to the admin service presenter. The inherited
 * handler runs first, then operate codes 40, 41 and 42 pass the message's "tid" string to the
 * repost, top and step actions.
 */
package com.huawei.it.xinsheng.app.more.card.detail.normal

import com.alibaba.fastjson.JSONObject
import com.huawei.it.xinsheng.app.more.card.detail.GeneralJsCallAppHelper
import com.huawei.it.xinsheng.app.more.card.detail.answer.IAdminServiceCardContract

class AdminServiceJsCallAppHelper(
    val mCardPresenter: IAdminServiceCardContract.IAdminServiceCardPresenter,
    val mCardView: IAdminServiceCardContract.IAdminServiceCardView
) : GeneralJsCallAppHelper<IAdminServiceCardContract.IAdminServiceCardPresenter, IAdminServiceCardContract.IAdminServiceCardView>(
    mCardPresenter,
    mCardView
),
    IAdminServiceCardContract.IAdminServiceJsCallApp {


    /**
     * 点击楼层“复述”
     */
    val clickHostRepost = 40


    /**
     * 点击楼层“顶”
     */
    val clickHostTopPost = 41

    /**
     * 点击楼层“踩”
     */
    val clickHostEndPost = 42

    override fun doPostMessage(parse: JSONObject, operate: Int) {
        // The base handling runs for every message, including the three codes matched below.
        super.doPostMessage(parse, operate)
        // Any other code gets no extra action here because the when has no else branch.
        when (operate) {

            /**
             * 点击楼层“复述”
             */
            clickHostRepost -> {
                // fastjson's getString returns null when "tid" is absent, and that null is passed
                // on as is.
                mCardPresenter.clickHostRePost(parse.getString("tid"))
            }


            /**
             * 点击楼层“顶”
             */
            clickHostTopPost -> {
                mCardPresenter.clickHostTopPost(parse.getString("tid"))
            }


            /**
             * 点击楼层“踩”
             */
            clickHostEndPost -> {
                mCardPresenter.clickHostEndPost(parse.getString("tid"))
            }


        }
    }


}
