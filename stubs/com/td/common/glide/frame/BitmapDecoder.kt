// Stand-in for the image loader's bitmap encoder (repackaged Glide, name as the code uses it): writes a
// bitmap as PNG into a stream.
package com.td.common.glide.frame

import android.graphics.Bitmap
import com.td.common.glide.Encoder
import com.td.common.glide.load.engine.bitmap_recycle.ArrayPool
import java.io.OutputStream

class BitmapDecoder(private val arrayPool: ArrayPool) : Encoder<Bitmap> {
    override fun encode(data: Bitmap, out: OutputStream): Boolean = data.compress(Bitmap.CompressFormat.PNG, 100, out)
}
