/*
 * This adapter subclass keeps its owning task in a final field and overrides only onRedirect,
 * forwarding the task and message with index 3611.
 */
package com.ralsavex.sdk.core.utils.resource.downloader;

import com.ralsavex.sdk.core.utils.resource.DownloadCallbackAdapter;
import com.fort.andJni.JniLib1747035603;

final class DownloadTask$2 extends DownloadCallbackAdapter {
    final DownloadTask owner;

    DownloadTask$2(DownloadTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onRedirect(DownloadTask p, String msg) {
        JniLib1747035603.cV(this, p, msg, 3611);
    }
}
