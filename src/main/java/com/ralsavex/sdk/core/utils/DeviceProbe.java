package com.ralsavex.sdk.core.utils;

/** Environment check that gates the OAID lookup. */
public final class DeviceProbe {
    private DeviceProbe() {}

    public static boolean isSuspicious() {
        return RootChecker.isRooted();
    }
}
