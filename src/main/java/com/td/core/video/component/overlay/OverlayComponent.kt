/*
 * Positions overlay views inside a video creative's FrameLayout: a subclass supplies a gravity,
 * and the layout step applies it along with margins chosen from the display style and the screen
 * orientation. The margin logic sits in the companion, so callers without a component can reuse it
 * with either DisplayOptions or a plain fullscreen flag.
 */
package com.td.core.video.component.overlay

import android.content.Context
import android.content.res.Configuration
import android.view.ViewGroup
import android.widget.FrameLayout
import com.td.core.utils.setMarginsAll
import com.td.core.video.VideoCreativeView.DisplayOptions
import com.td.core.video.component.VideoComponent

abstract class OverlayComponent : VideoComponent() {

    abstract val gravity: Int

    override fun applyLayoutParams(lp: FrameLayout.LayoutParams) {
        lp.gravity = gravity
        setupOverlayMargins(view.context, lp, options)
    }

    companion object {

        fun setupOverlayMargins(context: Context, lp: ViewGroup.MarginLayoutParams, options: DisplayOptions) {
            setupOverlayMargins(context, lp, options.isFullscreenStyle)
        }

        /**
         * Fullscreen landscape gets large spacing on every side, and fullscreen portrait gets
         * medium left/right with large top/bottom. Any non-fullscreen case gets small spacing on
         * all sides, whatever the orientation. Orientation is read from the current configuration
         * at call time.
         */
        fun setupOverlayMargins(context: Context, lp: ViewGroup.MarginLayoutParams, isFullscreen: Boolean) {
            val isLandscape = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            if (isFullscreen && isLandscape) {
                lp.setMarginsAll(OverlayDimens.getLargeSpacing())
            } else if (isFullscreen && !isLandscape) {
                lp.setMargins(
                    OverlayDimens.getMediumSpacing(), OverlayDimens.getLargeSpacing(),
                    OverlayDimens.getMediumSpacing(), OverlayDimens.getLargeSpacing()
                )
            } else {
                lp.setMarginsAll(OverlayDimens.getSmallSpacing())
            }
        }
    }
}
