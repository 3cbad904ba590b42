package adloader

/**
 * Base of the full-screen ads (app-open, interstitial, rewarded): the slot shows its ad through [cancel]
 * and has it loaded again through [release].
 */
abstract class AdManagerBase : AdLoader() {
    var eventTracker: AdEventTracker? = null
    var revenue: Double = 0.0
    var adUnitId: String?
        get() = placementId
        set(value) {
            placementId = value
        }

    abstract fun reload()
    abstract fun show()

    open fun getNetworkName(): String = ""
    open fun getAdType(): String = getNetworkName()

    fun resetState() {
        cancelTimer()
        bidPrice = 0.0
        revenue = 0.0
        loaded = false
    }

    override fun cancel() = show()
    override fun release() = reload()
    override fun getKey(): String = getAdType()
}
