/*
 * Logs an I/O failure for a URL through HttpReporter under code 220003, with the exception message
 * formatted into that code's text.
 */
package ad.network

import com.example.ad_lib.sdk.bean.BillingCode
import java.io.IOException
import java.util.Locale

suspend fun ioErrorReporter(url: String, e: IOException) {

    HttpReporter.logEvent(
        url,
        220003,
        String.format(
            Locale.ENGLISH,
            BillingCode.getMessageByCode(220003),
            e.message
        )
    )
}
