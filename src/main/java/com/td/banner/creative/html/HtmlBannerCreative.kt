/*
 * Shows an HTML banner ad in a full-size clickable web view placed under a layout that holds the
 * ad logo and a close button. Taps on the page reach the listener as clicks, and the close button
 * reaches it as a dismissal. Each load sizes the close button and logo from the banner height and
 * then loads the markup, so the same views can be loaded again.
 */
package com.td.banner.creative.html

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.td.banner.BannerViewListener
import com.td.banner.creative.BannerCreative
import com.td.banner.creative.CreativeType
import com.td.common.view.ClickableWebView
import com.td.core.cache.entity.TDBannerBean
import com.td.core.utils.dpToPx
import com.td.core.video.VideoOverlayController
import com.td.pack.R

/** The HTML (adm) banner: the markup in a web view, the ad logo and a close button sized for the banner. */
class HtmlBannerCreative(context: Context, private val listener: BannerViewListener) : BannerCreative {
    override val creativeType = CreativeType.Html

    /**
     * load rewrites both the markup and the decoration sizes on the same views, so this instance
     * can take new content.
     */
    override val canRefreshInPlace = true

    override val videoController: VideoOverlayController = VideoOverlayController.NoOpVideoController.INSTANCE

    private val root = LayoutInflater.from(context).inflate(R.layout.td_banner_html_creative, null) as FrameLayout
    private val webView = ClickableWebView(context).apply { id = R.id.td_web_view }

    init {
        // Index 0 makes the web view the first child of the FrameLayout, so it is drawn beneath
        // the logo and close button. -1 is MATCH_PARENT for both sides.
        root.addView(webView, 0, FrameLayout.LayoutParams(-1, -1))
        webView.setClickCallback { listener.onAdClicked() }
        root.findViewById<View>(R.id.td_btn_close).setOnClickListener { listener.onAdDismissed() }
    }

    override fun getView(): View = root

    override fun load(data: TDBannerBean) {
        // The height picks the decoration: 40 gives small, 90 compact, 120 medium, and 250 or more
        // large.
        val spec = when {
            data.height < 50 -> DecorationSpec.DecorSmall()
            data.height < 100 -> DecorationSpec.DecorCompact()
            data.height < 250 -> DecorationSpec.DecorMedium()
            else -> DecorationSpec.DecorLarge()
        }
        root.findViewById<View>(R.id.td_btn_close).layoutParams.apply {
            width = spec.closeIconClickSize.dpToPx
            height = spec.closeIconClickSize.dpToPx
        }
        size(R.id.td_ad_logo_container, spec.logoSize.containerWidth, spec.logoSize.containerHeight)
        size(R.id.td_ad_logo, spec.logoSize.logoWidth, spec.logoSize.logoHeight)
        // With a null base URL, relative URLs in the markup have no base to resolve against. The
        // adm string is read as UTF-8 HTML.
        webView.loadDataWithBaseURL(null, data.adm, "text/html", "utf-8", null)
    }

    /**
     * Assigning layoutParams back, instead of only changing their fields, makes the view request a
     * new layout.
     */
    private fun size(id: Int, widthDp: Int, heightDp: Int) {
        val view = root.findViewById<View>(id)
        view.layoutParams = (view.layoutParams as ViewGroup.LayoutParams).apply {
            width = widthDp.dpToPx
            height = heightDp.dpToPx
        }
    }

    override fun destroy() {
        webView.destroy()
    }
}
