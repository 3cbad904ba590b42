/*
 * A Runnable that, when run, removes every callback and message on the worker handler whose token
 * equals the stored token. A null token removes all of them.
 */
package com.ralsavex.sdk.others.window2;

import com.fort.andJni.JniLib1747035603;

/** 工作任务取消 */
final class RemoveCallbacksTask implements Runnable {
    Object token;

    @Override
    public void run() {
        HandlerHelper.getWorkerHandler().removeCallbacksAndMessages(this.token);
    }

    RemoveCallbacksTask(Object token) {
        Object[] os = new Object[3];
        os[0] = this;
        os[1] = token;
        os[2] = 5077;
        JniLib1747035603.cV(os);
    }
}
