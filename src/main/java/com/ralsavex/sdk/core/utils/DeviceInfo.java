package com.ralsavex.sdk.core.utils;

import android.os.Build;

/** Device data sent with the ad policy request; ids the SDK has not read stay null. */
public final class DeviceInfo {
    private static final DeviceInfo INSTANCE = new DeviceInfo();

    public String gaid;
    public String imei;
    public String appInstanceId;
    public final String osRelease = Build.VERSION.RELEASE;

    private DeviceInfo() {}

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    public String getDeviceToken() {
        return DeviceIdentifier.getDeviceIdentifier();
    }
}
