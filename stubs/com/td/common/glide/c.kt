// Stand-in for the image loader's entry point (repackaged Glide, obfuscated names kept): with(context),
// default options, load(model), apply(options) and preload() into the memory cache.
package com.td.common.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import com.td.common.glide.load.resource.bitmap.BitmapTransformation
import com.td.common.glide.request.i
import java.net.URL
import java.util.concurrent.Executors

object c {
    private val executor = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun e(context: Context): RequestManager = RequestManager(Glide.get(context))

    class RequestManager(private val glide: Glide) {
        private val defaults = i()

        fun b(options: i): RequestManager = apply { defaults.merge(options) }

        fun a(model: Any): RequestBuilder = RequestBuilder(glide, model, i().merge(defaults))
    }

    class RequestBuilder(private val glide: Glide, private val model: Any, private val options: i) {
        fun a(options: i): RequestBuilder = apply { this.options.merge(options) }

        /** Loads the model in the background and keeps the bitmap in memory. */
        fun V() {
            // Preloads run one at a time on one shared thread and are cached by model alone; Glide
            // keys by model, size and options.
            executor.execute {
                try {
                    val bitmap = fetch() ?: return@execute Unit.also { Log.w("TDGlide", "nothing loaded for $model") }
                    glide.memoryCache[model] = options.transformations.fold(bitmap) { b, t: BitmapTransformation ->
                        t.transform(glide.e(), b, b.width, b.height)
                    }
                } catch (e: Exception) {
                    Log.w("TDGlide", "preload of $model failed: $e")
                }
            }
        }

        private fun fetch(): Bitmap? {
            if (model is String) return URL(model).openStream().use { BitmapFactory.decodeStream(it) }
            val loader = glide.registry.loaderFor(model) ?: return null
            return loader.buildLoadData(model, 0, 0, options.options)?.fetcher?.loadData() as? Bitmap
        }
    }
}
