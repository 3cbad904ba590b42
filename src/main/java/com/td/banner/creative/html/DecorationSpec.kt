package com.td.banner.creative.html

/**
 * Sealed class that defines decoration metrics (close icon, margin, logo size)
 * for banner ads.
 */
sealed class DecorationSpec private constructor(
    val closeIconSize: Int,     // Close icon visual size
    val closeIconClickSize: Int,// Touch target size
    val margin: Int,            // Margin between elements
    val logoSize: AdLayoutSpec,
) {

    /** Very small banners */
    class DecorSmall : DecorationSpec(
        closeIconSize = 12,
        closeIconClickSize = 24,
        margin = 4,
        logoSize = AdLayoutSpec.CompactLayout(),
    )

    /** Compact banners */
    class DecorCompact : DecorationSpec(
        closeIconSize = 16,
        closeIconClickSize = 40,
        margin = 8,
        logoSize = AdLayoutSpec.CompactLayout(),
    )

    /** Medium banners */
    class DecorMedium : DecorationSpec(
        closeIconSize = 24,
        closeIconClickSize = 40,
        margin = 12,
        logoSize = AdLayoutSpec.MediumLayout(),
    )

    /** Large banners */
    class DecorLarge : DecorationSpec(
        closeIconSize = 40,
        closeIconClickSize = 48,
        margin = 24,
        logoSize = AdLayoutSpec.LargeLayout(),
    )
}
