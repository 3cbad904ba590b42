/*
 * Picks the end-card component from the VAST companion ads. The no-end-card path returns null.
 */
package com.td.core.video.component

import com.td.core.video.CreativeContext

object ComponentFactory {
    fun createNoEndCard(
        creativeContext: CreativeContext,
    ): VideoComponent? {
        return null
    }

    fun createEndCard(
        creativeContext: CreativeContext,
        onEndCardCloseClicked: () -> Unit,
        onEndCardClicked: () -> Unit,
    ): VideoComponent? {
        // Only the first companion ad is considered. An empty list yields null.
        val merged = creativeContext.options.vast.companionAds.firstOrNull() ?: return null

        // Web content wins over an image: a companion with both yields a WebEndCardOverlay, and
        // one with neither yields null.
        return if (merged.webContent.isNotBlank()) {
            WebEndCardOverlay(merged, onEndCardCloseClicked, onEndCardClicked)
        } else if (merged.imageUrl.isNotBlank()) {
            ImageEndCardComponent(merged, onEndCardCloseClicked, onEndCardClicked)
        } else {
            null
        }
    }
}
