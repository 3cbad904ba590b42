/*
 * Ties one configured ad position to the loader that serves it and to the listener that hears its
 * show events. Two slots are equal when their ad positions match, whatever their loaders are, so
 * sets and maps keep one slot per position.
 */
package adloader

import app.ads.NativeAdManager
import strings.StringDecoder
import com.example.ad_lib.sdk.bean.AdConfigBean

class AdSlot(val config: AdConfigBean) {
    var adapter: AdLoader? = null
    var callback: AdCallbacks? = null
    val startTask: AdEventTracker = AdEventTracker(this)
    var nativeAd: ((Boolean) -> Boolean)? = null

    @Volatile
    var retryCount: Int = 0
    var tag: String = ""
    var createdTime: Long = System.currentTimeMillis()
    var label: String = ""

    fun getKey(): String {
        val decoded = StringDecoder.decode("", "")
        return decoded + config.getBusiness() + "-" + config.getType() + "-" +
            config.getAdPosition() + ""
    }

    /**
     * False when no adapter is set.
     */
    fun isReady(): Boolean = adapter?.isReady() == true

    fun release() {
        retryCount = 0
        nativeAd = null
        val currentAdapter = adapter
        if (currentAdapter is NativeAdManager) {
            val nativeManager = currentAdapter
            // The native ad is destroyed through its own loader and cleared before
            // adapter.release, which for NativeAdManager starts a fresh load.
            nativeManager.nativeAdLoader?.destroy(nativeManager.nativeAd)
            nativeManager.nativeAd = null
        }
        adapter?.release()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AdSlot
        return config.getAdPosition() == other.config.getAdPosition()
    }

    override fun hashCode(): Int = config.getAdPosition().hashCode()
}
