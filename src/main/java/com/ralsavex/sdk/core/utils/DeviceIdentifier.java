/*
 * Works out a build-description string for the device from Build fields and system properties, and
 * caches it for the life of the process. getDeviceIdentifier starts from Build.DISPLAY and walks
 * an ordered chain of manufacturer, brand, display and property checks. The first check that
 * matches picks one helper to build the result, usually a property value joined to a Build field.
 * Each helper swallows its own exceptions and returns its fallback, so a failing lookup leaves the
 * previous value in place. The result is stored in cachedIdentifier while holding the class lock.
 */
package com.ralsavex.sdk.core.utils;

import android.os.Build;
import android.text.TextUtils;

import com.fort.andJni.JniLib1747035603;

public class DeviceIdentifier {
    private final static String tag = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{});
    /**
     * Holds the last computed result; an empty result is never served from the cache, so it is
     * recomputed on each call.
     */
    private static String cachedIdentifier = null;
    public static boolean debugEnabled = false;
    public static boolean rootDetected = false;

    /**
     * Same form of check as the first branch of getDeviceIdentifier, comparing case-insensitively
     * against both Build.MANUFACTURER and Build.BRAND.
     */
    private static boolean isManufacturerOrBrand() {
        return com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(Build.MANUFACTURER)
                || com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(Build.BRAND);
    }

    private static boolean isDisplayOrUserMatch() {
        return Build.DISPLAY.contains(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}))
                || Build.USER.equals(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}));
    }

    private static boolean isManufacturerMatch() {
        String manufacturer = Build.MANUFACTURER;
        return !TextUtils.isEmpty(manufacturer) && manufacturer.toLowerCase()
                .contains(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}));
    }

    // Each version helper keeps the given value when the system property lookup fails
    private static String incrementalVersion(String fallback) {
        try {
            // Unlike the other version helpers, this one appends Build.VERSION.INCREMENTAL after
            // the property value rather than Build.DISPLAY.
            fallback = SystemProps.decodeStringWithKey(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}), "")
                    + com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}) + Build.VERSION.INCREMENTAL;
        } catch (Exception e) {
        }
        return fallback;
    }

    private static String manufacturerVersion(String fallback) {
        try {
            fallback = SystemProps.decodeStringWithKey(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}), "")
                    + com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}) + Build.DISPLAY;
        } catch (Exception e) {
        }
        return fallback;
    }

    private static String getBuildDisplay() {
        return Build.DISPLAY;
    }

    private static boolean isBrandPrefixMatch() {
        // Because && binds tighter than ||, this reads as (brand check) || (manufacturer check);
        // either field starting with its prefix after lowercasing is enough.
        return !TextUtils.isEmpty(Build.BRAND) && Build.BRAND.toLowerCase()
                .startsWith(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}))
                || !TextUtils.isEmpty(Build.MANUFACTURER) && Build.MANUFACTURER.toLowerCase()
                .startsWith(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}));
    }

    private static String brandPrefixVersion(String fallback) {
        try {
            fallback = SystemProps.decodeStringWithKey(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}), "")
                    + com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}) + Build.DISPLAY;
        } catch (Exception e) {
        }
        return fallback;
    }

    private static boolean isDisplayMatch() {
        return !TextUtils.isEmpty(Build.DISPLAY) && Build.DISPLAY.toLowerCase()
                .contains(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}));
    }

    private static String displayFirstVersion(String fallback) {
        try {
            // Reverses the usual order: Build.DISPLAY comes first and the property value last.
            fallback = Build.DISPLAY + com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{})
                    + SystemProps.decodeStringWithKey(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}), "");
        } catch (Exception e) {
        }
        return fallback;
    }

    private static boolean isVendorMatch() {
        // Because the two fields are concatenated, a substring can match across the join between
        // manufacturer and brand, and a null field becomes the text null.
        String vendor = Build.MANUFACTURER + Build.BRAND;
        return !TextUtils.isEmpty(vendor) && (vendor.toLowerCase()
                .contains(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}))
                || vendor.toLowerCase()
                .contains(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{})));
    }

    private static String vendorVersion(String fallback) {
        try {
            fallback = SystemProps.decodeStringWithKey(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}), "")
                    + com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}) + Build.DISPLAY;
        } catch (Exception e) {
        }
        return fallback;
    }

    private static String propertyVersion(String fallback) {
        try {
            fallback = SystemProps.decodeStringWithKey(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}), "")
                    + com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}) + Build.DISPLAY;
        } catch (Exception e) {
        }
        return fallback;
    }

    public static String getDeviceIdentifier() {
        // The first cache check is outside the lock, so threads racing on the first call may each
        // run the chain, and each then overwrites cachedIdentifier with its own result.
        if (!TextUtils.isEmpty(cachedIdentifier)) {
            return cachedIdentifier;
        }
        // Build.DISPLAY is the value returned when no branch below replaces it, and it is the
        // fallback handed to each helper.
        String result = Build.DISPLAY;
        synchronized (DeviceIdentifier.class) {
            try {
                // Branches are tried in order and only the first match runs, so reordering them
                // changes which helper wins on devices that pass more than one check.
                if (com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{})
                        .equalsIgnoreCase(Build.MANUFACTURER) || com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{},
                        new byte[]{}).equalsIgnoreCase(Build.BRAND)) {
                    result = resolveNative(result);
                } else if (checkNativeFlag()) {
                    result = incrementalVersion(result);
                } else if (Build.DISPLAY.contains(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}))
                        || Build.USER.equals(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}))) {
                    // The display string itself is kept, the same as the default.
                    result = Build.DISPLAY;
                } else if (!TextUtils.isEmpty(Build.MANUFACTURER) && Build.MANUFACTURER.toLowerCase().contains(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{},
                        new byte[]{}))) {
                    result = manufacturerVersion(result);
                } else if ((!TextUtils.isEmpty(Build.BRAND) && Build.BRAND.toLowerCase().startsWith(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{})))
                        || (!TextUtils.isEmpty(Build.MANUFACTURER) && Build.MANUFACTURER.toLowerCase().startsWith(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{},
                        new byte[]{})))) {
                    result = brandPrefixVersion(result);
                } else {
                    // From here on a system property is read once into cause and tested by
                    // substring; if it does not match, later branches read properties again.
                    final String cause = SystemProps.decodeStringWithKey(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}), "");
                    if (!TextUtils.isEmpty(cause) && cause.toLowerCase().contains(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}))) {
                        result = resolveNativeString(result);
                    } else {
                        if (!TextUtils.isEmpty(Build.DISPLAY) && Build.DISPLAY.toLowerCase().contains(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}))) {
                            result = displayFirstVersion(result);
                        } else {
                            String mfstr = Build.MANUFACTURER + Build.BRAND;
                            if (!TextUtils.isEmpty(mfstr) && (mfstr.toLowerCase().contains(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{},
                                    new byte[]{}))
                                    || mfstr.toLowerCase().contains(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{})))) {
                                result = vendorVersion(result);
                            } else if (!TextUtils.isEmpty(SystemProps.decodeStringWithKey(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}), ""))) {
                                result = propertyVersion(result);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // An exception in the chain, such as one from decodeStringWithKey in the branch
                // tests, is logged and result keeps the value it had, which is still cached below.
                LogUtils.w(tag, com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}), e);
            }
            cachedIdentifier = result;
            return result;
        }
    }

    public DeviceIdentifier() {
        super();
        JniLib1747035603.cV(this, 3210);
    }

    private static String resolveNative(String candidate) {
        return (String) JniLib1747035603.cL(candidate, 3211);
    }

    private static boolean checkNativeFlag() {
        return JniLib1747035603.cZ(3212);
    }

    private static String resolveNativeString(String candidate) {
        return (String) JniLib1747035603.cL(candidate, 3213);
    }

    private static boolean checkNativeFlagH() {
        return JniLib1747035603.cZ(3214);
    }

    private static boolean checkNativeFlagK() {
        return JniLib1747035603.cZ(3215);
    }
}
