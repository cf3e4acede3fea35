/*
 * Holds the parameters for opening a post's detail view and paging through it, and round-trips
 * them through a Bundle. put2Bundle writes ids, sort, filter and paging fields into the Bundle,
 * sends the detail JSON to the shared Cache and stores the permission bean as Serializable.
 * valueOf reads the same keys back and reloads the detail from Cache by tid. The nowReqP setter
 * and reqErrorRollBack work as a pair to undo one page request, and clone reuses the Bundle round
 * trip.
 */
package com.huawei.it.xinsheng.app.more.card.data

import android.content.Context
import android.os.Bundle
import android.text.TextUtils

import com.huawei.it.xinsheng.app.more.card.widget.IDataStateAble
import com.huawei.it.xinsheng.lib.publics.publics.nosql.Cache
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.bean.ThreadParams

import z.td.component.bean.base.BaseBean
import z.td.component.utils.JsonUtil
import z.td.component.utils.StringUtil

/**
 *      CardParams7DataBean
 *      帖子详情跳转以及存储参数
 */
open class CardParams7DataBean : BaseBean(), Cloneable {
    var gid = ""
    var tid = ""
    var pid = ""
    var sort = "asc" //asc new

    // 只看楼主/只看我/只看TA MaskId 有多个逗号分割
    var onlyViewAuthorMaskId = ""

    // 跳转到第几楼，不传是-1表示从楼主开始
    var skipLocation = "-1"

    /**
     * 跳转的效果时楼层相对器顶部的偏移
     */
    var skipOffset = 0

    /**
     * 当前帖子数据起始楼层
     */
    var dataStartP = -1

    /**
     * 当前帖子数据结束楼层
     */
    var dataEndP = -1

    /**
     * 当前帖子数据总楼层数
     */
    var dataAllP = -1

    /**
     * 当前帖子下一次请求向前数据页的楼层页【临时值】
     */
    var dataStartPTempS = -1

    /**
     * 当前帖子下一次请求向后数据页的楼层页【临时值】
     */
    var dataEndPTempS = -1

    /**
     * 当前帖子后一次请求向前数据页后刚结束请求时预计的总楼层页【临时值】
     */
    var dataAllPTempS = -1

    /**
     * 当前帖子下一次请求向后数据页的楼层页【临时值】
     */
    var dataStartPTempN = -1

    /**
     * 当前帖子下一次请求向后数据页的楼层页【临时值】
     */
    var dataEndPTempN = -1

    /**
     * 当前帖子后一次请求向前数据页后刚结束请求时预计的总楼层页【临时值】
     */
    var dataAllPTempN = -1

    /**
     * 已向服务端请求的楼层数据总页
     */
    var nowReqP = 1
        set(value) {
            // Each assignment keeps the previous value in nowReqPTmp. For example, setting 1 and
            // then 2 leaves nowReqPTmp at 1, which reqErrorRollBack can restore.
            nowReqPTmp = field
            field = value
        }
    var nowReqPTmp = 1

    var isTop = 0

    /**
     * 请求次数
     */
    var requestCount = 0

    /**
     * 补偿模式[以请求数据补偿本地配置]
     *
     */
    var isSecondReq = false

    /**
     * 隐藏请求数据[请求数据，但是不在adapter显示出来，使用该模式获取数据请注意此时请求到的数据总页并不是数据总量所对应的总页]
     */
    var isReqHideData = false

    /**
     * Reading this before it is assigned throws, so check isCardDetailDataBeanInit first. It is
     * only assigned when valueOf finds cached JSON for tid.
     */
    lateinit var cardData: CardDetailDataBean

    /**
     * 权限站
     */
    var cardTypeBean: CardTypeBean? = null

    /**
     * 是否巡视模式
     */
    var isPatrolModel = false

    /**
     *  0 非 1屏蔽楼 2给定范围屏蔽楼 3给定范围楼屏蔽楼时调用新的过滤机制
     */
    var isSpamFloorType = 0

    /**
     * 延时触发展开楼 不处理楼的展开，不需要同排序
     */
    var isSpam = 0

    /**
     * 展开楼的编号，不处理楼的展开，不需要同排序
     */
    var spamCount = 0

    /**
     * 状态辅助接口 [IDataStateAble]
     */
    var mIDataStateAble: IDataStateAble? = null

    /**
     * Returns the opposite order without assigning sort. Any value other than "asc" maps to "asc".
     */
    fun toggleSort(): String {
        return when (sort) {
            "asc" -> "new"
            else -> "asc"
        }
    }

    fun isOnlyView(): Boolean {
        return !TextUtils.isEmpty(onlyViewAuthorMaskId)
    }

    fun onlyViewHasMoreMaskId(): Boolean {
        // A comma means several mask ids were given. An empty string gives false.
        return onlyViewAuthorMaskId.contains(",")
    }

    /**
     * 向服务器请求失败 恢复nowReqP数值
     */
    fun reqErrorRollBack() {
        // This goes through the setter, so after 1 then 2 and a rollback, nowReqP is 1 and
        // nowReqPTmp becomes 2. A second rollback would return to 2.
        nowReqP = nowReqPTmp
    }

    /**
     * 重制参数 重新加载数据时调用
     */
    fun reInitReqStatus() {
        // Only these fields are reset; the temp page fields, sort and filter keep their values.
        // Setting nowReqP here also records the old page in nowReqPTmp.
        isSpamFloorType = 0
        dataStartP = -1
        dataEndP = -1
        dataAllP = -1
        nowReqP = 1
    }

