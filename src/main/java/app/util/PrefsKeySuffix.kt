/*
 * Delegates to TimeFormatUtils.formatNow on each call, so the suffix changes with the clock.
 */
package app.util

/**
 * 每日计数键的后缀：当天日期
 */
object PrefsKeySuffix {
    @JvmStatic
    fun get(): String = TimeFormatUtils.formatNow()
}
