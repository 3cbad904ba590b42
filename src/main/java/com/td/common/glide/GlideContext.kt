/*
 * Downloads an image from a URL on a background thread and sets it on an ImageView on the main
 * thread. The target's tag records the last URL asked for, so an older, slower download cannot
 * overwrite a newer one.
 */
package com.td.common.glide

import android.content.Context
import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import com.td.common.tools.ThreadUtil
import com.td.common.utils.LogUtil
import java.net.URL

/**
 * The SDK's image loading: loads a URL's image off the main thread into an ImageView.
 */
object GlideContext {
    private var appContext: Context? = null

    fun init(context: Context) {
        appContext = context.applicationContext
    }

    fun with(view: View) = Request(view)

    class Request(private val view: View) {
        private var url: String = ""

        fun load(url: String) = apply { this.url = url }

        fun into(target: ImageView) {
            val source = url
            // The tag is set before the download starts, so the main-thread step below drops the
            // bitmap if into was called again for another URL in the meantime.
            target.tag = source
            ThreadUtil.execute {
                val bitmap = try {
                    URL(source).openStream().use { BitmapFactory.decodeStream(it) }
                } catch (e: Exception) {
                    LogUtil.w("image load failed: $source, $e")
                    null
                }
                ThreadUtil.postToMainThread {
                    if (bitmap != null && target.tag == source) target.setImageBitmap(bitmap)
                }
            }
        }
    }
}
