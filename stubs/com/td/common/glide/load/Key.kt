// Stand-in for the image loader's cache key type (repackaged Glide, not in any registry under this name).
package com.td.common.glide.load

import java.nio.charset.Charset
import java.security.MessageDigest

interface Key {
    fun updateDiskCacheKey(messageDigest: MessageDigest)

    companion object {
        @JvmField val CHARSET: Charset = Charsets.UTF_8
    }
}
