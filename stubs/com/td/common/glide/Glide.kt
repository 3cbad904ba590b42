// Stand-in for the image loader's singleton (repackaged Glide): pools, the registry of model loaders and an
// in-memory cache of preloaded bitmaps. Its modules are the SDK's FrameRegistrar (video first frames).
package com.td.common.glide

import android.content.Context
import android.graphics.Bitmap
import com.td.common.glide.frame.FrameRegistrar
import com.td.common.glide.load.engine.bitmap_recycle.ArrayPool
import com.td.common.glide.load.engine.bitmap_recycle.BitmapPool
import java.util.concurrent.ConcurrentHashMap

class Glide private constructor() {
    private val bitmapPool = BitmapPool()
    private val arrayPool = ArrayPool()
    val registry = Registry()
    val memoryCache = ConcurrentHashMap<Any, Bitmap>()

    fun e(): BitmapPool = bitmapPool

    fun d(): ArrayPool = arrayPool

    companion object {
        @Volatile
        private var instance: Glide? = null

        @JvmStatic
        @Synchronized
        fun get(context: Context): Glide = instance ?: Glide().also {
            instance = it
            FrameRegistrar.registerComponents(context.applicationContext, it, it.registry)
        }
    }
}
