/*
 * Wraps subclass content in a full-size end-card layout that has a close button. The close button
 * is positioned with the shared overlay margins derived from the display options. Impression URLs
 * are reported once the view is in a window. Subclasses supply createContent and call handleClick
 * when their content is tapped. handleClick reports click tracking, opens the companion's URL or
 * the linear ad's, then fires onEndCardClicked.
 */
package com.td.core.video.component

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.td.common.utils.LogUtil
import com.td.common.utils.UrlOpener
import com.td.core.databinding.TdVideoEndCardBinding
import com.td.core.track.TrackReporter
import com.td.core.video.component.overlay.OverlayComponent
import com.td.core.vast.CompanionAd

/**
 * 视频结尾卡片组件的基类。
 *
 * @param companionAd 结尾卡片广告数据。
 * @param onEndCardCloseClicked 关闭按钮被点击时的回调。
 * @param onEndCardClicked 结尾卡片被点击时的回调。
 */
abstract class EndCardComponent(
    protected val companionAd: CompanionAd,
    private val onEndCardCloseClicked: () -> Unit,
    private val onEndCardClicked: () -> Unit,
) : VideoComponent() {
    /**
     * Assigned in createView; the close button's layout params are read from it later in
     * applyLayoutParams.
     */
    private lateinit var binding: TdVideoEndCardBinding

    /**
     * Final so every end card gets the same frame and close button around its content.
     */
    final override fun createView(parent: ViewGroup): View {
        binding = TdVideoEndCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // Inserted at index 0 so the content draws beneath the close button. Each -1 is
        // MATCH_PARENT.
        binding.root.addView(createContent(binding.root), 0, ViewGroup.LayoutParams(-1, -1))
        binding.root.isClickable = false

        binding.tdIvEndcardClose.setOnClickListener { onEndCardCloseClicked() }
        return binding.root
    }

    override fun applyLayoutParams(lp: FrameLayout.LayoutParams) {
        super.applyLayoutParams(lp)

        // Overrides the wrap-content default from VideoComponent.attach, so the end card always
        // covers the whole parent.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT

        // Uses options, which is only readable because attach stores the context before calling
        // this.
        OverlayComponent.setupOverlayMargins(view.context, binding.tdIvEndcardClose.layoutParams as ViewGroup.MarginLayoutParams, options)

        // Same once-only impression pattern as BannerComponent: report now if already shown,
        // otherwise on first attach.
        if (view.isAttachedToWindow) {
            LogUtil.d("on video end card impressed")
            TrackReporter.reportUrls(companionAd.impressionTrackingUrls)
        } else {
            view.addOnAttachStateChangeListener(EndCardImpressionListener(view, companionAd))
        }
    }

    abstract fun createContent(parent: ViewGroup): View

    protected fun handleClick() {
        LogUtil.d("on video end card clicked")
        TrackReporter.reportUrls(companionAd.clickTrackingUrls)

        // An empty companion URL falls back to the linear ad's click-through URL.
        if (companionAd.clickThroughUrl.isNotEmpty()) {
            UrlOpener.openUrl(view.context, companionAd.clickThroughUrl)
        } else {
            UrlOpener.openUrl(view.context, linearAd.clickThroughUrl)
        }

        onEndCardClicked()
    }

    /**
     * Reports the impression on first attach, then unregisters itself so it does not report again.
     */
    private class EndCardImpressionListener(private val view: View, private val companionAd: CompanionAd) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            LogUtil.d("on video end card impressed")
            TrackReporter.reportUrls(companionAd.impressionTrackingUrls)
            view.removeOnAttachStateChangeListener(this)
        }

        override fun onViewDetachedFromWindow(v: View) {
        }
    }
}
