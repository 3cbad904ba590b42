/*
 * Shows a square mute icon whose selected state follows the player's mute state. The icon starts
 * from options.initialMuted. A tap only asks the video controller to toggle mute. The icon changes
 * when the mute event reaches the listener registered in onPrepare, not on the tap itself.
 */
package com.td.core.video.component.overlay

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.td.common.utils.LogUtil
import com.td.core.video.VideoCreativeView
import com.td.core.video.event.VideoEventListener
import com.td.core.utils.dpToPx
import com.td.pack.R

internal class MuteOverlay(override val gravity: Int) : OverlayComponent() {

    override fun onClick() {
        videoController.toggleMuteState()
    }

    override fun onPrepare() {
        super.onPrepare()

        eventManager.addListener(object : VideoEventListener {
            override fun onVideoMute(videoCreativeView: VideoCreativeView, isMuted: Boolean) {
                updateMuteState(isMuted)
            }
        })
    }

    override fun createView(parent: ViewGroup): View {
        val view = ImageView(parent.context)
        view.setImageResource(R.drawable.td_icon_video_mute)
        // Selected means muted, the same meaning updateMuteState uses.
        view.isSelected = options.initialMuted
        return view
    }

    override fun applyLayoutParams(lp: FrameLayout.LayoutParams) {
        super.applyLayoutParams(lp)

        lp.width = 24.dpToPx
        lp.height = lp.width
    }

    private fun updateMuteState(isMuted: Boolean) {
        view.isSelected = isMuted
        LogUtil.d("video mute state changed: $isMuted")
    }
}
