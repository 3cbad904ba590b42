/*
 * Handles the reply to an HTTP IP lookup: it parses the JSON body into an IpInfo, stores the
 * province, nation abbreviation, nation and IP address in PrefsStore and KeyValueStore, and
 * registers a hash of the lower-cased abbreviation as an Adjust global partner parameter. It then
 * reports through LocaleDialogHelper.callback whether the province is listed in
 * LocaleDialogHelper.provinces. A non-200 status, a missing body, a parse error, a nonzero result
 * code or a blank abbreviation instead hashes the device locale's country code for Adjust and
 * reports false. A transport failure only logs and reports false.
 */
package app.geo

import ad.bidding.AdSdkManager
import ad.bidding.StringBuilderHelper
import app.billing.CryptoHelper
import app.util.DebugLog
import app.util.GsonUtils
import app.util.KeyValueStore
import app.util.PrefsStore
import com.adjust.sdk.Adjust
import com.example.ad_lib.sdk.bean.IpInfo
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import java.io.IOException
import java.util.Locale
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import strings.StringDecoder

class IpLookupCallback : Callback {
    /**
     * Transport-level failure: no locale fallback is sent to Adjust on this path, only a false
     * result.
     */
    override fun onFailure(call: Call, e: IOException) {
        val string45 = StringDecoder.decode("", "")
        DebugLog.logDebug(DebugLog.TAG, string45)
        // The callback is nullable, so with no listener registered the result is dropped.
        LocaleDialogHelper.callback?.onCall(false)
    }

    override fun onResponse(call: Call, response: Response) {
        // Only status 200 goes on to parsing; any other code skips to the logging and locale
        // fallback at the end of the method.
        if (200 == response.code) {
            val body = response.body
            if (body != null) {
                val bytes = body.bytes()
                if (bytes != null) {
                    val str = String(bytes, Charsets.UTF_8)
                    // A JsonSyntaxException becomes null here, which routes to the locale fallback
                    // below instead of propagating out of the callback.
                    val ipInfo = try {
                        // Shared Gson instance, created lazily
                        synchronized(GsonUtils::class.java) {
                            // Gson is built at most once under the GsonUtils class lock, so
                            // concurrent callbacks share one instance; the !! after the block
                            // relies on it being set here.
                            if (null == GsonUtils.gson) {
                                val gsonBuilder = GsonBuilder()
                                GsonUtils.gson = gsonBuilder.create()
                            }
                            GsonUtils.gson
                        }!!
                            .fromJson(
                                str,
                                IpInfo::class.java
                            )
                    } catch (e: JsonSyntaxException) {
                        e.printStackTrace()
                        null
                    }
                    val string2 = StringDecoder.decode("", "") + ipInfo
                    DebugLog.logDebug(DebugLog.TAG, string2)
                    // A result code of 0 counts as success; any other code, or a null parse, takes
                    // the fallback branch.
                    if (null != ipInfo && ipInfo.code == 0) {
                        val nationNameEnAbbr = ipInfo.data.nation_name_en_abbr
                        // A blank abbreviation, such as one made only of spaces, is treated like
                        // no result and uses the device locale instead.
                        if (!nationNameEnAbbr.isBlank()) {
                            PrefsStore.getInstance()
                                .put(StringDecoder.decode("", ""), ipInfo.data.province)
                            PrefsStore.getInstance()
                                .put(
                                    StringDecoder.decode("", ""),
                                    nationNameEnAbbr
                                )
                            val nationKey = StringDecoder.decode("", "")
                            val nation = ipInfo.data.nation
                            // Nation and IP address are written only when present, and nothing is
                            // written if KeyValueStore.mmkv is null.
                            if (nation != null) {
                                KeyValueStore.mmkv?.encode(nationKey, nation)
                            }
                            val ipAddressKey = StringDecoder.decode("", "")
                            val ipAddress = ipInfo.data.ip_address
                            if (ipAddress != null) {
                                KeyValueStore.mmkv?.encode(ipAddressKey, ipAddress)
                            }
                            // Lower-casing with Locale.ENGLISH makes the hash input independent of
                            // the device language and puts it in the same lower-case form that
                            // getCountryCode returns, so "US" and "us" hash alike.
                            val lowerCase = nationNameEnAbbr.lowercase(Locale.ENGLISH)
                            val crypto: String = CryptoHelper.hashHex(lowerCase)
                            DebugLog.logDebug(
                                DebugLog.TAG,
                                StringBuilderHelper.append(
                                    "", "",
                                    StringBuilderHelper.append(
                                        "", "",
                                        StringBuilder(), nationNameEnAbbr
                                    ), crypto
                                )
                                    .append(StringDecoder.decode("", ""))
                                    .append(ipInfo.data.province).toString()
                            )
                            Adjust.addGlobalPartnerParameter(StringDecoder.decode("", ""), crypto)
                            // True only when the reported province equals one of the provinces
                            // entries exactly, since Array.contains compares with equals.
                            LocaleDialogHelper.callback?.onCall(
                                LocaleDialogHelper.provinces.contains(ipInfo.data.province)
                            )
                            // Returning here keeps the shared fallback after the body checks from
                            // also running and overwriting the Adjust parameter.
                            return
                        } else {
                            // Fall back to the device locale's country
                            val countryCode =
                                LocaleDialogHelper.getCountryCode(AdSdkManager.getApplication())
                            if (countryCode != null) {
                                Adjust.addGlobalPartnerParameter(
                                    StringDecoder.decode("", ""),
                                    CryptoHelper.hashHex(countryCode)
                                )
                            }
                            LocaleDialogHelper.callback?.onCall(false)
                            return
                        }
                    } else {
                        val countryCode2 =
                            LocaleDialogHelper.getCountryCode(AdSdkManager.getApplication())
                        if (countryCode2 != null) {
                            Adjust.addGlobalPartnerParameter(
                                StringDecoder.decode("", ""),
                                CryptoHelper.hashHex(countryCode2)
                            )
                        }
                        LocaleDialogHelper.callback?.onCall(false)
                        return
                    }
                }
            }
            // Reached only when the response has no body or its bytes are null.
            val countryCode3 =
                LocaleDialogHelper.getCountryCode(AdSdkManager.getApplication())
            if (countryCode3 != null) {
                Adjust.addGlobalPartnerParameter(
                    StringDecoder.decode("", ""),
                    CryptoHelper.hashHex(countryCode3)
                )
            }
            LocaleDialogHelper.callback?.onCall(false)
            return
        }
        // Reached for every non-200 status, which is logged before the locale fallback.
        val string7 = StringDecoder.decode("", "")
        DebugLog.logDebug(DebugLog.TAG, string7)
        val countryCode4 = LocaleDialogHelper.getCountryCode(AdSdkManager.getApplication())
        if (countryCode4 != null) {
            Adjust.addGlobalPartnerParameter(
                StringDecoder.decode("", ""),
                CryptoHelper.hashHex(countryCode4)
            )
        }
        LocaleDialogHelper.callback?.onCall(false)
    }
}
