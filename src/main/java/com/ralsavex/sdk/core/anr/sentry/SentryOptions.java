package com.ralsavex.sdk.core.anr.sentry;

/** Options shared by the ANR watch settings. */
public class SentryOptions {
    protected boolean collectExtras;
    protected boolean defaultsEnabled = true;
}
