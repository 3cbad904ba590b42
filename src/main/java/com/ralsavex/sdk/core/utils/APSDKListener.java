package com.ralsavex.sdk.core.utils;

import com.ralsavex.sdk.core.others.APAdError;

/** The host's listener of SDK init. */
public interface APSDKListener {
    void onSDKInitializeSuccess();

    void onSDKInitializeFail(APAdError error);
}
