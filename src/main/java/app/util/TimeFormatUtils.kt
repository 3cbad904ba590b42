/*
 * Formats the current local time and epoch-second timestamps, each with its own formatter built
 * once from a decoded pattern when the object initialises.
 */
package app.util

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import strings.StringDecoder

object TimeFormatUtils {

    val nowFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern(StringDecoder.decode("", ""))

    val epochFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern(StringDecoder.decode("", ""))

    fun formatNow(): String = LocalDateTime.now().format(nowFormatter)

    /**
     * Epoch seconds are placed in the device's default zone before formatting.
     */
    fun formatEpockSecond(epoch: Long): String = LocalDateTime.ofInstant(
        Instant.ofEpochSecond(epoch),
        ZoneId.systemDefault()
    )
        .format(epochFormatter)

}
