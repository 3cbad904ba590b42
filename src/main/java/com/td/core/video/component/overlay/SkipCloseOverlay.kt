/*
 * Top-end control that counts down until the linear ad may be skipped, then swaps the countdown
 * for a close button. onPrepare caps the skip offset and listens for progress, while createView
 * starts in countdown mode. A click reports a close event, adds skip tracking while the countdown
 * is still showing, and passes the controller's end-card decision to the callback.
 */
package com.td.core.video.component.overlay

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.td.common.utils.LogUtil
import com.td.core.databinding.TdSkipAndCloseBinding
import com.td.core.track.TrackReporter
import com.td.core.video.VideoCreativeView
import com.td.core.video.event.VideoEventListener

/**
 *  skip and close
 */
internal class SkipCloseOverlay(private val onCloseClick: (showEndCard: Boolean) -> Unit) :
    OverlayComponent() {

    private lateinit var binding: TdSkipAndCloseBinding
    private var skipSeconds: Int = 0

    override fun onClick() {
        super.onClick()
        // A visible countdown marks this click as a skip rather than a close after the offset.
        val isSkip = binding.tdTvVideoSkip.visibility == View.VISIBLE
        LogUtil.d("on video close, isSkip: $isSkip")
        TrackReporter.apply {
            reportAdEvent("VIDEO_CLOSE", options.adBean)
            if (isSkip) {
                reportUrls(linearAd.getSkipTrackingUrls())
            }
            reportUrl(linearAd.getCloseTrackingUrl())
        }
        val showEndCard = videoController.showEndCard()
        onCloseClick(showEndCard)
    }

    override fun onPrepare() {
        super.onPrepare()
        // Offsets above 30 are clamped, so an offset of 45 becomes 30.
        skipSeconds = if (linearAd.getSkipOffset() <= 30) {
            linearAd.getSkipOffset()
        } else {
            30
        }

        eventManager.addListener(object : VideoEventListener {
            override fun onVideoProgressChanged(
                videoCreativeView: VideoCreativeView,
                position: Int
            ) {
                updateCountdown(position)
            }
        })
    }

    override fun createView(parent: ViewGroup): View {
        val inflater = LayoutInflater.from(parent.context)
        binding = TdSkipAndCloseBinding.inflate(inflater, parent, false)
        binding.tdBtnVideoClose.visibility = View.GONE
        binding.tdTvVideoSkip.visibility = View.VISIBLE
        return binding.root
    }

    override val gravity = Gravity.END or Gravity.TOP

    private fun updateCountdown(progress: Int) {
        // With skipSeconds 5 and position 2 the text reads 3. From position 5 on, the close button
        // replaces the countdown.
        if (progress < skipSeconds) {
            val diff = skipSeconds - progress
            binding.tdTvVideoSkip.text = "$diff"
        } else {
            binding.tdBtnVideoClose.visibility = View.VISIBLE
            binding.tdTvVideoSkip.visibility = View.GONE
        }
    }
}
