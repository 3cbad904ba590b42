/*
 * Holds shared ad state in one singleton and decides whether splash and banner ads may be shown.
 * showSplash first increments a stored launch counter. It then checks a ban flag and four integers
 * from SdkHelper.fillFlags in turn. The first check that fails reports through
 * AdSdkManager.callBack and an analytics event; if all pass, it asks AdCache for an ad. showBanner
 * tears down the previous banner, then stores the best-ranked cached slot in currentAd, which
 * destroyBanner reads later. When no ad is found, both paths pick their error from initState.
 */
package ad.bidding

import android.app.Activity
import android.view.View
import com.example.ad_lib.sdk.bean.AdConfigBean
import com.example.ad_lib.sdk.enums.AdBanType
import com.example.ad_lib.sdk.enums.AdErrorCode
import com.example.ad_lib.sdk.enums.SdkInitState
import com.google.gson.Gson
import adloader.ActivatableLoader
import adloader.AdLoader2
import adloader.AdSlot
import app.ads.MaxBannerAd
import app.util.DebugLog
import app.util.PrefsStore
import app.util.ScreenUtils
import app.util.ThinkingAnalyticsHelper
import ad.network.SdkHelper
import strings.StringDecoder

object AdManager {

    var initState = SdkInitState.NONE
    var adShowCount = 0

    /**
     * Config beans grouped by their type string, filled by registerConfig.
     */
    val adsByType = mutableMapOf<String, MutableList<AdConfigBean>>()
    var placementId = StringDecoder.decode("", "")

    var sessionCount = 0
    var loadCount: Int = 0
    var currentAd: AdSlot? = null
    val cachedAds = mutableMapOf<String, AdLoader2>()

    var bannerPosition = 0

    /**
     * Volatile so a write made on one thread is seen by readers on other threads; resetAds sets it
     * back to false.
     */
    @Volatile
    var pending = false
    /**
     * Slots whose adapters resetAds reactivates; the list is emptied after each reset.
     */
    val activeAds = mutableListOf<AdSlot>()

    fun registerConfig(bean: AdConfigBean) {
        // The list for a type is created on first use; registering the same bean twice adds it
        // twice, since nothing removes duplicates.
        adsByType.getOrPut(bean.type) { mutableListOf() }.add(bean)
    }

    internal fun resetAds() {
        pending = false
        activeAds.forEach { adSlot ->
            try {
                val adapter = adSlot.adapter
                if (adapter is ActivatableLoader) {
                    adapter.setActive(true)
                }
            } catch (e: Exception) {
                DebugLog.logError(
                    DebugLog.TAG,
                    StringDecoder.decode("", "") + e.message
                )
            }
        }
        // Clearing after the loop rather than inside it avoids changing the list while forEach
        // iterates over it.
        activeAds.clear()
    }

    internal fun showSplash() {
        // Returns before the launch counter is touched, so calls made while tracking is on are not
        // counted.
        if (AppLifecycleTracker.trackingEnabled) {
            val errorCode = AdErrorCode.fromCode(10000002)
            DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", "") + errorCode.message)
            return
        }
        ThinkingAnalyticsHelper.trackEvent(StringDecoder.decode("", ""))
        // The stored counter is read, incremented and written back before any gate runs, so
        // launches that are later refused still advance it; a missing prefs object counts as zero,
        // giving 1.
        val count = (PrefsStore.getInstance().getPrefs()?.getInt(StringDecoder.decode("", ""), 0) ?: 0) + 1
        DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", "") + count)
        PrefsStore.getInstance().put(StringDecoder.decode("", ""), count)

        when {
            AdSdkManager.isAdBanned(AdBanType.SPLASH) -> {
                val code = AdErrorCode.fromCode(10000012)
                DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", "") + code.message)
                ThinkingAnalyticsHelper.trackEventWithValue(code.code, StringDecoder.decode("", ""), code.message)
                AdSdkManager.callBack?.onSplashShowFail(code.message)
            }

            else -> {
                val flags = SdkHelper.fillFlags
                // With fewer than four flags the method ends without any failure callback or
                // analytics event.
                if (flags.size < 4) return
                DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", "") + Gson().toJson(flags))
                val section1 = flags[0]
                val section2 = flags[1]
                val section3 = flags[2]
                val section4 = flags[3]
                // A zero first flag refuses the splash whatever the other flags hold.
                if (section1 == 0) {
                    DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", ""))
                    val errorCode = AdErrorCode.fromCode(10000004)
                    AdSdkManager.callBack?.onSplashShowFail(errorCode.message)
                    ThinkingAnalyticsHelper.trackEventWithValue(errorCode.code, StringDecoder.decode("", ""), errorCode.message)
                    return
                }
                if (section4 != 0) {
                    val prefVal = PrefsStore.getInstance().getPrefs()?.getInt(PrefsStore.prefKey2, 0) ?: 0
                    // The value stored under prefKey2 is compared against section4 as a cap: with
                    // section4 = 3, a stored 3 already blocks. A zero section4 skips this check.
                    if (prefVal >= section4) {
                        DebugLog.logDebug(
                            DebugLog.TAG,
                            StringBuilderHelper.append("", "", StringBuilder(), section4)
                                .append(StringDecoder.decode("", ""))
                                .append(prefVal)
                                .toString()
                        )
                        val errorCode = AdErrorCode.fromCode(10000009)
                        AdSdkManager.callBack?.onSplashShowFail(errorCode.message)
                        ThinkingAnalyticsHelper.trackEventWithValue(errorCode.code, StringDecoder.decode("", ""), errorCode.message)
                        return
                    }
                }
                // section2 is a number of early launches to refuse: with section2 = 2, counts 1
                // and 2 fail and count 3 is the first one allowed.
                if (section2 != 0 && count < section2 + 1) {
                    DebugLog.logDebug(
                        DebugLog.TAG,
                        StringBuilderHelper.append("", "", StringBuilder(), section2)
                            .append(StringDecoder.decode("", ""))
                            .append(count)
                            .toString()
                    )
                    val errorCode = AdErrorCode.fromCode(10000011)
                    AdSdkManager.callBack?.onSplashShowFail(errorCode.message)
                    ThinkingAnalyticsHelper.trackEventWithValue(errorCode.code, StringDecoder.decode("", ""), errorCode.message)
                    return
                }
                // Skip launches that fall between two scheduled splash shows
                if (section3 != 0 && count != section2 + 1 && (count - section2 - 1) % (section3 + 1) != 0) {
                    DebugLog.logDebug(
                        DebugLog.TAG,
                        StringBuilderHelper.append("", "", StringBuilder(), section3)
                            .append(StringDecoder.decode("", ""))
                            .append((count - section2 - 1) % (section3 + 1))
                            .toString()
                    )
                    val errorCode = AdErrorCode.fromCode(10000014)
                    AdSdkManager.callBack?.onSplashShowFail(errorCode.message)
                    ThinkingAnalyticsHelper.trackEventWithValue(errorCode.code, StringDecoder.decode("", ""), errorCode.message)
                    return
                }
                DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", ""))
                // The lambda returns true on both branches. A found ad gets SplashListener as its
                // callback before its adapter's cancel is called.
                AdCache.requestAd(StringDecoder.decode("", ""), 5, { ad ->
                    if (ad != null) {
                        ad.callback = SplashListener()
                        val listener = ad.adapter
                        listener?.cancel()
                        true
                    } else {
                        // The failure message depends on initState; only FAIL formats its message
                        // with placementId.
                        val errorCode = when (initState) {
                            SdkInitState.NONE -> AdErrorCode.fromCode(10000017)
                            SdkInitState.FAIL -> AdErrorCode(
                                10000018,
                                String.format(AdErrorCode.fromCode(10000018).message, placementId)
                            )
                            SdkInitState.SUCCESS -> AdErrorCode.fromCode(10000003)
                        }
                        AdSdkManager.callBack?.onSplashShowFail(errorCode.message)
                        ThinkingAnalyticsHelper.trackEventWithValue(errorCode.code, StringDecoder.decode("", ""), errorCode.message)
                        AdSdkManager.hideLoading()
                        // On failure, the cache key is invalidated after the loading view is
                        // hidden.
                        AdCache.invalidateKey(StringDecoder.decode("", ""))
                        true
                    }
                }, true)
            }
        }
    }

