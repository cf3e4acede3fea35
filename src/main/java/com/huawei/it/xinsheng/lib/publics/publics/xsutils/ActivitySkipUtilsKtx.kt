package com.huawei.it.xinsheng.lib.publics.publics.xsutils

import android.content.Context
import android.content.Intent

/** Opens the card screens of this module: a card by tid, a floor of a card by tid and pid. */
object ActivitySkipUtilsKtx {
    private const val CARD = "com.huawei.it.xinsheng.app.more.card.detail.CardDetailH5Activity"
    private const val FLOOR = "com.huawei.it.xinsheng.app.more.card.detail.CardFloorDetailH5Activity"

    /** Adds the caller's extras to the Intent before it starts. */
    interface IHandlerIntent {
        fun handleIntent(intent: Intent)
    }

    @JvmStatic
    @JvmOverloads
    fun cardDetailH5Skip(context: Context, tid: String, handler: IHandlerIntent? = null) {
        val intent = Intent().setClassName(context, CARD).putExtra("tid", tid)
        handler?.handleIntent(intent)
        context.startActivity(intent)
    }

    @JvmStatic
    fun cardFloorDetailH5Skip(context: Context, tid: String, pid: String, cid: String, gid: String) {
        context.startActivity(Intent().setClassName(context, FLOOR).putExtra("tid", tid).putExtra("pid", pid)
            .putExtra("cid", cid).putExtra("gid", gid))
    }

    @JvmStatic
    fun cardFloorDetailH5Skip(context: Context, tid: String, pid: String, gid: String, handler: IHandlerIntent) {
        val intent = Intent().setClassName(context, FLOOR).putExtra("tid", tid).putExtra("pid", pid).putExtra("gid", gid)
        handler.handleIntent(intent)
        context.startActivity(intent)
    }
}
