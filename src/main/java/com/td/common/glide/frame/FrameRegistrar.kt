package com.td.common.glide.frame

import android.content.Context
import android.graphics.Bitmap
import com.td.common.glide.Glide
import com.td.common.glide.Registry

/**
 * Registers the components needed to load video frames as bitmaps.
 */
object FrameRegistrar {

    @JvmStatic
    fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.a(Bitmap::class.java, BitmapDecoder(glide.d()))
        registry.a(RemoteVideoKey::class.java, Bitmap::class.java, FrameModelLoader.Factory(glide))
    }
}
