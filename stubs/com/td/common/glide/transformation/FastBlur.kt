// Stand-in for the blur helper of the image transformations (glide-transformations, repackaged): a box blur
// of the given radius over the bitmap's pixels.
package com.td.common.glide.transformation

import android.graphics.Bitmap

object FastBlur {
    @JvmStatic
    fun blur(source: Bitmap, radius: Int, canReuseInBitmap: Boolean): Bitmap {
        val bitmap = if (canReuseInBitmap && source.isMutable) source else source.copy(Bitmap.Config.ARGB_8888, true)
        val w = bitmap.width
        val h = bitmap.height
        // Returns the bitmap unblurred, where the library's FastBlur returns null for a radius
        // below one.
        if (radius < 1) return bitmap
        val pix = IntArray(w * h)
        bitmap.getPixels(pix, 0, w, 0, 0, w, h)
        val out = IntArray(w * h)
        for (y in 0 until h) for (x in 0 until w) {
            var a = 0; var r = 0; var g = 0; var b = 0; var n = 0
            for (yy in maxOf(0, y - radius)..minOf(h - 1, y + radius)) for (xx in maxOf(0, x - radius)..minOf(w - 1, x + radius)) {
                val p = pix[yy * w + xx]
                a += p ushr 24; r += (p shr 16) and 0xff; g += (p shr 8) and 0xff; b += p and 0xff; n++
            }
            out[y * w + x] = (a / n shl 24) or (r / n shl 16) or (g / n shl 8) or (b / n)
        }
        bitmap.setPixels(out, 0, w, 0, 0, w, h)
        return bitmap
    }
}
