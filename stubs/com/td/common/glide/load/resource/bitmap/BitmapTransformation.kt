// Stand-in for the image loader's bitmap transformation base (repackaged Glide).
package com.td.common.glide.load.resource.bitmap

import android.graphics.Bitmap
import com.td.common.glide.load.Key
import com.td.common.glide.load.engine.bitmap_recycle.BitmapPool

abstract class BitmapTransformation : Key {
    abstract fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap
}
