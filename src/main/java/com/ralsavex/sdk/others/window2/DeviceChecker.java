/*
 * Static checks against Build.MANUFACTURER, plus a lazily created singleton. isManufacturerExact
 * and isManufacturerExactAlt compare the whole manufacturer string to a Decoder2 value, ignoring
 * case. hasManufacturerMatch tests for that value as a substring. isSupportedDevice and
 * isRestrictedDevice return JniLib1747035603 results.
 */
package com.ralsavex.sdk.others.window2;

import android.os.Build;
import android.text.TextUtils;

import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

public class DeviceChecker {
    private static DeviceChecker instance;

    public DeviceChecker() {
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = 5060;
        JniLib1747035603.cV(os);
    }

    /**
     * Creates the instance on the first call under the class lock, checking null again inside the
     * lock so that two racing first callers construct only one.
     */
    public static DeviceChecker getInstance() {
        if (instance == null) {
            synchronized (DeviceChecker.class) {
                if (instance == null) {
                    instance = new DeviceChecker();
                }
            }
        }
        return instance;
    }

    public static boolean isManufacturerExact() {
        String savedBrand = Build.MANUFACTURER;
        // The decoded value is the receiver here, so a null Build.MANUFACTURER just yields false
        // instead of throwing.
        return Decoder2.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(savedBrand);
    }

    public static boolean isManufacturerExactAlt() {
        String realBrand = Build.MANUFACTURER;
        return (Decoder2.decode(new byte[]{}, new byte[]{})).equalsIgnoreCase(realBrand);
    }

    public static boolean hasManufacturerMatch() {
        String realBrand = Build.MANUFACTURER;
        // TextUtils.isEmpty guards the contains call, so a null or empty manufacturer returns
        // false.
        if (!TextUtils.isEmpty(realBrand) && realBrand.contains(Decoder2.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        return false;
    }

    private static String convertString(String value) {
        return (String) JniLib1747035603.cL(value, 5061);
    }

    public static boolean isSupportedDevice() {
        return JniLib1747035603.cZ(5062);
    }

    public static boolean isRestrictedDevice() {
        return JniLib1747035603.cZ(5063);
    }

}
