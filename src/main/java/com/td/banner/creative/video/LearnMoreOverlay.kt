/*
 * Draws a small bold text button at the bottom-end corner of the video. A click behaves like the
 * end card's learn-more button: it reports the click-tracking URLs, opens the click-through URL
 * and then calls the supplied callback.
 */
package com.td.banner.creative.video

import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.td.common.utils.UrlOpener
import com.td.core.track.TrackReporter
import com.td.core.utils.dpToPx
import com.td.core.utils.getColorCompat
import com.td.core.utils.setPaddingHV
import com.td.core.video.component.overlay.OverlayComponent
import com.td.pack.R

class LearnMoreOverlay(private val onLearnMoreClicked: () -> Unit) : OverlayComponent() {

    /**
     * Bottom-end keeps it apart from the mute overlay, which VideoBannerCreative places at
     * top-end.
     */
    override val gravity = Gravity.END or Gravity.BOTTOM

    override fun createView(parent: ViewGroup): View {
        return TextView(parent.context).apply {
            // Horizontal 12 and vertical 8, each converted to pixels by dpToPx.
            setPaddingHV(12.dpToPx, 8.dpToPx)
            textSize = 12f
            // Passing the current typeface keeps its family and only adds bold.
            setTypeface(typeface, Typeface.BOLD)
            gravity = Gravity.CENTER
            text = context.getText(R.string.td_banner_video_learn_more)
            setTextColor(context.getColorCompat(R.color.td_white))
            setBackgroundResource(R.drawable.td_bg_banner_video_learn_more_overlay)
        }
    }

    /**
     * super.onClick runs first, then the same report, open and notify order as the end card.
     */
    override fun onClick() {
        super.onClick()

        // report clicked url
        TrackReporter.reportUrls(linearAd.clickTrackingUrls)
        // go to the click url
        UrlOpener.openUrl(view.context, linearAd.clickThroughUrl)
        // notify outside
        onLearnMoreClicked()
    }
}