    fun isAsc(): Boolean {
        return "asc" == sort
    }

    fun isCardDetailDataBeanInit(): Boolean {
        return try {
            // Touching an unassigned lateinit property throws, and the catch turns that into
            // false.
            cardData
            true
        } catch (e: Exception) {
            false
        }
    }

    public override fun clone(): CardParams7DataBean {
        val bundle = Bundle()
        // False leaves out the state helper. Fields without a Bundle key, such as the temp page
        // values, isTop, requestCount and isSpamFloorType, keep their defaults in the copy. This
        // write also updates the Cache entry for tid.
        put2Bundle(bundle, false)
        val cardParams7DataBean = CardParams7DataBean()
        cardParams7DataBean.valueOf(bundle, false)
        cardParams7DataBean.gid = gid
        return cardParams7DataBean
    }

    /**
     * 赋值数据
     *
     * @param bundle             存储数据
     * @param handleIDataStateAble 处理状态辅助接口 默认 true
     * @return
     */
    open fun valueOf(bundle: Bundle, handleIDataStateAble: Boolean = true): CardParams7DataBean {
        // gid is only filled while empty, so the Bundle never overwrites an existing gid.
        if (TextUtils.isEmpty(gid)) {
            gid = StringUtil.getArgumentValues(bundle, "gid", "")
        }
        // Most keys default to the current value, so a missing key keeps it, but a missing pid
        // clears it to "". tid must be read before the Cache lookup below, which is keyed by it.
        tid = StringUtil.getArgumentValues(bundle, "tid", tid)
        isSpam = StringUtil.getArgumentValues(bundle, "isSpam", isSpam)
        pid = StringUtil.getArgumentValues(bundle, "pid", "")
        sort = StringUtil.getArgumentValues(bundle, "sort", sort)
        onlyViewAuthorMaskId =
            StringUtil.getArgumentValues(bundle, "onlyViewAuthorMaskId", onlyViewAuthorMaskId)
        skipLocation = StringUtil.getArgumentValues(bundle, "skipLocation", skipLocation)
        skipOffset = StringUtil.getArgumentValues(bundle, "skipOffset", skipOffset)
        dataStartP = StringUtil.getArgumentValues(bundle, "dataStartP", dataStartP)
        dataEndP = StringUtil.getArgumentValues(bundle, "dataEndP", dataEndP)
        dataAllP = StringUtil.getArgumentValues(bundle, "dataAllP", dataAllP)
        nowReqP = StringUtil.getArgumentValues(bundle, "nowReqP", nowReqP)
        nowReqPTmp = StringUtil.getArgumentValues(bundle, "nowReqPTmp", nowReqPTmp)
        isPatrolModel = StringUtil.getArgumentValues(bundle, "isPatrolModel", isPatrolModel)
        // 从本地缓存恢复帖子详情数据
        val dataStr: String = Cache.get("cardDetail$tid")
        if(!TextUtils.isEmpty(dataStr)){
            cardData = JsonUtil.parseObject(dataStr, CardDetailDataBean::class.javaObjectType)
            // Keeps the raw JSON so that put2Bundle can write it back under the same Cache key.
            cardData._response = dataStr
        }

        // 从bundle读取CardTypeBean
        val cardTypeBeanTmp = StringUtil.getArgumentValues(bundle,"_cardTypeBean",null) as CardTypeBean?
        if(cardTypeBeanTmp!=null){
            // A Bundle without this key leaves any earlier bean in place.
            cardTypeBean = cardTypeBeanTmp
        }
        if (handleIDataStateAble) {
            mIDataStateAble?.valueOf(bundle)
        }
        return this
    }

    /**
     * 存储数据
     *
     * @param outState             存储数据
     * @param handleIDataStateAble 处理状态辅助接口 默认 true
     */
    open fun put2Bundle(outState: Bundle?, handleIDataStateAble: Boolean = true) {
        // A null Bundle skips everything, including the Cache write.
        if (outState != null) {
            outState.putString("gid", gid)
            outState.putString("tid", tid)
            outState.putInt("isSpam", isSpam)
            outState.putString("pid", pid)
            outState.putString("sort", sort)
            outState.putString("onlyViewAuthorMaskId", onlyViewAuthorMaskId)
            outState.putString("skipLocation", skipLocation)
            outState.putInt("skipOffset", skipOffset)
            outState.putInt("dataStartP", dataStartP)
            outState.putInt("dataEndP", dataEndP)
            outState.putInt("dataAllP", dataAllP)
            outState.putInt("nowReqP", nowReqP)
            outState.putInt("nowReqPTmp", nowReqPTmp)
            outState.putBoolean("isPatrolModel", isPatrolModel)
            // 帖子详情数据保存到本地缓存
            if (isCardDetailDataBeanInit()) {
                // Detail JSON goes to the shared cache under this post's tid, not the Bundle, and
                // valueOf reads it back from the same key.
                Cache.put("cardDetail$tid",cardData._response)
            }
            // 将CardTypeBean存入bundle
            if (cardTypeBean != null) {
                outState.putSerializable("_cardTypeBean",cardTypeBean)
            }

            if (handleIDataStateAble) {
                mIDataStateAble?.put2Bundle(outState)
            }
        }
    }

    /**
     * 跳转帖子
     * @param context 上下文
     */
    open fun open(context: Context) {
        // Only tid and gid are passed from this bean; the paging and filter fields are not.
        ThreadParams(tid).setGid(gid).open(context)
    }

}
