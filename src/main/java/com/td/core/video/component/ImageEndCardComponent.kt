/*
 * Fills the end card with an image loaded from the companion ad's image URL. Tapping the image
 * runs EndCardComponent's shared click handling.
 */
package com.td.core.video.component

import android.view.View
import android.view.ViewGroup
import com.td.common.view.BeautifulImageView
import com.td.core.vast.CompanionAd

class ImageEndCardComponent(
    companionAd: CompanionAd,
    onEndCardCloseClicked: () -> Unit,
    onEndCardClicked: () -> Unit,
) : EndCardComponent(companionAd, onEndCardCloseClicked, onEndCardClicked) {

    override fun createContent(parent: ViewGroup): View {
        val context = parent.context
        val imageView = BeautifulImageView(context)
        // Clicks on the image itself trigger handleClick. This listener is separate from the root
        // click listener that attach installs.
        imageView.setOnClickListener {
            handleClick()
        }

        imageView.loadImage(companionAd.imageUrl)
        return imageView
    }
}
