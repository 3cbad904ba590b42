// Stand-in for the image loader's object key (repackaged Glide): a key made from any object.
package com.td.common.glide.signature

import com.td.common.glide.load.Key
import java.security.MessageDigest

data class ObjectKey(private val obj: Any) : Key {
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(obj.toString().toByteArray(Key.CHARSET))
    }
}
