// Stand-in for the image loader's encoder type (repackaged Glide): writes data to a stream.
package com.td.common.glide

import java.io.OutputStream

interface Encoder<T> {
    fun encode(data: T, out: OutputStream): Boolean
}
