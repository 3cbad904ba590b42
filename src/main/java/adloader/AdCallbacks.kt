package adloader

import com.example.ad_lib.sdk.enums.AdErrorCode

/** Show listener put on an ad slot: shown, show failed, closed (rewarded or not). */
interface AdCallbacks {
    fun onAdShow()
    fun onAdShowFail(code: AdErrorCode)
    fun onAdClose(rewarded: Boolean)

    /** The banner's form of the show listener: removed, shown, show failed. */
    interface BannerCallback : AdCallbacks {
        fun onBannerRemoved(enableTimer: Boolean)
        fun onBannerShow()
        fun onBannerShowFail(error: AdErrorCode)

        override fun onAdShow() = onBannerShow()
        override fun onAdShowFail(code: AdErrorCode) = onBannerShowFail(code)
        override fun onAdClose(rewarded: Boolean) = onBannerRemoved(rewarded)
    }
}
