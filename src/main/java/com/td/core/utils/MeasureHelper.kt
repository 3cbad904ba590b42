/*
 * Measures a view so it keeps a given aspect ratio. It takes the parent's measure specs and hands
 * the final specs to the view's own superOnMeasure. When both dimensions are EXACTLY, or the ratio
 * has a non-positive side, the specs pass through unchanged. Otherwise one of two helpers works
 * out a size, which is then forced as EXACTLY for both dimensions.
 */
package com.td.core.utils

import android.view.View
import com.td.core.context.AppContext

/**
 * 通用宽高测量逻辑（支持按比例缩放与填充）
 */
fun onMeasure(
    superOnMeasure: (Int, Int) -> Unit,
    widthMeasureSpec: Int,
    heightMeasureSpec: Int,
    aspectWidth: Int,
    aspectHeight: Int,
    aspectFit: Boolean
) {
    val modeHeight = View.MeasureSpec.getMode(heightMeasureSpec)
    val modeWidth = View.MeasureSpec.getMode(widthMeasureSpec)
    val sizeWidth = View.MeasureSpec.getSize(widthMeasureSpec)
    val sizeHeight = View.MeasureSpec.getSize(heightMeasureSpec)

    if (modeHeight == View.MeasureSpec.EXACTLY && modeWidth == View.MeasureSpec.EXACTLY) {
        superOnMeasure(widthMeasureSpec, heightMeasureSpec)
        return
    }

    // Returning here also keeps computeAspectFitSize from dividing by zero.
    if (aspectWidth <= 0 || aspectHeight <= 0) {
        superOnMeasure(widthMeasureSpec, heightMeasureSpec)
        return
    }

    // Fit mode scales to keep the ratio. Stretch mode keeps any exact side and uses the raw aspect
    // value for the other.
    val (width, height) = if (aspectFit) {
        computeAspectFitSize(
            modeWidth, sizeWidth, modeHeight, sizeHeight, aspectWidth, aspectHeight
        )
    } else {
        computeStretchSize(
            modeWidth, sizeWidth, modeHeight, sizeHeight, aspectWidth, aspectHeight
        )
    }
    superOnMeasure(
        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
    )
}

private fun computeStretchSize(
    modeWidth: Int,
    sizeWidth: Int,
    modeHeight: Int,
    sizeHeight: Int,
    originalWidth: Int,
    originalHeight: Int
): Pair<Int, Int> = when {
    // Width fixed: height is the raw aspectHeight, not scaled. For example, 1080 exact with 16:9
    // gives 1080x9.
    modeWidth == View.MeasureSpec.EXACTLY && modeHeight != View.MeasureSpec.EXACTLY -> {
        sizeWidth to originalHeight
    }

    // Height fixed: the width is the raw aspectWidth.
    modeHeight == View.MeasureSpec.EXACTLY && modeWidth != View.MeasureSpec.EXACTLY -> {
        originalWidth to sizeHeight
    }

    else -> originalWidth to originalHeight
}

private fun computeAspectFitSize(
    modeWidth: Int,
    sizeWidth: Int,
    modeHeight: Int,
    sizeHeight: Int,
    originalWidth: Int,
    originalHeight: Int
): Pair<Int, Int> = when {
    modeWidth == View.MeasureSpec.EXACTLY && modeHeight != View.MeasureSpec.EXACTLY -> {
        // Integer division truncates. For example, a 16:9 ratio with width exactly 1080 gives
        // 9*1080/16 = 607.
        val height = originalHeight * sizeWidth / originalWidth
        sizeWidth to height
    }

    modeHeight == View.MeasureSpec.EXACTLY && modeWidth != View.MeasureSpec.EXACTLY -> {
        // For example, a 16:9 ratio with height exactly 900 gives 16*900/9 = 1600.
        val width = originalWidth * sizeHeight / originalHeight
        width to sizeHeight
    }

    else -> {
        // Neither side is exact here. A size of 0, as from UNSPECIFIED, is replaced by the screen
        // dimension. The ratio is then scaled to fit inside that box.
        val metrics = AppContext.context.resources.displayMetrics
        val width = if (sizeWidth <= 0) metrics.widthPixels else sizeWidth
        val height = if (sizeHeight <= 0) metrics.heightPixels else sizeHeight
        // The smaller scale keeps both sides within bounds. For example, 16:9 in a 1080x1920 box
        // gives scales 67.5 and 213.3, and 67.5 yields 1080x607.
        val scale = minOf(
            width.toFloat() / originalWidth,
            height.toFloat() / originalHeight
        )
        (originalWidth * scale).toInt() to (originalHeight * scale).toInt()
    }
}
