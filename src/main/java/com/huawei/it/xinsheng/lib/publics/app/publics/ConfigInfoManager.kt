package com.huawei.it.xinsheng.lib.publics.app.publics

import android.app.ActivityThread
import com.huawei.it.xinsheng.lib.publics.R
import org.json.JSONObject

/**
 * The app's configuration from its settings file (the library's raw app_config.json): the H5
 * square switches, the hot video node, the ethics sort types, the admin and the private forums.
 */
class ConfigInfoManager {

    /** A sort type of the ethics window: sign picks its list, name titles its tab. */
    class EthicsSortType(val sign: String, val name: String)

    companion object {
        private val config: JSONObject by lazy {
            ActivityThread.currentApplication().resources.openRawResource(R.raw.app_config).use {
                JSONObject(it.readBytes().toString(Charsets.UTF_8))
            }
        }

        fun isOpenTopicSquareH5(): Boolean = config.optBoolean("openTopicSquareH5")

        fun isOpenCircleSquareH5(): Boolean = config.optBoolean("openCircleSquareH5")

        fun isOpenPubUserSquareH5(): Boolean = config.optBoolean("openPubUserSquareH5")

        fun isOpenUserEmoji(): Boolean = config.optBoolean("openUserEmoji")

        fun getHotVideoNodeId(): String = config.optString("hotVideoNodeId")

        fun getEthicsSortType(): List<EthicsSortType> {
            val types = config.optJSONArray("ethicsSortType")
            return (0 until (types?.length() ?: 0)).map {
                EthicsSortType(types!!.getJSONObject(it).optString("sign"), types.getJSONObject(it).optString("name"))
            }
        }

        /** Whether the forum is one of the admins' (real-name) forums. */
        fun isAdmin(fid: String): Boolean = isListed("adminFids", fid)

        /** Whether the forum is private (its cards are for admins). */
        fun isPrivateForum(fid: String?): Boolean = isListed("privateFids", fid)

        private fun isListed(key: String, fid: String?): Boolean {
            val fids = config.optJSONArray(key)
            return (0 until (fids?.length() ?: 0)).any { fids!!.optString(it) == fid }
        }
    }
}
