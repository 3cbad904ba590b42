/*
 * Overlay component whose view is a blank View that fills its parent with zero margins.
 * applyLayoutParams calls the base first, so these size and margin values override what the base
 * sets.
 */
package com.td.nativead.creative.video

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.td.core.utils.setMarginsAll
import com.td.core.video.component.overlay.OverlayComponent

internal class FullScreenOverlay : OverlayComponent() {
    override fun createView(parent: ViewGroup): View {
        return View(parent.context)
    }

    override val gravity: Int = Gravity.CENTER

    override fun applyLayoutParams(lp: FrameLayout.LayoutParams) {
        super.applyLayoutParams(lp)
        lp.width = FrameLayout.LayoutParams.MATCH_PARENT
        lp.height = FrameLayout.LayoutParams.MATCH_PARENT
        lp.setMarginsAll(0)
    }
}
