/*
 * Glide bitmap transformation that downsamples the source by an integer factor and then blurs the
 * small copy, trying RenderScript first and falling back to a software blur. Radius and sampling
 * define equality, the hash and the disk cache key, so each setting gets its own cached results.
 */
package com.td.common.glide.transformation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.renderscript.RSRuntimeException
import com.td.common.glide.load.Key
import com.td.common.glide.load.engine.bitmap_recycle.BitmapPool
import com.td.common.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Blurs the image after scaling it down by [sampling].
 */
class BlurTransformation @JvmOverloads constructor(
        context: Context,
        val radius: Int = DEFAULT_RADIUS,
        val sampling: Int = DEFAULT_SAMPLING
) : BitmapTransformation() {

    private val appContext: Context = context.applicationContext

    override fun equals(other: Any?): Boolean {
        return if (other is BlurTransformation) {
            other.radius == radius && other.sampling == sampling
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // With the defaults of 30 and 2, this adds 30020 to the hash of ID.
        return (ID.hashCode() + radius * 1000 + sampling * 10)
    }

    override fun toString(): String {
        return "BlurTransformation(radius=$radius, sampling=$sampling)"
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Concatenates strings, so radius 30 and sampling 2 give ID followed by "302".
        messageDigest.update((ID + radius + sampling).toByteArray(Key.CHARSET))
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        // This is integer division: a 1080x1920 source with sampling 2 yields a 540x960 bitmap
        // taken from the pool.
        val scaledWidth = width / sampling
        val scaledHeight = height / sampling
        val bitmap = pool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888)
        bitmap.density = toTransform.density
        val canvas = Canvas(bitmap)
        // Scaling the canvas by 1/sampling lets the full-size source, drawn at the origin, fill
        // the smaller bitmap, and FILTER_BITMAP_FLAG smooths the downscale.
        canvas.scale(1 / sampling.toFloat(), 1 / sampling.toFloat())
        val paint = Paint()
        paint.flags = Paint.FILTER_BITMAP_FLAG
        canvas.drawBitmap(toTransform, 0f, 0f, paint)

        return try {
            RSBlur.blur(appContext, bitmap, radius)
        } catch (e: RSRuntimeException) {
            FastBlur.blur(bitmap, radius, true)
        }
    }

    companion object {
        private const val ID = "com.td.common.glide.transformation.BlurTransformation"
        private const val DEFAULT_RADIUS = 30
        private const val DEFAULT_SAMPLING = 2
    }
}
