/*
 * Turns each listener callback into a short word appended to events, with errors and rewards
 * written into the word, so tests can compare a whole callback sequence in one assert. The loaded
 * ad and a rendered native view are kept for the test to use. Tests join it with a format's own
 * listener interface through an anonymous object, whose callbacks the methods here without
 * override fulfil.
 */
package com.td.out

import com.td.core.TDError
import com.td.core.base.ad.Ad
import com.td.core.base.ad.BaseAdEventListener
import com.td.core.base.composition.MixedAdListener
import com.td.nativead.TDNativeView

/** Records each callback of a format's listener as a word, and keeps the loaded ad. */
open class RecordingListener<E : BaseAdEventListener, AD : Ad<E>> : MixedAdListener<E, AD> {
    val events = mutableListOf<String>()
    /**
     * Set by onAdLoaded; it stays null if the load ended in an error.
     */
    var ad: AD? = null
    var rendered: TDNativeView? = null

    override fun onAdLoaded(ad: AD) {
        this.ad = ad
        events += "loaded"
    }

    override fun onError(error: TDError) {
        events += "error $error"
    }

    override fun onAdClicked() {
        events += "clicked"
    }

    override fun onAdDismissed() {
        events += "dismissed"
    }

    override fun onAdShowed() {
        events += "showed"
    }

    fun onAdShowedFail(error: TDError) {
        events += "show failed $error"
    }

    fun onRewardedSuccess(item: TDRewardItem) {
        events += "rewarded ${item.itemNumber} ${item.itemName}"
    }

    fun onRewardedFail() {
        events += "reward failed"
    }

    fun onRenderFail(error: TDError) {
        // Uses error.msg rather than the error itself, so the word carries the message text.
        events += "render failed ${error.msg}"
    }

    fun onRenderSuccess(view: TDNativeView) {
        rendered = view
        events += "rendered"
    }
}
