/* Stand-in for the one Unity Ads view extension the game SDK calls (outside library, not rebuilt). */
@file:JvmName("ViewExtensionsKt")
package com.unity3d.ads.core.extensions

import android.view.View
import android.view.ViewGroup

fun View.removeViewFromParent() {
    (parent as? ViewGroup)?.removeView(this)
}
