package com.td.banner.creative

import android.view.View
import com.td.core.cache.entity.TDBannerBean
import com.td.core.video.VideoOverlayController

enum class CreativeType { Html, Video }

/** One way of showing a banner bean inside the banner view. */
interface BannerCreative {
    val creativeType: CreativeType

    /** true when load() may show a new bean in the same creative */
    val canRefreshInPlace: Boolean

    val videoController: VideoOverlayController

    fun getView(): View

    fun load(data: TDBannerBean)

    fun destroy()
}
