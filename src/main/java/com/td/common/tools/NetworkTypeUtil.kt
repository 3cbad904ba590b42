/*
 * Keeps the device's connection type as a cached code, updated by a default-network callback once
 * it is registered. Until a value has been stored, getNetworkType asks ConnectivityManager about
 * the active network on each call.
 */
package com.td.common.tools

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/**
 * OpenRTB connection type: 0 unknown, 2 wifi, 3 cellular unknown. Kept current by a network
 * callback.
 */
object NetworkTypeUtil {
    /**
     * -1 means no value yet. The callback and a failed registration write 0 or higher, and from
     * then on every read comes from here.
     */
    @Volatile
    private var type = -1

    fun registerNetworkCallback(context: Context) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        try {
            cm.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
                override fun onCapabilitiesChanged(network: Network, caps: NetworkCapabilities) {
                    type = typeOf(caps)
                }

                override fun onLost(network: Network) {
                    type = 0
                }
            })
        } catch (e: Exception) {
            // If registration throws, the type is pinned to 0 (unknown) and per-call lookups stop.
            type = 0
        }
    }

    @JvmStatic
    fun getNetworkType(context: Context): Int {
        if (type >= 0) {
            return type
        }
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return 0
        return cm.getNetworkCapabilities(cm.activeNetwork)?.let { typeOf(it) } ?: 0
    }

    /**
     * Wi-Fi is checked first, so a network with both Wi-Fi and cellular transports reports 2.
     * Ethernet reports 1 and anything else reports 0.
     */
    private fun typeOf(caps: NetworkCapabilities): Int = when {
        caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> 2
        caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> 3
        caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> 1
        else -> 0
    }
}
