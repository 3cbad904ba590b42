/*
 * Holds one MAX banner: a 50dp container added to the current activity's content frame when the
 * object is created, and a MaxAdView that is built later. load and release only store the
 * placement and owner. cancel moves the container back into the content frame, replaces the ad
 * view with a new one wired to BannerAdListener and revenue tracking, and posts a load to the main
 * thread. The listener then fills the container.
 */
package app.ads

import ad.bidding.AdSdkManager
import adloader.AdEventTracker
import adloader.AdLoader
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.unity3d.ads.core.extensions.removeViewFromParent
import app.util.DebugLog
import app.util.ThreadUtils
import java.util.UUID
import strings.StringDecoder

class MaxBannerAd : AdLoader() {
    var adView: MaxAdView? = null
    var container: FrameLayout? = null
    companion object {
        /**
         * Stores the revenue as floorPrice, passes the ad to AdSdkInitializer, and reports it to
         * the owner with decoded fallbacks for null fields and a new random UUID for each paid
         * event.
         */
        private fun trackRevenue(bannerAd: MaxBannerAd, ad: MaxAd) {
            DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", ""))
            bannerAd.floorPrice = ad.revenue
            AdSdkInitializer.logAdRevenue(ad)
            bannerAd.owner?.trackAdRevenue(
                ad.networkName ?: StringDecoder.decode("", ""),
                bannerAd.floorPrice,
                ad.format.label ?: StringDecoder.decode("", ""),
                ad.placement ?: StringDecoder.decode("", ""),
                UUID.randomUUID().toString()
            )
        }

        /**
         * With no ad view the load call is skipped, but the show is still reported.
         */
        fun requestAd(bannerAd: MaxBannerAd) {
            bannerAd.adView?.loadAd()
            bannerAd.owner?.trackAdShow()
        }
    }

    /**
     * When there is no current activity, nothing is created and container stays null.
     */
    init {
        AdSdkManager.currentActivityRef.get()?.let {
            container = FrameLayout(it)
            val contentLayout = it.findViewById<FrameLayout>(android.R.id.content)
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                AppLovinSdkUtils.dpToPx(it, 50)
            )
            layoutParams.gravity = Gravity.CENTER or Gravity.BOTTOM
            container!!.layoutParams = layoutParams
            container!!.visibility = View.GONE
            contentLayout?.addView(container)
        }
    }

    override fun load(placementId: String, owner: AdEventTracker?) {
        this.placementId = placementId
        this.owner = owner
    }

    /**
     * Returns true once cancel has built an ad view, even before any load has finished.
     */
    override fun isReady(): Boolean {
        return (adView!=null)
    }

    override fun release() {
        placementId?.let { load(it,owner) }
    }

    override fun cancel() {
        val currentActivity = AdSdkManager.currentActivityRef.get()
        if (currentActivity != null && container != null) {
            val topActivity = AdSdkManager.currentActivityRef.get()
            if (topActivity != null) {
                container?.removeViewFromParent()
                topActivity.findViewById<FrameLayout>(android.R.id.content)
                    .addView(container)
            } else {
                container?.removeViewFromParent()
                currentActivity.findViewById<FrameLayout>(android.R.id.content)
                    ?.addView(container)
            }
            // The previous ad view is destroyed before a new one for the stored placementId
            // replaces it.
            adView?.destroy()
            adView = MaxAdView(placementId)
            adView?.setListener(BannerAdListener(this, currentActivity))
            adView?.setRevenueListener { t ->
                trackRevenue(this, t)
            }
        }
        ThreadUtils.runOnMainThread(Runnable {
            requestAd(this)
        })
    }

    override fun getKey(): String {
        return StringDecoder.decode("","")
    }
}
