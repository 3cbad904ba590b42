/*
 * An image view that shows the ad logo drawable as its background at a fixed 54 by 16 dp size.
 */
package com.td.nativead

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.td.common.utils.DisplayUtils
import com.td.pack.R

internal class TDLogoView(context: Context) : ImageView(context) {
    init {
        val width: Int = DisplayUtils.dpToPx(context, 54f)
        val height: Int = DisplayUtils.dpToPx(context, 16f)
        // The layout params are set here, so the logo keeps this size wherever it is added.
        layoutParams = ViewGroup.LayoutParams(width, height)
        background = context.resources.getDrawable(R.drawable.td_img_ad_logo_with_bg)
    }
}
