/*
 * Image form of NativeCreative: bind loads the bean's media into one BeautifulImageView. There is
 * no video, so the controller is the shared no-op instance, and destroy does nothing.
 */
package com.td.nativead.creative.image

import android.content.Context
import com.td.common.view.BeautifulImageView
import com.td.core.cache.entity.TDNativeBean
import com.td.core.video.VideoOverlayController
import com.td.nativead.creative.NativeCreative

internal class ImageCreative(context: Context) : NativeCreative {
    private val imageView = BeautifulImageView(context)

    override fun bind(adBean: TDNativeBean) {
        imageView.loadImage(adBean.media)
    }

    override fun destroy() {
    }

    override fun getView(): BeautifulImageView = imageView
    override fun getVideoController(): VideoOverlayController = VideoOverlayController.NoOpVideoController.INSTANCE
}
