/*
 * Provides a full-size end card for a video creative, with a learn-more action and a replay
 * action. createView inflates the layout and wires both buttons. onPrepare then registers a
 * listener on the inherited event manager, so the card is shown when the video ends and hidden
 * when it starts. Learn-more reports the click-tracking URLs, opens the click-through URL and then
 * runs the caller's callback.
 */
package com.td.banner.creative.video

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.td.banner.databinding.TdBannerVideoEndCardBinding
import com.td.common.utils.UrlOpener
import com.td.core.track.TrackReporter
import com.td.core.video.VideoCreativeView
import com.td.core.video.component.VideoComponent
import com.td.core.video.event.VideoEventListener

class EndCardOverlay(private val onLearnMoreClicked: () -> Unit) : VideoComponent() {

    /**
     * Assigned in createView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: TdBannerVideoEndCardBinding

    override fun applyLayoutParams(lp: FrameLayout.LayoutParams) {
        super.applyLayoutParams(lp)

        // Set after super so they override whatever the base applied, making the card cover the
        // whole parent.
        lp.width = FrameLayout.LayoutParams.MATCH_PARENT
        lp.height = FrameLayout.LayoutParams.MATCH_PARENT
    }

    override fun createView(parent: ViewGroup): View {
        binding = TdBannerVideoEndCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.tdLearnMore.setOnClickListener(this::onLearnMoreClick)
        binding.tdReplay.setOnClickListener(this::onReplayClick)

        // With the root not clickable, taps outside the two buttons are not consumed by the root
        // itself.
        binding.root.isClickable = false
        return binding.root
    }

    override fun onPrepare() {
        super.onPrepare()

        // This listener keeps no state and only toggles end-card visibility through the inherited
        // videoController.
        eventManager.addListener(object : VideoEventListener {
            override fun onVideoEnd(view: VideoCreativeView) {
                super.onVideoEnd(view)
                videoController.showEndCard()
            }

            override fun onVideoStart(view: VideoCreativeView, muted: Boolean) {
                super.onVideoStart(view, muted)
                videoController.hideEndCard()
            }
        })
    }

    /**
     * The tracking URLs are reported before the click-through opens, and the outer callback runs
     * last.
     */
    private fun onLearnMoreClick(clickedView: View) {
        // report clicked url
        TrackReporter.reportUrls(linearAd.clickTrackingUrls)
        // go to the click url
        UrlOpener.openUrl(view.context, linearAd.clickThroughUrl)

        // notify outside
        onLearnMoreClicked()
    }

    private fun onReplayClick(clickedView: View) {
        videoController.replay()
    }
}
