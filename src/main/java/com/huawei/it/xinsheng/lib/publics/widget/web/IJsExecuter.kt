package com.huawei.it.xinsheng.lib.publics.widget.web

import android.webkit.ValueCallback

/**
 * Runs JavaScript in a page: a page function with its arguments, `function(arg, ...)`, or a whole
 * script. A String argument goes as a JS string, a [ParamsPkg] as its value's text as it is, a
 * number, boolean or null as itself, any other object (an array too) as its JSON.
 */
interface IJsExecuter {
    fun execJs(function: String, vararg params: Any?)

    /** The callback gets the JSON of the function's result. */
    fun execJs(callback: ValueCallback<String>?, function: String, vararg params: Any?)

    fun execJs(script: String, callback: ValueCallback<String>?)
}
