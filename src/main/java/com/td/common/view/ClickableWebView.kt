/*
 * Reports clicks on ad markup through one callback. Lifting a finger counts as a click, and so
 * does a link the page tries to open, unless a tap has already reported it. Links never load
 * inside the view.
 */
package com.td.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.webkit.WebView
import android.webkit.WebViewClient

/** WebView of an HTML creative: a tap or a link opened in the page counts as the ad's click. */
@SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
class ClickableWebView(context: Context) : WebView(context) {
    private var clickCallback: (() -> Unit)? = null
    /**
     * Set by a tap so that the link load the tap causes is not reported a second time. Each link
     * load clears it.
     */
    private var tapReported = false

    init {
        settings.javaScriptEnabled = true
        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (!tapReported) clickCallback?.invoke()
                tapReported = false
                // Returning true stops the web view from navigating to the link.
                return true
            }
        }
        setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                clickCallback?.invoke()
                tapReported = true
            }
            // Returning false passes the touch on to the web view, so the page still receives it.
            false
        }
    }

    fun setClickCallback(callback: () -> Unit) {
        clickCallback = callback
    }
}
