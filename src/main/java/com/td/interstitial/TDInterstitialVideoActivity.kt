package com.td.interstitial

import android.os.Bundle
import com.td.core.TDError
import com.td.core.video.FullscreenVideoActivity
import com.td.core.video.showFullscreenVideo

/** Shows a VAST video interstitial full screen. */
class TDInterstitialVideoActivity : FullscreenVideoActivity() {
    private val shownAd = staticAd

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val ad = shownAd
        val listener = ad?.createEventListener()
        videoView = listener?.let {
            showFullscreenVideo(ad.bean, it, { it.onAdShowedFail(TDError.AD_IS_INVALID); finish() })
        }
        if (videoView == null) {
            listener?.onAdShowedFail(TDError.AD_IS_INVALID)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing && staticAd === shownAd) {
            staticAd = null
        }
    }

    companion object {
        private var staticAd: InterstitialAdImpl? = null

        /** The ad cannot travel in the Intent, so show() leaves it here before starting the activity. */
        @JvmStatic
        fun setStaticInterstitialAdImpl(ad: InterstitialAdImpl) {
            staticAd = ad
        }
    }
}
