/*
 * Lists a group's children in index order, and detaches a view from its parent.
 */
package com.td.common.utils

import android.view.View
import android.view.ViewGroup

object ViewUtils {
    @JvmStatic
    fun getChildren(group: ViewGroup): List<View> = (0 until group.childCount).map { group.getChildAt(it) }
}

/**
 * Does nothing when the parent is absent or is not a ViewGroup.
 */
fun View.removeFromParent() {
    (parent as? ViewGroup)?.removeView(this)
}
