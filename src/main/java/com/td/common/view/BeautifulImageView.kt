package com.td.common.view

import android.content.Context
import android.widget.ImageView
import com.td.common.glide.GlideContext

/** ImageView of an image creative: shows the picture at a URL, centred and cropped. */
class BeautifulImageView(context: Context) : ImageView(context) {
    init {
        scaleType = ScaleType.CENTER_CROP
    }

    fun loadImage(url: String) {
        GlideContext.with(this).load(url).into(this)
    }
}
