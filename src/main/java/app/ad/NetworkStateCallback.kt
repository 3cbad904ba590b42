/*
 * Tracks connectivity for the ad code. When a network appears after an outage was recorded, it
 * marks NetworkMonitor.networkAvailable true, resets SdkHelper.ratio and sends app info. It then
 * either starts the retry coroutine or flushes EventReporter. On loss, it rechecks the active
 * network before recording the state.
 */
package app.ad

import ad.bidding.AdSdkManager
import ad.network.SdkHelper
import android.net.ConnectivityManager
import android.net.Network
import app.report.EventReporter
import app.util.DebugLog
import app.util.KeyValueStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import strings.StringDecoder

class NetworkStateCallback : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        // Acts only on a false-to-true change, so repeated callbacks while already marked
        // available do nothing; the `!!` requires the LiveData to hold a value already.
        if (!NetworkMonitor.networkAvailable.value!!) {
            NetworkMonitor.networkAvailable.postValue(true)
                StringDecoder.decode("", "").apply {
                    DebugLog.logDebug(this)
                }
            SdkHelper.ratio = 0.0
            SdkHelper.sendAppInfo()
            // A blank stored value picks the retry path on the main dispatcher; any non-blank
            // value flushes events directly.
            if (KeyValueStore.getString(StringDecoder.decode("", "")).isBlank()){
                CoroutineScope(Dispatchers.Main).launch {
                    initRetryCoroutine()
                }
            } else {
                EventReporter.flushEvents()
            }
        }

    }

    override fun onLost(network: Network) {
        val connectivityManager: ConnectivityManager? = NetworkMonitor.connectivityManager
        // Losing one network need not mean losing all, so the current active network decides:
        // false only when it is missing, not connected or not available.
        if ((AdSdkManager.getApplication().getSystemService(StringDecoder.decode("", "")) as ConnectivityManager).activeNetworkInfo?.isConnected != true || (AdSdkManager.getApplication().getSystemService(StringDecoder.decode("", "")) as ConnectivityManager).activeNetworkInfo?.isAvailable != true) {
                StringDecoder.decode("", "").apply {
                    DebugLog.logDebug(this)
                }
            NetworkMonitor.networkAvailable.postValue(false)
        } else {
                StringDecoder.decode("", "").apply {
                    DebugLog.logDebug(this)
                }
            NetworkMonitor.networkAvailable.postValue(true)
        }

    }
}
