// Stand-in for the image loader's video frame fetcher (repackaged Glide, obfuscated name kept): the first frame
// of a remote video, read with MediaMetadataRetriever and scaled into a pooled bitmap.
package com.td.common.glide.load.resource.bitmap

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.media.MediaMetadataRetriever
import com.td.common.glide.load.Options
import com.td.common.glide.load.data.DataFetcher
import com.td.common.glide.load.engine.bitmap_recycle.BitmapPool

class d0(
    private val pool: BitmapPool,
    private val url: String,
    private val width: Int,
    private val height: Int,
    private val options: Options
) : DataFetcher<Bitmap> {
    override fun loadData(): Bitmap? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(url, HashMap())
            val frame = retriever.getFrameAtTime(options.values["frame"] as? Long ?: 0L) ?: return null
            if (width <= 0 || height <= 0) return frame
            pool.get(width, height, Bitmap.Config.ARGB_8888).also {
                Canvas(it).drawBitmap(frame, null, Rect(0, 0, width, height), null)
            }
        } catch (e: Exception) {
            null
        } finally {
            retriever.release()
        }
    }
}
