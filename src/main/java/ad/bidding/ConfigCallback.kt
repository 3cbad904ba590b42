/*
 * Reports the outcome of a configuration load once, then starts ad setup once. The first call
 * sends the success value and the SDK version to the AdSdkManager listener. If setup has not begun
 * and an activity is still referenced, it either starts ads directly or routes through
 * LocaleDialogHelper's callback, driven by stored preferences. Two flags guard these steps, so
 * later calls do nothing.
 */
package ad.bidding

import ad.network.SdkHelper
import app.geo.LocaleDialogHelper
import android.text.TextUtils
import strings.StringDecoder
import app.util.DebugLog
import app.util.PrefsStore as Preferences
import com.example.ad_lib.sdk.bean.WCallback
import kotlin.jvm.internal.Ref

/**
 * loadedFlag is shared by reference with whoever built this callback, so setting it here is
 * visible to them too.
 */
class ConfigCallback(val loadedFlag: Ref.BooleanRef) : WCallback<Boolean> {
    override fun onCall(param: Boolean) {
        val success = param as Boolean
        if (!loadedFlag.element) {
            loadedFlag.element = true
            AdSdkManager.callBack?.onBMSConfigCallBack(success, SdkHelper.sdkVersion)
            if (!AdSdkManager.adjustReady) {
                AdSdkManager.adjustReady = true
                AdSdkManager.currentActivityRef.get()?.let { activity ->
                    if (SdkHelper.retryCount == 0) {
                        StringDecoder.decode("", "").let { DebugLog.logDebug(DebugLog.TAG, it) }
                        AdSdkManager.initAds()
                    } else {
                        StringDecoder.decode("", "").let { DebugLog.logDebug(DebugLog.TAG, it) }
                        val hasConsent = Ref.BooleanRef()
                        val provinceList = LocaleDialogHelper.provinces
                        LocaleDialogHelper.callback = ActivityConsentCallback(hasConsent, activity)
                        val consentStatus = Preferences.getInstance().getPrefs()?.getBoolean(StringDecoder.decode("", ""), false) ?: false
                        // A stored true value calls the callback with false; otherwise a non-empty
                        // stored string calls it with whether provinces contains it, and an empty
                        // string leaves it uncalled.
                        if (consentStatus) {
                            LocaleDialogHelper.callback?.onCall(false)
                        } else {
                            val province = Preferences.getInstance().getPrefs()?.getString(StringDecoder.decode("", ""), "") ?: ""
                            if (!TextUtils.isEmpty(province)) {
                                LocaleDialogHelper.callback?.onCall(provinceList.contains(province))
                            }
                        }
                    }
                }
            }
        }
    }
}
