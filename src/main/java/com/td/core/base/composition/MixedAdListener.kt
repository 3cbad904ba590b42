package com.td.core.base.composition

import com.td.core.TDError
import com.td.core.base.ad.Ad
import com.td.core.base.ad.BaseAdEventListener

/** The user's listener of a mixed ad: its load result and its events. */
interface MixedAdListener<EventListener : BaseAdEventListener, AD : Ad<EventListener>> {
    fun onAdLoaded(ad: AD)

    fun onError(error: TDError)

    fun onAdClicked()

    fun onAdDismissed()

    fun onAdShowed()
}
