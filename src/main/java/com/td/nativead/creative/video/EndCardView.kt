/*
 * Video component that inflates the replay end-card layout and centers it in its FrameLayout
 * parent. A click runs the base VideoComponent handling first and then restarts playback through
 * videoController.replay.
 */
package com.td.nativead.creative.video

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.td.core.video.component.VideoComponent
import com.td.nativead.databinding.TdNativeVideoReplayEndCardBinding

internal class EndCardView : VideoComponent() {

    private lateinit var binding: TdNativeVideoReplayEndCardBinding

    override fun createView(parent: ViewGroup): View {
        // attachToRoot is false, so the root is only returned here and is not added to parent.
        binding =
            TdNativeVideoReplayEndCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return binding.root
    }

    override fun onClick() {
        super.onClick()
        videoController.replay()
    }


    override fun applyLayoutParams(lp: FrameLayout.LayoutParams) {
        super.applyLayoutParams(lp)
        lp.gravity = Gravity.CENTER
    }
}
