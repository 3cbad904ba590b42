/*
 * This Runnable runs one download attempt for its owner. It first notifies onCancel and then calls
 * execute(). On success it reads the byte count, runs onDownloaded() and reports the count through
 * onProgress. Otherwise it reports a message through onRedirect.
 */
package com.ralsavex.sdk.core.utils.resource.downloader;

import com.ralsavex.sdk.core.utils.LogUtils;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

final class DownloadTask$6 implements Runnable {
    DownloadTask owner;

    @Override
    public final void run() {
        try {
            owner.listener.onCancel(owner);
            if (owner.execute()) {
                // The count is read before onDownloaded() runs. The value reported to onProgress
                // and written to the log is therefore the count right after execute() returned.
                final long tm = owner.getDownloadedBytes();
                owner.onDownloaded();
                owner.listener.onProgress(owner, tm);
                LogUtils.i(owner.logTag, Decoder2.decode(new byte[]{}, new byte[]{}) + tm);
            }else{
                owner.listener.onRedirect(owner, Decoder2.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Throwable e) {
            // This block catches any Throwable from execute() or from the listener calls. It logs
            // a warning and forwards the message to onRedirect, with a space and the exception's
            // string form appended.
            String errMsg = Decoder2.decode(new byte[]{}, new byte[]{});
            LogUtils.w(owner.logTag, errMsg, e);
            owner.listener.onRedirect(owner, errMsg  + " " + e);
        }
    }

    /**
     * The owner field is not assigned in Java. The constructor passes it with index 3624.
     */
    DownloadTask$6(DownloadTask owner) {
        JniLib1747035603.cV(this, owner, 3624);
    }

}