    fun destroyBanner() {
        // Only an adapter of type MaxBannerAd is torn down; any other adapter, or a null
        // currentAd, leaves everything as it is.
        val ad = currentAd?.adapter as? MaxBannerAd ?: return
        ad.container?.removeAllViews()
        ad.container?.visibility = View.GONE
        ad.adView?.destroy()
        // Setting adView to null after destroy makes a repeat call skip the destroy.
        ad.adView = null
        ad.owner?.setAdActive(false)
    }

    internal fun showBanner(position: Int, isProductionSize: Boolean) {
        when {
            // The tall-screen refusal applies only when isProductionSize is true, and it is
            // checked before the ban.
            isProductionSize && ScreenUtils.isTallScreen(AdSdkManager.currentActivityRef.get() as Activity?) -> {
                DebugLog.logError(DebugLog.TAG, StringDecoder.decode("", ""))
                AdSdkManager.callBack?.onBannerShowFail(AdErrorCode.fromCode(10000013).message)
            }
            AdSdkManager.isAdBanned(AdBanType.BANNER) -> {
                val code = AdErrorCode.fromCode(10000012)
                DebugLog.logError(DebugLog.TAG, StringDecoder.decode("", "") + code.message)
                AdSdkManager.callBack?.onBannerShowFail(code.message)
                ThinkingAnalyticsHelper.trackEventWithValue(code.code, StringDecoder.decode("", ""), code.message)
            }
            else -> {
                // The old banner is torn down before the new position is stored and before the
                // cache lookup, so it is removed even when no new ad is found.
                destroyBanner()
                bannerPosition = position
                // takeIf turns an empty list into null, so a missing key and an empty list both
                // reach the failure branch. Sorting with the comparator and taking one leaves at
                // most one slot, which makes size == 1 the only other case.
                val adSlot = AdCache.adsByKey[StringDecoder.decode("", "")]?.takeIf { it.isNotEmpty() }?.let {
                    it.sortedWith(ChainedComparator(PrimaryComparator())).take(1)
                }
                if (adSlot.isNullOrEmpty()) {
                    val code = when (initState) {
                        SdkInitState.NONE -> AdErrorCode.fromCode(10000017)
                        SdkInitState.FAIL -> AdErrorCode(
                            10000018,
                            String.format(AdErrorCode.fromCode(10000018).message, placementId)
                        )
                        SdkInitState.SUCCESS -> AdErrorCode.fromCode(10000003)
                    }
                    AdSdkManager.callBack?.onBannerShowFail(code.message)
                    ThinkingAnalyticsHelper.trackEventWithValue(code.code, StringDecoder.decode("", ""), code.message)
                } else if (adSlot.size == 1) {
                    // Stored here because destroyBanner reads currentAd on the next call.
                    currentAd = adSlot[0]
                    currentAd?.let { adSlot2 ->
                        adSlot2.callback = BannerBridge()
                        val listener = adSlot2.adapter
                        listener?.cancel()
                    }
                }
            }
        }
    }
}
