/*
 * Overlay at the bottom-start with mute and pause buttons. Clicks toggle state through
 * videoController, and each button's selected flag shows the current state. The mute flag starts
 * from options.initialMuted when the view is created. A listener added in onPrepare refreshes both
 * flags on pause, resume, mute and start events. The setters touch the lateinit binding, so
 * createView must run before any such event reaches the listener.
 */
package com.td.nativead.creative.video

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.td.core.utils.setMarginsAll
import com.td.core.video.VideoCreativeView
import com.td.core.video.component.overlay.OverlayComponent
import com.td.core.video.event.VideoEventListener
import com.td.nativead.databinding.TdNativeVideoPauseMuteOverlayBinding

internal class VideoPauseMuteOverlay : OverlayComponent() {
    override val gravity: Int = Gravity.BOTTOM or Gravity.START

    private lateinit var binding: TdNativeVideoPauseMuteOverlayBinding

    override fun createView(parent: ViewGroup): View {
        binding = TdNativeVideoPauseMuteOverlayBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        binding.tdBtnVideoMute.setOnClickListener {
            videoController.toggleMuteState()
        }
        binding.tdBtnVideoPause.setOnClickListener {
            // Each listener below reads state back from the controller instead of assuming that
            // the toggle succeeded.
            videoController.togglePlayState(true)
        }
        // Covers the time before the first start event, which reports the real state.
        setMuteState(options.initialMuted)
        return binding.root
    }

    override fun onPrepare() {
        super.onPrepare()
        this.eventManager.addListener(object : VideoEventListener {
            override fun onVideoPause(view: VideoCreativeView) {
                setPauseState(videoController.isVideoPaused)
            }

            override fun onVideoResume(view: VideoCreativeView) {
                setPauseState(videoController.isVideoPaused)
            }

            override fun onVideoMute(view: VideoCreativeView, isMuted: Boolean) {
                setMuteState(videoController.isVideoMuted)
            }

            override fun onVideoStart(view: VideoCreativeView, isMuted: Boolean) {
                // On start, both flags are refreshed, in case state changed before playback.
                setMuteState(videoController.isVideoMuted)
                setPauseState(videoController.isVideoPaused)
            }
        })
    }

    override fun applyLayoutParams(lp: FrameLayout.LayoutParams) {
        super.applyLayoutParams(lp)
        // Runs after the base so that the margins end up at zero whatever the base set.
        lp.setMarginsAll(0)
    }

    private fun setPauseState(isPause: Boolean) {
        binding.tdBtnVideoPause.isSelected = isPause
    }

    private fun setMuteState(isMute: Boolean) {
        binding.tdBtnVideoMute.isSelected = isMute
    }
}
