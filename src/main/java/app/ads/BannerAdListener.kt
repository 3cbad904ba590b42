/*
 * Handles AppLovin MAX banner events for one MaxBannerAd, reports them to its owner tracker and
 * lays out the container and ad view. On load it records a bid price, puts the container at the
 * top or bottom according to AdManager.bannerPosition, and re-adds the ad view. On a load failure
 * it hides the container, and a display failure becomes an AdErrorCode with code 10000001.
 */
package app.ads

import ad.bidding.AdManager
import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.sdk.AppLovinSdkUtils
import com.example.ad_lib.sdk.enums.AdErrorCode
import strings.StringDecoder

class BannerAdListener(
    val bannerAd: MaxBannerAd,
    val activity: Activity
) : MaxAdViewAdListener {
    override fun onAdExpanded(ad: MaxAd) {
    }


    override fun onAdLoaded(ad: MaxAd) {
        var revenue = ad.revenue
        // Revenue is kept as the bid price, except that zero revenue from the decoded network name
        // becomes 0.1; zero revenue from any other network stays 0.0.
        bannerAd.bidPrice = if (StringDecoder.decode(
                "",
                ""
            ) == ad.networkName && 0.0 == revenue
        ) 0.1 else revenue
        bannerAd.owner?.onAdLoaded(ad.networkName, 0)


        // One params object is reused here, so the container ends up centered at the bottom when
        // bannerPosition is 0 and centered at the top otherwise; the ad view gets its own params
        // below.
        val layoutParams =
            (bannerAd.container?.layoutParams) as FrameLayout.LayoutParams
        // 判断广告底部还是顶部
        layoutParams.gravity =
            if (AdManager.bannerPosition == 0) Gravity.BOTTOM else Gravity.TOP
        bannerAd.adView?.layoutParams = layoutParams

        // 这里判断广告底部还是顶部 0底部 1顶部
        if (AdManager.bannerPosition == 0) {
            layoutParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        } else {
            layoutParams.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        }
        bannerAd.container?.layoutParams = layoutParams

        bannerAd.container?.visibility = View.VISIBLE
        // Clearing the container first detaches any earlier ad view, so adding the same view again
        // on a reload does not fail because it already has a parent.
        bannerAd.container?.removeAllViews()

        bannerAd.adView?.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            AppLovinSdkUtils.dpToPx(activity, 50)
        )
        bannerAd.container?.addView(bannerAd.adView)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        bannerAd.owner?.onAdError(
            AdErrorCode.create(
                10000001,
                "${StringDecoder.decode("", "")}${error.code}${StringDecoder.decode("", "")}${error.message}"
            )
        )
    }

    override fun onAdClicked(ad: MaxAd) {
        bannerAd.owner?.trackAdImpression(ad.networkName,bannerAd.floorPrice)
    }

    override fun onAdHidden(ad: MaxAd) {
    }

    /**
     * The container becomes invisible but keeps its layout space.
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        bannerAd.owner?.onAdLoadStarted(error.code,0,error.message)
        bannerAd.container?.visibility = View.INVISIBLE
    }

    override fun onAdDisplayed(ad: MaxAd) {

    }

    override fun onAdCollapsed(ad: MaxAd) {

    }
}
