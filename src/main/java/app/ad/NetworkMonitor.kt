/*
 * Tracks whether the device has a usable network and publishes it through the networkAvailable
 * LiveData, which starts as true. register reads the current state once and leaves later changes
 * to a NetworkStateCallback registered with the system. unregister has an effect only after
 * register has run.
 */
package app.ad

import ad.bidding.AdSdkManager

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest

import androidx.lifecycle.MutableLiveData

import strings.StringDecoder as StringCodec
import app.util.DebugLog

/**
 * 网络状态监测工具类
 */
object NetworkMonitor {
    
    var connectivityManager: ConnectivityManager? = null
    private var networkCallback: NetworkStateCallback? = null
    private var registered: Boolean = false

    // Kotlin中，object对象,是单例对象
    @JvmField
    val networkAvailable: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = true }
    
    fun register() {
        // Repeated calls return here, so at most one callback is registered at a time.
        if (registered) return
        
        val application = AdSdkManager.getApplication()

        connectivityManager = application.getSystemService(StringCodec.decode("", "")) as ConnectivityManager
        
        @Suppress("DEPRECATION")
        val activeNetwork: NetworkInfo? = connectivityManager?.activeNetworkInfo
        @Suppress("DEPRECATION")
        val isAvailable = activeNetwork != null && activeNetwork.isConnected && activeNetwork.isAvailable
        
        // Only the unavailable case is posted; when the device is connected, the initial true
        // stays.
        if (!isAvailable) {
            networkAvailable.postValue(false)
        }
        
        // The transport types are alternatives, so any network on Wi-Fi or cellular that offers
        // internet qualifies.
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()

        networkCallback = NetworkStateCallback().also {
            connectivityManager?.registerNetworkCallback(request, it)
        }
        registered = true
    }
    
    fun unregister() {
        networkCallback?.let { callback ->
            try {
                if (registered) {
                    // The flag is cleared before the system call, so if unregistering throws, a
                    // later register still runs again.
                    registered = false
                    connectivityManager?.unregisterNetworkCallback(callback)
                }
            } catch (e: Exception) {
                DebugLog.logDebug(DebugLog.TAG, StringCodec.decode("", "") + e.message)
            }
        }
    }
}
