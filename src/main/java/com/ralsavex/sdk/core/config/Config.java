/*
 * Exposes the build's channel as a constant read from BuildConfig.
 */
package com.ralsavex.sdk.core.config;

import com.ralsavex.sdk.others.buildinfo2.BuildConfig;

/** Build constants. */
public final class Config {
    public static final String SDK_CHANNEL = BuildConfig.channel;

    private Config() {}
}
