/*
 * Reads device facts from Android and the JVM on every call: the settings id, user agent, locale,
 * IP addresses, screen class and metrics, and build fields. The id, user agent and address lookups
 * return an empty string instead of null or an exception.
 */
package com.td.common.utils

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.provider.Settings
import android.webkit.WebSettings
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.NetworkInterface
import java.util.Locale

/**
 * Device and user identifiers sent with requests.
 */
object DeviceIds {

    /** The advertising id needs Google Play services, which the SDK does not ship: empty. */
    fun getAdvertisingId(context: Context): String = ""

    /**
     * Reads ANDROID_ID from secure settings. It is empty when the setting is absent.
     */
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    fun getUserAgent(context: Context): String = try {
        WebSettings.getDefaultUserAgent(context)
    } catch (e: Exception) {
        // If the WebView user agent cannot be read, falls back to the JVM's http.agent property,
        // and then to an empty string.
        System.getProperty("http.agent") ?: ""
    }

    /**
     * Country and language come from the JVM default Locale, and the context is not used.
     */
    fun getCountry(context: Context): String = Locale.getDefault().country

    fun getLanguage(context: Context): String = Locale.getDefault().language

    fun getIpAddress(): String = findAddress { it is Inet4Address }

    fun getIpv6Address(): String = findAddress { it is Inet6Address }

    /**
     * Scans every address of every interface in enumeration order and returns the first
     * non-loopback address of the wanted family. No interfaces, or any exception, gives an empty
     * string.
     */
    private fun findAddress(match: (java.net.InetAddress) -> Boolean): String = try {
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .flatMap { it.inetAddresses.toList() }
            .firstOrNull { !it.isLoopbackAddress && match(it) }?.hostAddress ?: ""
    } catch (e: Exception) {
        ""
    }

    /**
     * The large and xlarge screen-size buckets count as tablets. Small and normal do not.
     */
    fun isTablet(context: Context): Boolean =
        (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE

    fun getManufacturer(): String = Build.MANUFACTURER ?: ""

    fun getModel(): String = Build.MODEL ?: ""

    fun getOsVersion(): String = Build.VERSION.RELEASE ?: ""

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /**
     * densityDpi is the density bucket (for example 480), not the physical pixels per inch.
     */
    fun getScreenPpi(context: Context): Int = context.resources.displayMetrics.densityDpi

    fun getPixelRatio(context: Context): Float = context.resources.displayMetrics.density
}
