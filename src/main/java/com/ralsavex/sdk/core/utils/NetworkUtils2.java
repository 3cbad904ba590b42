/*
 * Offers two static environment checks. hasActiveNetworkInterface scans the device's network
 * interfaces for one that is up, has addresses and matches either of two names. getSystemInfo
 * reads two system properties into a two-element string array. The only state the methods share is
 * TAG, which is used for logging.
 */
package com.ralsavex.sdk.core.utils;

import android.content.Context;

import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;

public final class NetworkUtils2 {

    private static final String TAG = Decoder2.decode(new byte[] {}, new byte[] {});

    public static boolean hasActiveNetworkInterface() {
        try {
            // getNetworkInterfaces returns null when no interfaces are found, which the null check
            // below handles.
            final Enumeration<NetworkInterface> netList = NetworkInterface.getNetworkInterfaces();
            if (netList != null) {
                for (final NetworkInterface net : Collections.list(netList)) {
                    // Interfaces that are down or have no addresses are skipped, and the name of
                    // each remaining one is logged before it is compared.
                    if (net.isUp() && net.getInterfaceAddresses().size() != 0) {
                        LogUtils.i(TAG, Decoder2.decode(new byte[] {}, new byte[] {}) + net.getName());
                        // The first match returns true; if nothing matches, or the scan throws,
                        // control falls through to false.
                        if (Decoder2.decode(new byte[] {}, new byte[] {}).equals(net.getName()) ||
                            Decoder2.decode(new byte[] {}, new byte[] {}).equals(net.getName())) {
                            return true;
                        }
                    }
                }
            }
        } catch (final Throwable t) {
            LogUtils.e(TAG, "", t);
        }
        return false;
    }

    public static String[] getSystemInfo(final Context context) {

        final String ua = System.getProperty(Decoder2.decode(new byte[] {}, new byte[] {}));

        // Fall back to a default value when the property is missing
        String aosVersionCode = System.getProperty(Decoder2.decode(new byte[] {}, new byte[] {}));
        if (aosVersionCode == null) {
            aosVersionCode = Decoder2.decode(new byte[] {}, new byte[] {});
        }

        // Integer.parseInt throws NumberFormatException, which is not caught here, if the property
        // or the fallback is not a decimal integer. Index 0 holds the first property as read,
        // which may be null.
        return new String[] { ua, String.valueOf(Integer.parseInt(aosVersionCode)) };
    }

    public NetworkUtils2() {
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = 3325;
        JniLib1747035603.cV(os);
    }

}
