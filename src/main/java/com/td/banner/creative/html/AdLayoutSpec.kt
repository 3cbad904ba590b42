/*
 * Holds three fixed size presets, each pairing a container width and height with a smaller logo
 * width and height; DecorationSpec picks one of them for each decoration size.
 */
package com.td.banner.creative.html

/**
 * The private constructor keeps the set closed to the nested presets, and each logo fits inside
 * its container, e.g. 24 × 7 inside 33 × 12.
 */
sealed class AdLayoutSpec private constructor(
    val containerWidth: Int,
    val containerHeight: Int,
    val logoWidth: Int,
    val logoHeight: Int,
) {
    /** Compact size: 33 × 12 container */
    class CompactLayout : AdLayoutSpec(
        containerWidth = 33,
        containerHeight = 12,
        logoWidth = 24,
        logoHeight = 7,
    )

    /** Medium size: 55 × 20 container */
    class MediumLayout : AdLayoutSpec(
        containerWidth = 55,
        containerHeight = 20,
        logoWidth = 39,
        logoHeight = 12,
    )

    /** Large size: 88 × 32 container */
    class LargeLayout : AdLayoutSpec(
        containerWidth = 88,
        containerHeight = 32,
        logoWidth = 63,
        logoHeight = 19,
    )
}
