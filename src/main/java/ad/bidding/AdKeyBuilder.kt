package ad.bidding

import strings.StringDecoder

/** Wraps a value between two decoded strings. */
object AdKeyBuilder {
    @JvmStatic
    fun build(data: String, key: String, value: Any?, suffixData: String, suffixKey: String): String =
        StringDecoder.decode(data, key) + value + StringDecoder.decode(suffixData, suffixKey)
}
