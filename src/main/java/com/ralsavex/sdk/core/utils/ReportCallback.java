/*
 * Implements ReportHelper.ReportCallbackInterface for a reporter and its JSON payload. The
 * constructor passes both to JniLib1747035603, and package-visible fields of those two types sit
 * beside it. onComplete and onFailure are handed on in the same way, together with this instance.
 */
package com.ralsavex.sdk.core.utils;

import com.fort.andJni.JniLib1747035603;

import org.json.JSONObject;

public final class ReportCallback implements ReportHelper.ReportCallbackInterface {
    JSONObject json;
    DebugInfoReporter reporter;

    public ReportCallback(DebugInfoReporter reporter, JSONObject json) {
        Object[] os = new Object[4];
        os[0] = this;
        os[1] = reporter;
        os[2] = json;
        os[3] = 3277;
        JniLib1747035603.cV(os);
    }

    @Override
    public final void onComplete() {
        JniLib1747035603.cV(this, 3275);
    }

    @Override
    public final void onFailure(String message) {
        JniLib1747035603.cV(this, message, 3276);
    }
}
