/*
 * Extension checks that measure how much of a View is on screen. isMostlyVisible runs the
 * visibility, window, isShown and attachment checks before handing off to isVisibleFraction, which
 * turns the clipped rect from getLocalVisibleRect into a fraction. isCoveringScreen compares the
 * view's own size with the display size, and containsView walks the parent chain.
 */
package com.td.common.ext

import android.content.res.Configuration
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

/**
 * v是否可见，且超过百分比
 */
fun View.isMostlyVisible(percent: Float = 0.66f): Boolean {
    // Cheap flag checks come first, so the rect is only measured for views that are shown in a
    // visible window and attached to a parent.
    if (this.visibility != View.VISIBLE)
        return false
    if (this.windowVisibility != View.VISIBLE)
        return false
    if (!this.isShown)
        return false
    if (this.parent == null)
        return false

    return isVisibleFraction(percent)
}


/**
 * v是否展示超过百分比
 */
fun View.isCoveringScreen(percent: Float = 0.75f): Boolean {

    val width = this.width
    val height = this.height

    val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    // rotation is the view's own float rotation: at 90 or 270 degrees a landscape screen gets
    // portrait thresholds and the reverse.
    val willTryToFillLandscape = if ((rotation % 180) > 0) {
        !isLandscape // Rotated 90 or 270 degrees
    } else {
        isLandscape // Zero or 180 degrees
    }

    // These are the short and long display sides: with 1080x2340 pixels and 0.75, an unrotated
    // portrait view needs at least 810 wide and 1755 tall.
    val minPortraitHeight = resources.displayMetrics.widthPixels.coerceAtMost(resources.displayMetrics.heightPixels)
    val minLandscapeHeight = resources.displayMetrics.widthPixels.coerceAtLeast(resources.displayMetrics.heightPixels)

    val minWidth: Int
    val minHeight: Int

    if (willTryToFillLandscape) {
        minWidth = (minLandscapeHeight * percent).toInt()
        minHeight = (minPortraitHeight * percent).toInt()
    } else {
        minWidth = (minPortraitHeight * percent).toInt()
        minHeight = (minLandscapeHeight * percent).toInt()
    }

    return width >= minWidth && height >= minHeight
}

/**
 * v是否可见，且展示超过百分比
 */
fun View.isVisibleFraction(percent: Float = 0.66f): Boolean {
    val rect = Rect()
    // A false return means no part of the view is visible, which falls through to false.
    if (getLocalVisibleRect(rect)) {
        val height = height.toDouble()
        val width = width.toDouble()

        val viewVisibleHeight = height
        val viewVisibleWidth = width
        val rectLeft: Double
        val rectRight: Double
        val rectTop: Double
        val rectBottom: Double
        rectLeft = rect.left.toDouble()
        rectTop = rect.top.toDouble()
        rectRight = rect.right.toDouble()
        rectBottom = rect.bottom.toDouble()
        var visibleFraction = 1.0
        when {
            // Only one clipped edge is measured, checked in the order left, right, top, bottom: a
            // view 200 tall whose rect.top is 50 gives 150/200 = 0.75.
            rectLeft == 0.0 -> when {
                rectRight == viewVisibleWidth -> visibleFraction = if (rectTop == 0.0) {
                    when (rectBottom) {
                        viewVisibleHeight -> 1.0 // Top && Bottom
                        else -> rectBottom / viewVisibleHeight // Top
                    }
                } else {
                    (viewVisibleHeight - rectTop) / viewVisibleHeight // Bottom
                }
                else -> visibleFraction = rectRight / viewVisibleWidth // Right
            }
            else -> visibleFraction = (viewVisibleWidth - rectLeft) / viewVisibleWidth // Left
        }

        // The comparison is strictly greater, so a fraction exactly equal to percent fails.
        if (visibleFraction > percent) {
            return true
        }
    }
    return false
}

/**
 * Whether [view] is this group itself or lies somewhere below it in the view hierarchy.
 */
fun ViewGroup.containsView(view: View): Boolean {
    var v: View = view
    // Climbs the parents until one is not a View, such as the parent of the hierarchy's root.
    while (true) {
        if (v == this)
            return true
        val p = v.parent
        if (p is View)
            v = p
        else
            break
    }
    return false
}
