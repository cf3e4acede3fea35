/*
 * Wraps a WebView with JavaScript and DOM storage on, and turns function calls into script text
 * that is run in the page. Whether a script runs now or waits depends on pageFinished. A page
 * start clears it and a page finish sets it, then the waiting list is run in order. loadUrl also
 * clears pageFinished. The holder's own WebViewClient handles these events and forwards them to
 * the client given through setWebViewClient.
 */
package com.huawei.it.xinsheng.lib.publics.widget.web.holder

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.fastjson.JSON
import com.huawei.it.xinsheng.lib.publics.widget.web.IJsExecuter
import com.huawei.it.xinsheng.lib.publics.widget.web.ParamsPkg

/**
 * A WebView with JavaScript on, which runs scripts in its page ([IJsExecuter]). Scripts given
 * before the page has finished loading wait and run, in order, once it has.
 */
@SuppressLint("SetJavaScriptEnabled")
class WebViewHolder(context: Context) : IJsExecuter {
    private val webView = WebView(context).apply {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }
    /**
     * The delegate that hears the page events. It starts as a plain WebViewClient, so the
     * forwarding has a target before setWebViewClient is called.
     */
    private var client: WebViewClient = WebViewClient()
    private var pageFinished = false
    /**
     * Scripts given before the page finished, each with its result callback, kept in the order
     * they were given.
     */
    private val waiting = mutableListOf<Pair<String, ValueCallback<String>?>>()

    init {
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?) = client.shouldOverrideUrlLoading(view, url)

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) =
                client.onReceivedSslError(view, handler, error)

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                pageFinished = false
                client.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // The flag is set before the flush, so the execJs calls below evaluate at once
                // instead of queueing again.
                pageFinished = true
                client.onPageFinished(view, url)
                // The list is copied and cleared first, so the flush runs over a snapshot and
                // every queued script runs once.
                val scripts = waiting.toList()
                waiting.clear()
                scripts.forEach { execJs(it.first, it.second) }
            }
        }
    }

    fun getWebView(): WebView = webView

    fun addSelf2View(parent: ViewGroup) {
        parent.addView(webView, ViewGroup.LayoutParams(-1, -1))
    }

    fun loadUrl(url: String) {
        // Scripts given between this call and the page's start wait for the new page instead of
        // running on the old one.
        pageFinished = false
        webView.loadUrl(url)
    }

    @SuppressLint("JavascriptInterface")
    fun addJavascriptInterface(bridge: Any, name: String) {
        webView.addJavascriptInterface(bridge, name)
    }

    /** The holder keeps its own client to know when the page has finished; this one hears too. */
    fun setWebViewClient(client: WebViewClient) {
        this.client = client
    }

    fun isPageFinished() = pageFinished

    fun onPause() = webView.onPause()

    fun onResume() = webView.onResume()

    fun onDestroy() {
        // Queued scripts are dropped, and the WebView leaves its parent before it is destroyed.
        waiting.clear()
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.destroy()
    }

    override fun execJs(function: String, vararg params: Any?) = execJs(null, function, *params)

    override fun execJs(callback: ValueCallback<String>?, function: String, vararg params: Any?) {
        // Builds a call text from the function name and its arguments; with no arguments it is
        // just f(). For example, f with "a" and 2 becomes f("a",2).
        execJs(params.joinToString(",", "$function(", ")") { arg(it) }, callback)
    }

    override fun execJs(script: String, callback: ValueCallback<String>?) {
        if (pageFinished) {
            webView.evaluateJavascript(script, callback)
        } else {
            waiting.add(script to callback)
        }
    }

    /**
     * Strings and string-wrapped ParamsPkg values are JSON-encoded, so quotes inside them stay
     * inside one JS string. A plain ParamsPkg is put in as its raw text, so a null value gives
     * null.
     */
    private fun arg(value: Any?): String = when (value) {
        null -> "null"
        is ParamsPkg -> if (value.isString) JSON.toJSONString(value.value?.toString()) else value.value.toString()
        is Number, is Boolean -> value.toString()
        is String -> JSON.toJSONString(value)
        else -> JSON.toJSONString(value)
    }
}
