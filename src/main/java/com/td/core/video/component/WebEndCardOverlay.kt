/*
 * Renders a companion ad's HTML as an end card in a clickable web view, sends its clicks to
 * handleClick, and stops and destroys the view when the component is detached.
 */
package com.td.core.video.component

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.td.common.view.ClickableWebView
import com.td.core.vast.CompanionAd

internal class WebEndCardOverlay(
    companionAd: CompanionAd,
    onEndCardCloseClicked: () -> Unit,
    onEndCardClicked: () -> Unit
) : EndCardComponent(
    companionAd,
    onEndCardCloseClicked,
    onEndCardClicked
) {
    /**
     * Set in createContent and read in onDetached, so detaching before content exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var webView: WebView

    override fun createContent(parent: ViewGroup): View {
        val webView = ClickableWebView(parent.context)
        webView.setClickCallback {
            handleClick()
        }
        webView.loadDataWithBaseURL(
            null,
            companionAd.webContent,
            "text/html",
            "utf-8",
            null
        )
        this.webView = webView
        return webView
    }

    override fun onDetached() {
        super.onDetached()

        webView.stopLoading()
        webView.destroy()
    }
}
