/*
 * Kotlin shortcuts for common Android view tasks: dp-to-pixel conversion through the app context,
 * resource lookups that use the context's theme, and margin and padding setters that repeat one
 * value.
 */
package com.td.core.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import com.td.common.utils.DisplayUtils
import com.td.core.context.AppContext

/**
 * Any Number is converted through Float, so 1.5.dpToPx and 2.dpToPx both work. The result depends
 * on the density from AppContext.context.
 */
val Number.dpToPx: Int
    get() = DisplayUtils.dpToPx(AppContext.context, this.toFloat())

// Resources extensions
fun Context.getDrawableCompat(@DrawableRes resId: Int): Drawable? =
    ResourcesCompat.getDrawable(resources, resId, theme)

fun Context.getColorCompat(@ColorRes resId: Int) =
    ResourcesCompat.getColor(resources, resId, theme)

// ViewGroup extensions
fun ViewGroup.MarginLayoutParams.setMarginsAll(margin: Int) {
    setMargins(margin, margin, margin, margin)
}

/**
 * Each side defaults to its current margin, so calling with named arguments, such as
 * setMargins(top = 8), changes only that side.
 */
fun ViewGroup.MarginLayoutParams.setMargins(
    left: Int = leftMargin, top: Int = topMargin,
    right: Int = rightMargin, bottom: Int = bottomMargin
) {
    // A positional four-argument call resolves to the member method, because members win over
    // extensions.
    setMargins(left, top, right, bottom)
}

// View extensions
fun View.setPaddingAll(padding: Int) {
    setPadding(padding, padding, padding, padding)
}

fun View.setPaddingHV(horizontal: Int, vertical: Int) {
    // Left and right get horizontal, and top and bottom get vertical.
    setPadding(horizontal, vertical, horizontal, vertical)
}
