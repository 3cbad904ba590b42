/*
 * Lazily creates one shared reporter and sends JSON debug payloads off the calling thread.
 * postDebugInfo adds a flag taken from LogUtils.isForceDebug to the JSON, then hands a ReportTask
 * that wraps the reporter and the JSON to TaskExecutor.execute. ReportTask later performs the send
 * by reflection. The accessors of the nested SdkInfo, a DeviceInfo subtype, and the private
 * helpers are handed to JniLib1747035603.
 */
package com.ralsavex.sdk.core.utils;

import com.ralsavex.sdk.others.info.DeviceInfo;
import com.ralsavex.sdk.core.utils.resource.downloader.inhouse.TaskExecutor;
import com.fort.andJni.JniLib1747035603;

import org.json.JSONObject;

public class DebugInfoReporter {
    private static DebugInfoReporter instance;

    public static final String tag = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{});

    /**
     * Double-checked locking: the first null check skips the lock once the instance exists, and
     * the second check inside the lock stops two threads that both saw null from each creating an
     * instance.
     */
    public static DebugInfoReporter getName() {
        if (instance == null) {
            synchronized (DebugInfoReporter.class) {
                if (instance == null) {
                    instance = new DebugInfoReporter();
                }
            }
        }
        return instance;
    }

    // 写入调试标记后在后台线程上报
    static void postDebugInfo(DebugInfoReporter reporter, JSONObject json) {
        // put changes the caller's JSONObject, so the flag stays in it after this returns. If put
        // throws, the error is logged and no task is queued.
        try {
            json.put(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}),
                    LogUtils.isForceDebug());
            // This only queues the task. The send happens later on the executor's thread, so
            // failures there never reach this catch.
            TaskExecutor.execute(new ReportTask(reporter, json));
        } catch (Exception ex) {
            LogUtils.w(tag,
                    com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}), ex);
        }
    }

    public DebugInfoReporter() {
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = 3284;
        JniLib1747035603.cV(os);
    }

    public final class SdkInfo extends DeviceInfo {
        @Override
        public final String getName() {
            return (String) JniLib1747035603.cL(this, 3279);
        }

        @Override
        public final String getValue() {
            return (String) JniLib1747035603.cL(this, 3281);
        }

        @Override // 获取类型
        public final int getType() {
            return JniLib1747035603.cI(this, 3280);
        }

        @Override
        public final String getKey() {
            return (String) JniLib1747035603.cL(this, 3282);
        }

        @Override
        public final String getLabel() {
            return (String) JniLib1747035603.cL(this, 3283);
        }
    }

    private static void logMessage(String message) {
        JniLib1747035603.cV(message, 3285);
    }

    private static void logThrowable(Throwable ex) {
        JniLib1747035603.cV(ex, 3286);
    }

    private void report(JSONObject json) {
        JniLib1747035603.cV(this, json, 3287);
    }

    private void getType() {
        JniLib1747035603.cV(this, 3288);
    }

}
