/*
 * Applies the user's consent answer to the ad SDK privacy settings, records it in preferences and
 * then starts ad initialization. AppLovin's do-not-sell flag receives the answer as given. On yes,
 * the AdSettings data processing options are cleared. On no, they are set with a region value
 * mapped from a stored state string. Both branches write a preference entry before initAds runs.
 * PrefsStore then marks the consent step as done.
 */
package ad.bidding

import android.preference.PreferenceManager
import strings.StringDecoder
import app.util.DebugLog
import app.util.PrefsStore
import com.applovin.sdk.AppLovinPrivacySettings
import com.example.ad_lib.sdk.bean.WCallback
import com.facebook.ads.AdSettings

class ConsentCallback : WCallback<Boolean> {
    override fun onCall(agree: Boolean) {
        val message = StringDecoder.decode("", "") + agree
        DebugLog.logDebug(DebugLog.TAG,message)
        AppLovinPrivacySettings.setDoNotSell(agree, AdSdkManager.application)
        val preferences = PreferenceManager.getDefaultSharedPreferences(AdSdkManager.application)
        if (agree) {
            // An empty array turns off limited data processing in the Facebook SDK.
            AdSettings.setDataProcessingOptions(arrayOf())
            preferences.edit()
                .putString(StringDecoder.decode("", ""), StringDecoder.decode("", "")).apply()
        } else {
            val prefsStore = PrefsStore.getInstance()
            val stateKey = StringDecoder.decode("", "")
            val storedPrefs = prefsStore.getPrefs()
            var state = ""
            // Without stored prefs the state stays empty. A missing key also yields the empty
            // default, so both cases fall to the else branch.
            if (storedPrefs != null) {
                state = storedPrefs.getString(stateKey, "")!!
            }
            // Branches are compared with equals in order, and the first match wins. Any unmatched
            // state gets the else value.
            val regions = when (state) {
                StringDecoder.decode("", "") -> StringDecoder.decode("", "")
                StringDecoder.decode("", "") -> StringDecoder.decode("", "")
                StringDecoder.decode("", "") -> StringDecoder.decode("", "")
                StringDecoder.decode("", "") -> StringDecoder.decode("", "")
                StringDecoder.decode("", "") -> StringDecoder.decode("", "")
                StringDecoder.decode("", "") -> StringDecoder.decode("", "")
                StringDecoder.decode("", "") -> StringDecoder.decode("", "")
                else -> StringDecoder.decode("", "")
            }
            // The mapped region goes in as the third element, after two fixed entries.
            AdSettings.setDataProcessingOptions(
                arrayOf(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    regions // 添加regions作为第三个参数
                )
            )

            preferences.edit()
                .putString(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                ).apply()
        }
        // Runs for both answers, after the privacy settings are in place.
        AdSdkManager.initAds()
        // 记录用户已完成隐私协议处理
        PrefsStore.getInstance()
            .put(StringDecoder.decode("", ""), true)
    }
}
