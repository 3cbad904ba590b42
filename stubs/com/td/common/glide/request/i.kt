// Stand-in for the image loader's request options (repackaged Glide, obfuscated names kept): the video frame
// time and the bitmap transformations of a request.
package com.td.common.glide.request

import com.td.common.glide.load.Options
import com.td.common.glide.load.resource.bitmap.BitmapTransformation

class i {
    val options = Options()
    val transformations = ArrayList<BitmapTransformation>()

    /** The frame to take from a video, in microseconds. */
    fun a(frameTimeMicros: Long): i = apply { options.values["frame"] = frameTimeMicros }

    fun merge(other: i): i = apply {
        options.values.putAll(other.options.values)
        transformations.addAll(other.transformations)
    }

    companion object {
        @JvmStatic
        fun c(transformation: BitmapTransformation): i = i().apply { transformations.add(transformation) }
    }
}
