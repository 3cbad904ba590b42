/*
 * Wraps a video url as a Glide model and cache key: equality comes from the url, and the disk
 * cache digest hashes the url bytes.
 */
package com.td.common.glide.frame

import com.td.common.glide.load.Key
import java.security.MessageDigest

/**
 * Model identifying a remote video by its url.
 */
data class RemoteVideoKey(private val url: String) : Key {
    fun getModel(): String {
        return url
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(url.toByteArray(Key.CHARSET))
    }

    override fun toString(): String {
        return "RemoteVideo(url=$url)"
    }
}
