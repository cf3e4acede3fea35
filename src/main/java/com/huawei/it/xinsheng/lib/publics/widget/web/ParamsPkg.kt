package com.huawei.it.xinsheng.lib.publics.widget.web

/**
 * An argument of a page function: with [isString] false (the default) its value's text goes into
 * the script as it is (JSON, a number, an expression); with true it goes as a JS string.
 */
class ParamsPkg(val isString: Boolean = false, val value: Any?) {
    constructor(data: Any?) : this(false, data)
}
