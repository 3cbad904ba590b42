/*
 * Full-screen overlay with a centred pause control that fades in on a tap and fades out after a
 * delay. The root starts transparent, and its alpha doubles as the visibility state: a tap on the
 * control toggles playback only when the overlay is fully shown, and otherwise just fades it in.
 * Video events hide it at once on start and end, and keep the control's selected state in line
 * with pause. Each fade or hide first cancels running animators and the pending auto-hide, so only
 * one transition runs at a time.
 */
package com.td.core.video.component.overlay

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.td.core.databinding.TdVideoPauseControlOverlayBinding
import com.td.core.utils.setMarginsAll
import com.td.core.utils.setPaddingAll
import com.td.core.video.VideoCreativeView
import com.td.core.video.event.VideoEventListener

internal class PauseOverlay : OverlayComponent() {

    /**
     * The smallest share of the root's shorter side that the pause control should cover.
     */
    private val iconScale = 0.2f
    private var showAnimator: Animator? = null
    private var hideAnimator: Animator? = null
    private lateinit var binding: TdVideoPauseControlOverlayBinding
    /**
     * A single instance is posted by scheduleAutoHide and removed by cancelAnimations, so the same
     * object must be used in both places for removal to work.
     */
    private val hideRunnable = Runnable {
        fadeOut()
    }
    private val autoHideDelay = 1000L
    private val animDuration = 1000L

    override fun createView(parent: ViewGroup): View {
        val inflater = LayoutInflater.from(parent.context)
        binding = TdVideoPauseControlOverlayBinding.inflate(
            inflater,
            parent,
            false
        )

        binding.root.alpha = 0F
        binding.tdPause.setOnClickListener {
            cancelAnimations()
            // Alpha 1 means fully shown, so a tap during a fade counts as a show request rather
            // than a play toggle.
            if (binding.root.alpha == 1F) {
                videoController.togglePlayState(true)
            } else {
                fadeIn()
            }
            scheduleAutoHide()
        }
        schedulePositionPauseIcon()
        return binding.root
    }

    private fun schedulePositionPauseIcon() {
        // Posted because the root has no size before layout. With a 1080x1920 root the target is
        // 216, so a 100px icon gets 58px of padding on each side.
        binding.root.post {
            val targetWidth = minOf(binding.root.width, binding.root.height)
            val targetSize = targetWidth * iconScale
            if (binding.tdPause.width < targetSize) {
                binding.tdPause.setPaddingAll(((targetSize - binding.tdPause.width) / 2).toInt())
            }
        }
    }

    override fun onPrepare() {
        super.onPrepare()

        eventManager.addListener(object : VideoEventListener {
            override fun onVideoStart(
                videoCreativeView: VideoCreativeView,
                isMuted: Boolean
            ) {
                // A new start clears any leftover overlay and the paused look.
                hideImmediately()
                setPauseSelected(false)
            }

            override fun onVideoEnd(videoCreativeView: VideoCreativeView) {
                hideImmediately()
            }

            override fun onVideoPause(videoCreativeView: VideoCreativeView) {
                setPauseSelected(true)
            }

            override fun onVideoResume(videoCreativeView: VideoCreativeView) {
                setPauseSelected(false)
            }
        })
    }

    override fun onClick() {
        super.onClick()

        fadeIn()

        scheduleAutoHide()
    }

    override fun onDetached() {
        super.onDetached()
        cancelAnimations()
    }

    private fun hideImmediately() {
        cancelAnimations()
        binding.root.setAlpha(0.0f)
    }

    private fun fadeOut() {
        cancelAnimations()
        hideAnimator = ObjectAnimator.ofFloat(
            binding.root,
            "alpha",
            binding.root.alpha,
            0F
        ).apply {
            duration = animDuration
            start()
        }
    }

    private fun scheduleAutoHide() {
        // No auto-hide is scheduled while paused, so a paused video keeps the overlay at whatever
        // alpha it reached.
        if (videoController.isVideoPaused) return
        binding.root.postDelayed(hideRunnable, autoHideDelay)
    }

    private fun cancelAnimations() {
        showAnimator?.cancel()
        showAnimator = null
        hideAnimator?.cancel()
        hideAnimator = null
        binding.root.removeCallbacks(hideRunnable)
    }

    private fun fadeIn() {
        cancelAnimations()
        if (binding.root.alpha == 1F) return
        showAnimator = ObjectAnimator.ofFloat(
            binding.root,
            "alpha",
            binding.root.alpha,
            1.0f
        ).apply {
            // The duration scales with the distance left, so the fade speed stays constant: from
            // alpha 0.4 it runs 1000 * 0.6 = 600 ms.
            duration = (animDuration * (1 - binding.root.alpha)).toLong()
            start()
        }
    }

    private fun setPauseSelected(selected: Boolean) {
        binding.tdPause.isSelected = selected
    }

    override val gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL

    override fun applyLayoutParams(lp: FrameLayout.LayoutParams) {
        super.applyLayoutParams(lp)

        // Matching the parent with no margins lets the root's full size drive the icon padding
        // computed in schedulePositionPauseIcon.
        lp.width = FrameLayout.LayoutParams.MATCH_PARENT
        lp.height = FrameLayout.LayoutParams.MATCH_PARENT
        lp.setMarginsAll(0)
    }
}
