// Stand-in for the image loader's byte-array pool (repackaged Glide): hands out a new buffer each time.
package com.td.common.glide.load.engine.bitmap_recycle

class ArrayPool {
    fun get(size: Int): ByteArray = ByteArray(size)
}
