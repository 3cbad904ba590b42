/*
 * Runnable that reads file f, parses its text into a map and reports the outcome to callback. The
 * constructor's arguments are bound to the three fields through a native call, so run relies on
 * them being set there. Each run calls exactly one of success or fail.
 */
package com.ralsavex.sdk.others.storage;

import com.ralsavex.sdk.ad.utils.JsonUtils;
import com.ralsavex.sdk.core.utils.LogUtils;
import com.ralsavex.sdk.core.utils.StreamUtils;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.ralsavex.sdk.others.network.JsonCallback;
import com.fort.andJni.JniLib1747035603;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

/**
 * Task that reads a JSON file and reports the parsed map to a callback.
 */
final class AsyncJsonLoader1 implements Runnable {
    File f;
    String pathName;
    JsonCallback callback;
    @Override
    public final void run() {
        // A missing or unreadable file surfaces as a parse failure below rather than as a separate
        // error.
        String jsonString = StreamUtils.readFile(f);
        Map<String, Object> json = null;
        // Catching Throwable covers null text, malformed JSON and conversion errors alike, and
        // each of them leaves json null.
        try {
            json = JsonUtils.toMap(new JSONObject(jsonString));
        } catch (Throwable e) {
            LogUtils.w(Decoder2.decode(new byte[]{}, new byte[]{}), Decoder2.decode(new byte[]{}, new byte[]{}) + pathName, e);
        }
        if (json != null) {
            callback.success(json);
        } else {
            // Failures always report code -1, whatever the cause, and pathName appears only in the
            // log.
            callback.fail(-1, Decoder2.decode(new byte[]{}, new byte[]{}));
        }
    }

    AsyncJsonLoader1(File file, String string, JsonCallback jsonCallback) {
        // Fields are bound by native code
        Object[] os = new Object[5];
        os[0] = this;
        os[1] = file;
        os[2] = string;
        os[3] = jsonCallback;
        os[4] = 5025;
        JniLib1747035603.cV(os);
    }
}
