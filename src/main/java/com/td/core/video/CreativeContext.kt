/*
 * Bundles the display options, overlay controller and event dispatcher shared by overlay
 * components.
 */
package com.td.core.video

import com.td.core.video.event.VideoEventDispatcher

class CreativeContext(
    val options: VideoCreativeView.DisplayOptions,
    val videoController: VideoOverlayController,
    val eventManager: VideoEventDispatcher,
)
