/*
 * Holds process-wide state for the IP lookup: a flag, the listener that IpLookupCallback reports
 * its Boolean to, and the fixed province list that yields a true result. It also reads a country
 * code from the app's locale configuration and shows a yes/no dialog that reports the choice to a
 * given callback.
 */
package app.geo

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import com.example.ad_lib.sdk.bean.WCallback
import java.util.Locale
import strings.StringDecoder

abstract class LocaleDialogHelper {
    companion object {
        @JvmField
        var enabled: Boolean = false

        /**
         * Read by IpLookupCallback each time a lookup ends; while null, results are discarded.
         */
        @JvmField
        var callback: WCallback<Boolean>? = null

        /**
         * Nine entries, compared by exact string equality with the province returned by the
         * lookup.
         */
        @JvmField
        val provinces: Array<String> = arrayOf(
            StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )

        /** Lower-case country code of the first configured locale, or null if there is none. */
        @JvmStatic
        fun getCountryCode(application: Application): String? {
            val res = application.resources
            val config = res.configuration
            val locales = config.locales
            // Only the first locale is used; for example, a first locale of en-GB gives "gb".
            if (locales.size() > 0) {
                val code = locales[0].country.lowercase(Locale.ENGLISH)
                return code
            } else {
                return null
            }
        }

        @JvmStatic
        fun showConfirmDialog(activity: Activity, callback: WCallback<Boolean>) {
            val builder = AlertDialog.Builder(activity)
            builder.setTitle(StringDecoder.decode("", ""))
            builder.setMessage(StringDecoder.decode("", ""))
            // The positive button reports true and the negative one false, and each then dismisses
            // the dialog.
            builder.setPositiveButton(StringDecoder.decode("", "")) { dialog, which ->
                callback.onCall(true)
                dialog.dismiss()
            }
            builder.setNegativeButton(StringDecoder.decode("", "")) { dialog, which ->
                callback.onCall(false)
                dialog.dismiss()
            }
            // Being non-cancelable, the dialog ignores back presses and outside taps, so the two
            // buttons are the way to close it and reach the callback.
            builder.setCancelable(false)
            builder.create().show()
        }
    }
}
