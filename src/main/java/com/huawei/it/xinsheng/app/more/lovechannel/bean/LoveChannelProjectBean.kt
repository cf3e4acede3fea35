/*
 * Adapts one donation project to the generic list-item interface so a shared list holder can draw
 * it. Only the title, description, thumbnail and donor count carry data, and the other hooks
 * answer with empty strings, null or false. The title setter also picks a text colour from day or
 * night mode and from whether the history records this item as viewed. The nested wrapper beans
 * mirror the response shape, result.list, that a parser fills with these projects.
 */
package com.huawei.it.xinsheng.app.more.lovechannel.bean

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.huawei.it.xinsheng.app.more.R
import com.huawei.it.xinsheng.lib.publics.bbs.bean.MedalResult
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo
import com.huawei.it.xinsheng.lib.publics.publics.history.HistoryType
import com.huawei.it.xinsheng.lib.publics.publics.manager.text.ContentHandleManager
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.XsViewUtil
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.SimpleInfoHodler
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.IListItemBaseable
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.ListItemHolder

import java.util.ArrayList

import z.td.component.bean.base.BaseBean
import z.td.component.utils.ResourceUtil

/**
 * Equals, hashCode and copy cover only the five constructor values, so two projects that differ
 * only in isCloseLineX compare equal.
 */
data class LoveChannelProjectBean(
    val title: String,
    val description: String,
    val smallImg: String,
    val donPersonNum: Int,
    val url: String? = "http://web.example/cn/index.php?app=mobile&mod=Donation&act=LoveActivityDetails"
) : ListItemHolder.IListItemable {
    /**
     * The voice, face, avatar-box, time and source URL getters all return empty strings, since
     * this bean has no such data.
     */
    override fun zgetVoiceUrl(): String {
        return ""
    }

    override fun zgetFaceurl(): String {
        return ""
    }

    override fun zgetBigAvatarBoxUrl(): String {
        return ""
    }

    override fun zgetSmallAvatarBoxUrl(): String {
        return ""
    }

    /**
     * Of the set methods, only those for title, description and info fill their view and return
     * true; the author, superscript, root-style and image-corner ones return false and leave their
     * views untouched.
     */
    override fun zsetAuthorName(context: Context?, textView: TextView?, iamgeview: ImageView?): Boolean {
        return false
    }

    override fun zgetTime(): String {
        return ""
    }

    override fun zsetTitleStr(context: Context?, textView: TextView): Boolean {
        textView.visibility = View.VISIBLE
        textView.text = XsViewUtil.appenXsTitleFlagIcon(context, title, textView, intArrayOf())
        val hasBrowser = HistoryType.isBrowser(this)
        // Title colour depends on day/night mode and on whether the item was already viewed
        if (ModeInfo.isDay()) {
            if (hasBrowser) {
                textView.setTextColor(ResourceUtil.getColor(2047344878))
            } else {
                textView.setTextColor(ResourceUtil.getColor(2047344705))
            }
        } else {
            if (hasBrowser) {
                textView.setTextColor(ResourceUtil.getColor(2047344818))
            } else {
                textView.setTextColor(ResourceUtil.getColor(2047344706))
            }
        }

        return true
    }

    override fun zgetInfo(context: Context?, textView: TextView): Boolean {
        // The donor count fills the format argument of the donation_num string, so a value of 12
        // is placed into that template's placeholder.
        textView.text = ResourceUtil.getString(R.string.donation_num, donPersonNum)
        return true
    }

    override fun getSimpleInfoDatas(): MutableList<SimpleInfoHodler.SimpleInfobean>? {
        return null
    }

    override fun zgetFromurl(): String {
        return ""
    }

    override fun isShowFaceIcon(): Boolean {
        return true
    }

    override fun getSimpleMedalDatas(): MutableList<MedalResult>? {
        return null
    }

    override fun zsetSuperscriptData(mContext: Context?, data: IListItemBaseable?, iv_list_superscript: ImageView?): Boolean {
        return false
    }

    override fun zsetRootViewStyle(context: Context?, data: IListItemBaseable?, rootView: View?): Boolean {
        return false
    }

    override fun isShowArrow(): Boolean {
        return false
    }

    override fun isCloseLine(): Boolean {
        return isCloseLineX
    }

    override fun zsetDescStr(context: Context?, textView: TextView): Boolean {
        textView.visibility = View.VISIBLE
        val s =
            ContentHandleManager.handleXsContentAtFaceUrl(context, description).toString()
        // Trimming drops whitespace at the ends of the handled text, so "  Help us  " is shown as
        // "Help us".
        textView.text = s.trim()
        return true
    }

    override fun zgetImgUrl(): String {
        return smallImg
    }

    override fun zgetImgBottomRightRes(context: Context?, imageView: ImageView?, textView: TextView?): Boolean {
        return false
    }

    /**
     * A plain mutable flag outside the constructor that isCloseLine reports; it defaults to false
     * and can be set per item before the list draws.
     */
    var isCloseLineX = false

    class WarpBean : BaseBean() {
        var result: WarpResultBean = WarpResultBean()
    }

    class WarpResultBean : BaseBean() {
        var list: MutableList<LoveChannelProjectBean> = ArrayList()
    }
}
