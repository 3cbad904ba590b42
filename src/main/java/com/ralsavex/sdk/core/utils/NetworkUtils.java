/*
 * Maps the active connection to the SDK's network codes.
 */
package com.ralsavex.sdk.core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Network type: 1 Wi-Fi, 2 mobile or other, 3 no network. */
public final class NetworkUtils {
    public static final int NONE = 3;

    private NetworkUtils() {}

    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a connectivity service or an active network, the result is 3.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NONE;
        }
        // Any connected type other than Wi-Fi, such as mobile or ethernet, yields 2.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }
}
