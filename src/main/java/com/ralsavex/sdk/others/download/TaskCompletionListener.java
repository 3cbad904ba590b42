/*
 * Listens to task events for a ProgressDownloadTask and forwards onFinish and each onEvent call to
 * JniLib1747035603 with this listener. As in ProgressDownloadListener, the constructor passes the
 * owner to the native call instead of assigning the field.
 */
package com.ralsavex.sdk.others.download;

import com.ralsavex.sdk.downloaderpr.TaskEvent;
import com.ralsavex.sdk.downloaderpr.TaskListener;
import com.fort.andJni.JniLib1747035603;

final class TaskCompletionListener implements TaskListener {
    ProgressDownloadTask owner;

    TaskCompletionListener(final ProgressDownloadTask owner) {
        Object[] os = new Object[3];
        os[0] = this;
        os[1] = owner;
        os[2] = 4496;
        JniLib1747035603.cV(os);
    }


    @Override
    public void onFinish() {
        JniLib1747035603.cV(this, 4494);
    }

    @Override
    public void onEvent(TaskEvent event) {
        JniLib1747035603.cV(this, event, 4495);
    }
}
