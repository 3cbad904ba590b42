package ad.bidding

import strings.StringDecoder

/** Decodes a key pair, then appends a value: as a builder to go on with, or as the finished text. */
object StringBuilderHelper {
    @JvmStatic
    fun append(data: String, key: String, sb: StringBuilder, value: Any?): StringBuilder =
        sb.append(StringDecoder.decode(data, key)).append(value)

    @JvmStatic
    fun format(data: String, key: String, sb: StringBuilder, value: Any?): String =
        append(data, key, sb, value).toString()
}
