/*
 * Adds a 24dp feedback icon in the top-start corner of the video. A tap runs the base click
 * handling, then opens a feedback dialog for the current ad bean on the activity passed in at
 * construction.
 */
package com.td.core.video.component.overlay

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.td.common.view.ActionDialog
import com.td.core.utils.showFeedbackDialog
import com.td.core.utils.dpToPx
import com.td.pack.R

internal class FeedbackOverlay(private val activity: Activity) : OverlayComponent() {

    override fun createView(parent: ViewGroup): View {
        val view = ImageView(parent.context)
        view.setImageResource(R.drawable.td_icon_feedback)
        return view
    }

    override fun onClick() {
        super.onClick()

        ActionDialog().showFeedbackDialog(activity, options.adBean)
    }

    override val gravity = Gravity.TOP or Gravity.START

    override fun applyLayoutParams(lp: FrameLayout.LayoutParams) {
        super.applyLayoutParams(lp)

        // The height copies the width after conversion, so the icon stays square.
        lp.width = 24.dpToPx
        lp.height = lp.width
    }
}
