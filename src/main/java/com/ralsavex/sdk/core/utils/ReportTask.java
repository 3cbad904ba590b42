/*
 * Runnable that DebugInfoReporter.postDebugInfo queues on TaskExecutor. When run, it looks up a
 * class by name through ReflectUtils and invokes a named method on it with the app Context and the
 * stored JSON.
 */
package com.ralsavex.sdk.core.utils;

import com.ralsavex.sdk.core.APCore;
import com.fort.andJni.JniLib1747035603;

import org.json.JSONObject;

final class ReportTask implements Runnable {
    JSONObject json;
    DebugInfoReporter reporter;

    ReportTask(DebugInfoReporter reporter, JSONObject json) {
        Object[] os = new Object[4];
        os[0] = this;
        os[1] = reporter;
        os[2] = json;
        os[3] = 3278;
        JniLib1747035603.cV(os);
    }

    @Override
    public final void run() {
        // The arguments go in one Object array, in the order Context, JSON. The context is fetched
        // from APCore at run time, not when the task is created.
        ReflectUtils.on(ReflectUtils.forName(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{})))
                .invoke(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}),
                new Object[]{APCore.getContext(), json});
    }
}
