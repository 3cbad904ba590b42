/*
 * Builds a banner overlay from the VAST title and description and the linear ad's first banner
 * image. Once the view is in a window, it shakes the button, reports impression URLs and, after
 * autoHideDelay, slides the banner down out of view. That impression step runs at once in
 * applyLayoutParams if the view is already attached; otherwise a one-shot attach listener runs it.
 * A click reports click tracking, opens a URL, then calls onBannerClick. onDetached cancels the
 * pending slide-out and both animators.
 */
package com.td.core.video.component

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.td.common.glide.GlideContext
import com.td.common.utils.LogUtil
import com.td.common.utils.UrlOpener
import com.td.core.databinding.TdVideoBannerViewBinding
import com.td.core.track.TrackReporter
import com.td.core.vast.VastBanner

class BannerComponent(
    private val vastBanner: VastBanner,
    private val onBannerClick: () -> Unit,
    private val autoHideDelay: Long = 5000
) : VideoComponent() {
    /**
     * Set in createView, so every other member that touches it needs attach to have run first.
     */
    private lateinit var binding: TdVideoBannerViewBinding
    /**
     * Kept so onDetached can cancel the endless shake.
     */
    private var rotationAnimator: Animator? = null
    private var slideAnimator: Animator? = null
    /**
     * One shared instance, so removeCallbacks in onDetached matches exactly the runnable posted
     * with postDelayed.
     */
    private val slideOutRunnable = Runnable { slideOutBanner() }

    override fun createView(parent: ViewGroup): View {
        binding = TdVideoBannerViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.tdTvVideoBannerTitle.text = vast.title
        binding.tdTvVideoBannerDesc.text = vast.description
        // The icon comes from the linear ad's first banner, not from vastBanner, and is skipped
        // when that list is empty or the URL is blank.
        linearAd.banners.firstOrNull()?.let {
            if (it.imageUrl.isNotBlank()) {
                GlideContext.with(binding.tdIvVideoBannerIcon)
                    .load(it.imageUrl)
                    .into(binding.tdIvVideoBannerIcon)
            }
        }

        return binding.root
    }

    override fun applyLayoutParams(lp: FrameLayout.LayoutParams) {
        super.applyLayoutParams(lp)
        // attach calls this before the view is necessarily in a window, so impression work waits
        // until it actually shows.
        if (view.isAttachedToWindow) {
            LogUtil.d("on video banner impressed")
            // Posted rather than called directly so the button has been laid out and shakeButton
            // reads a real width and height for its pivot.
            binding.tdBtnVideoBanner.post(BannerShakeRunnable(this))
            // With the default 5000, the slide-out starts five seconds after the impression.
            binding.tdBtnVideoBanner.postDelayed(slideOutRunnable, autoHideDelay)
            TrackReporter.reportUrls(vastBanner.impressionTrackingUrls)
        } else {
            // The listener removes itself after its first attach, so the impression path runs at
            // most once through it.
            view.addOnAttachStateChangeListener(BannerAttachListener(view, this))
        }
    }

    override fun onClick() {
        LogUtil.d("on video banner clicked")
        TrackReporter.reportUrls(vastBanner.clickTrackingUrls)

        val url = vastBanner.clickThroughUrl

        // An empty banner URL falls back to the linear ad's click-through URL.
        if (url.isNotEmpty()) {
            UrlOpener.openUrl(view.context, url)
        } else {
            UrlOpener.openUrl(view.context, linearAd.clickThroughUrl)
        }
        onBannerClick()
    }

    override fun onDetached() {
        super.onDetached()
        // Stops a slide-out that has not started yet from running after detach.
        binding.tdBtnVideoBanner.removeCallbacks(slideOutRunnable)
        rotationAnimator?.cancel()
        slideAnimator?.cancel()
        binding.root.clearAnimation()
        binding.tdBtnVideoBanner.clearAnimation()
    }

    private fun slideOutBanner() {
        val root = binding.root
        val button = binding.tdBtnVideoBanner
        // Animates from 0 down by the root's own height; a 120 px tall banner ends at translationY
        // 120, just below its original place.
        val objectAnimator = ObjectAnimator.ofFloat(root, "translationY", 0f, root.height.toFloat())
        objectAnimator.apply {
            duration = 300
            interpolator = AccelerateInterpolator()
            // On end the listener hides the root. Android also calls onAnimationEnd after a
            // cancel, so cancelling in onDetached hides it too.
            addListener(BannerSlideListener(button, root))
            start()
        }
        slideAnimator = objectAnimator
    }

    private fun shakeButton() {
        val button = binding.tdBtnVideoBanner
        // Centers the pivot so the button rocks around its middle; a 200 × 80 button gets pivot
        // (100, 40).
        val pivotX = button.width / 2f
        val pivotY = button.height / 2f
        button.pivotX = pivotX
        button.pivotY = pivotY

        // Keyframes swing between -5 and 5 degrees and settle at 0 over 500 ms. The animation
        // repeats forever, reversing each cycle, until onDetached cancels it.
        val shakeAnimator = ObjectAnimator.ofFloat(button, "rotation", 0f, -5f, 5f, -5f, 5f, 0f).apply {
            interpolator
            duration = 500
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            start()
        }

        rotationAnimator = shakeAnimator
    }

    /**
     * Does the same impression work as the attached branch of applyLayoutParams, but deferred
     * until the view first enters a window.
     */
    private class BannerAttachListener(private val view: View, private val owner: BannerComponent) :
        View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            LogUtil.d("on video banner impressed")
            owner.binding.tdBtnVideoBanner.post(BannerShakeRunnable(owner))
            owner.binding.tdBtnVideoBanner.postDelayed(owner.slideOutRunnable, owner.autoHideDelay)
            TrackReporter.reportUrls(owner.vastBanner.impressionTrackingUrls)
            view.removeOnAttachStateChangeListener(this)
        }

        override fun onViewDetachedFromWindow(v: View) {
        }
    }

    /**
     * Ends the slide-out by setting the banner root to GONE, so it stops taking space and touches.
     */
    private class BannerSlideListener(private val button: TextView, private val layout: LinearLayout) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            button.clearAnimation()
            layout.visibility = View.GONE
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    /**
     * Lets the shake start be posted to the button's message queue.
     */
    private class BannerShakeRunnable(private val owner: BannerComponent) : Runnable {
        override fun run() {
            owner.shakeButton()
        }
    }
}
