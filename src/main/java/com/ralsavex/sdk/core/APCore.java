package com.ralsavex.sdk.core;

import android.content.Context;

import com.ralsavex.sdk.core.utils.ApplicationHolder;

/**
 * SDK core: the application context and the ids the host starts the SDK with.
 */
public final class APCore {
    private static String appID;
    private static String channelId;
    private static String clientInfo;

    private APCore() {}

    public static Context getContext() {
        return ApplicationHolder.getApplication();
    }

    public static String getAppID() {
        return appID;
    }

    public static String getChannelId() {
        return channelId;
    }

    public static String getClientInfo() {
        return clientInfo;
    }
}
