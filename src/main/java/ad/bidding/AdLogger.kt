package ad.bidding

/** Log sink of the ad events: callers never read what it does, and it keeps nothing. */
object AdLogger {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun log(value: Any?, tag: String, data: String, key: String, detail: Any?) {
    }
}
