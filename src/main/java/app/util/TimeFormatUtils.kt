package app.util

import ad.strings.StringLookup
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

object TimeFormatUtils {

    val nowFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern(StringLookup.resolve("", ""))

    val epochFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern(StringLookup.resolve("", ""))

    fun formatNow(): String = LocalDateTime.now().format(nowFormatter)

    fun formatEpockSecond(epoch: Long): String = LocalDateTime.ofInstant(
        Instant.ofEpochSecond(epoch),
        ZoneId.systemDefault()
    )
        .format(epochFormatter)

}
