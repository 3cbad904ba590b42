// Stand-in for the image loader's bitmap pool (repackaged Glide): hands out a new bitmap each time.
package com.td.common.glide.load.engine.bitmap_recycle

import android.graphics.Bitmap

class BitmapPool {
    fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap =
        Bitmap.createBitmap(maxOf(width, 1), maxOf(height, 1), config)
}
