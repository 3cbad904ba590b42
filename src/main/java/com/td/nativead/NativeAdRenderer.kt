/*
 * Checks and wires a publisher-built native ad layout. bindNativeAd requires every creative view
 * and the dislike view to be inside the container, and the creatives to include a TDMediaView and
 * a TDLogoView. It then adds a visibility probe, click listeners and a dislike dialog, and sends
 * show, click and dismiss events to the given NativeAdEventListener. release undoes this wiring,
 * and a confirmed dislike also calls it. All views are held through WeakReference, and once a bind
 * succeeds the renderer refuses any later bind.
 */
package com.td.nativead

import android.view.View
import android.view.ViewGroup
import com.td.common.ext.containsView
import com.td.common.utils.removeFromParent
import com.td.common.view.DislikeDialog
import com.td.common.view.TDEmptyView
import com.td.common.view.ThrottledClickListener
import com.td.core.context.AppContext
import com.td.pack.R
import java.lang.ref.WeakReference

internal class NativeAdRenderer {
    private var dislikeDialog: DislikeDialog? = null
    private var emptyViewRef: WeakReference<TDEmptyView>? = null
    private var mediaViewRef: WeakReference<TDMediaView>? = null
    private var containerRef: WeakReference<View>? = null
    private val trackedViews = arrayListOf<WeakReference<View>>()
    /**
     * The first full show fires onAdShowed and replays the media. Later reports fire
     * onAdNotFirstTimeShow instead.
     */
    private var shownOnce = false
    /**
     * Set only after every check passes, so a failed bind can be retried. release does not reset
     * it, so a released renderer still returns false.
     */
    private var rendered = false

    fun bindNativeAd(
        container: ViewGroup,
        creativeViews: List<View>,
        dislikeView: View,
        eventListenerProxy: NativeAdEventListener
    ): Boolean {
        if (rendered) return false
        var hasMedia = false
        var hasAdLogoView = false
        // Returning false here leaves bindNativeAd at once. mediaViewRef may already have been
        // assigned by then.
        creativeViews.forEach {
            if (!hasMedia && it is TDMediaView) {
                hasMedia = true
                mediaViewRef = WeakReference<TDMediaView>(it)
            }
            if (!hasAdLogoView && it is TDLogoView) {
                hasAdLogoView = true
            }
            if (!container.containsView(it)) {
                return false
            }
        }
        if (!container.containsView(dislikeView)) return false
        // Both are required: creatives with a TDMediaView but no TDLogoView fail here.
        if (!hasAdLogoView || !hasMedia) return false
        rendered = true
        containerRef = WeakReference(container)
        // Invisible child view that reports when the container becomes fully visible
        val emptyView = TDEmptyView(container, container.context)
        emptyView.setVisibilityListener(object : TDEmptyView.VisibilityListener {
            override fun onParentViewFullyShowed() {
                if (!shownOnce) {
                    shownOnce = true
                    // The video restarts through replay just before onAdShowed is reported.
                    mediaViewRef?.get()?.getInternalVideoController()?.replay()
                    eventListenerProxy.onAdShowed()
                }else{
                    eventListenerProxy.onAdNotFirstTimeShow()
                }
                // Both callbacks stop checking once they have reported.
                emptyView.stopChecking()
            }

            override fun onCheckTimeOut() {
                eventListenerProxy.onAdNotFullyShow()
                emptyView.stopChecking()
            }
        })
        emptyViewRef = WeakReference(emptyView)
        // The probe is a child of the container, and release later removes it from its parent.
        container.addView(emptyView)
        creativeViews.forEach {
            // Each creative view gets its own click listener and is tracked so release can clear
            // it.
            it.setOnClickListener(NativeClickListener(eventListenerProxy))
            trackedViews.add(WeakReference(it))
        }
        dislikeView.setOnClickListener(object : ThrottledClickListener() {
            override fun onClick() {
                // A new dialog is built on every click and replaces the stored reference.
                dislikeDialog = DislikeDialog.Builder(R.layout.td_native_dislike)
                    .setConfirmId(R.id.td_btn_dislike_confirm)
                    .setCancelId(R.id.td_btn_dislike_cancel)
                    .setCancelListener { dislikeDialog?.dismiss() }
                    .setConfirmListener {
                        val containerParent = container.parent
                        // If the container is already detached, confirming does nothing: the
                        // dialog stays open and no dismiss event is sent.
                        if (containerParent == null) return@setConfirmListener
                        // A parent that is not a ViewGroup makes this cast throw
                        // ClassCastException.
                        containerParent as ViewGroup
                        containerParent.removeView(container)
                        dislikeDialog?.dismiss()
                        eventListenerProxy.onAdDismissed()
                        // This clears every tracked listener, including this dislike view's own
                        // listener.
                        release()
                    }.build(AppContext.context, container)
                dislikeDialog?.show(container)
            }
        })
        trackedViews.add(WeakReference(dislikeView))
        return true
    }

    fun release() {
        // Views that have already been garbage-collected are skipped by mapNotNull.
        trackedViews.mapNotNull { it.get() }.forEach { it.setOnClickListener(null) }
        trackedViews.clear()
        dislikeDialog?.dismiss()
        dislikeDialog = null
        emptyViewRef?.get()?.stopChecking()
        emptyViewRef?.get()?.removeFromParent()
        // The media view is released before it is detached; the empty view is detached after its
        // checking stops.
        mediaViewRef?.get()?.release()
        mediaViewRef?.get()?.removeFromParent()
    }
}
