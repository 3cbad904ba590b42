/*
 * Returns a country code: the network country from TelephonyManager, or else the default locale's
 * country upper-cased, or null when both are empty.
 */
package app.ad

import ad.bidding.AdSdkManager
import android.content.Context
import android.telephony.TelephonyManager
import strings.StringDecoder
import java.util.Locale

fun getCountryCode(): String? {
    val applicationContext: Context = AdSdkManager.getApplication()
    val telephonyManager =
        applicationContext.getSystemService(StringDecoder.decode("", "")) as TelephonyManager
    var networkCountryIso: String? = telephonyManager.networkCountryIso
    if (networkCountryIso.isNullOrEmpty()) {
        networkCountryIso = Locale.getDefault().country.uppercase(Locale.ROOT)
    }
    // The locale fallback is empty for a language-only locale, which turns into null.
    if (networkCountryIso.isEmpty()) {
        networkCountryIso = null
    }
    return networkCountryIso
}
