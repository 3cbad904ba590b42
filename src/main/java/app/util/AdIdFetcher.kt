/*
 * Works out the device's advertising id and hands it to attribution and analytics. fetchAdId asks
 * Google Play services for the id. When that fails or gives an empty or rejected value, it reuses
 * an id saved in PrefsStore or makes a new one with DeviceIds.generateHashedUuid. The chosen id
 * goes into DeviceIds.storedAdId, and a hash of it is sent to Adjust. When tracking is on, the raw
 * id is also used as the TDAnalytics login, and then initRetryCoroutine is started on the main
 * dispatcher.
 */
package app.util

import android.app.Application
import android.text.TextUtils
import app.ad.initRetryCoroutine
import app.billing.CryptoHelper
import cn.thinkingdata.analytics.TDAnalytics
import com.adjust.sdk.Adjust
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import strings.StringDecoder

/**
 * ref gets only the Play services id, which is null when the lookup fails; a fallback id is
 * written to DeviceIds.storedAdId but not to ref.
 */
suspend fun fetchAdId(application: Application, ref: Ref.ObjectRef<String?>) {
    var adInfo: AdvertisingIdClient.Info?
    try {
        // This call blocks, so callers should run fetchAdId off the main thread; every caught
        // failure leaves adInfo null so the fallback branch runs.
        adInfo = AdvertisingIdClient.getAdvertisingIdInfo(application)
    } catch (e: IOException) {
        adInfo = null
        DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", ""))
    } catch (e: GooglePlayServicesNotAvailableException) {
        adInfo = null
        DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", ""))
    } catch (e: Exception) {
        adInfo = null
        DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", "") + e)
    }
    DebugLog.logDebug(
        DebugLog.TAG,
        StringDecoder.decode("", "") + adInfo?.getId() + StringDecoder.decode("", "") +
            adInfo?.isLimitAdTrackingEnabled() + StringDecoder.decode("", "")
    )
    ref.element = adInfo?.getId()
    // An empty id, or one equal to a rejected value, counts as unusable.
    if (TextUtils.isEmpty(ref.element) || StringDecoder.decode("", "") == ref.element) {
        // No usable advertising id: reuse the stored one or create and store a new one
        val preferenceStore = PrefsStore.getInstance()
        val key = StringDecoder.decode("", "")
        val preferences = preferenceStore.getPrefs()
        // If there are no preferences, the result is an empty string, which leads to a new id
        // being made.
        val storedId = if (preferences != null) preferences.getString(key, "") else ""
        if (!TextUtils.isEmpty(storedId) && StringDecoder.decode("", "") != storedId) {
            DeviceIds.storedAdId = storedId
        } else {
            // The new id is saved so later runs reuse it instead of making another.
            DeviceIds.storedAdId = DeviceIds.generateHashedUuid(application)
            PrefsStore.getInstance().put(StringDecoder.decode("", ""), DeviceIds.storedAdId)
        }
        DebugLog.logDebug(
            DebugLog.TAG,
            StringDecoder.decode("", "") + DeviceIds.storedAdId + StringDecoder.decode("", "")
        )
    } else {
        DeviceIds.storedAdId = ref.element
        // A valid Play services id is also saved, so it becomes the fallback the next time the
        // lookup fails.
        PrefsStore.getInstance().put(StringDecoder.decode("", ""), ref.element)
    }
    DeviceIds.storedAdId?.let {
        val hashedAdId = it
        // Adjust receives only a hash of the id as a partner parameter.
        Adjust.addGlobalPartnerParameter(StringDecoder.decode("", ""), CryptoHelper.hashHex(hashedAdId))
    }
    if (ThinkingAnalyticsHelper.trackingEnabled) {
        // If storedAdId is still empty, getStoredAdId reads it again from preferences.
        val storedId = DeviceIds.getStoredAdId()
        storedId?.let {
            if (it.isNotEmpty()) {
                TDAnalytics.login(it)
                Adjust.addGlobalCallbackParameter(StringDecoder.decode("", ""), it)
            }
        }
    }
    // This uses a new scope that no lifecycle cancels, started only after storedAdId has been set.
    CoroutineScope(Dispatchers.Main).launch {
        initRetryCoroutine()
    }
}
