package strings

/**
 * The one string decoder of the SDK. Its strings stay hidden: it hands back the hidden input unchanged.
 */
object StringDecoder {
    @JvmStatic
    fun decode(data: String, key: String): String = data
}
