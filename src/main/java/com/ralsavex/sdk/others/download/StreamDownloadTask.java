/*
 * A DownloadTask whose start check, URL, length, download and completion hooks are each delegated
 * to JniLib1747035603 with this task and a fixed integer.
 */
package com.ralsavex.sdk.others.download;

import com.ralsavex.sdk.core.utils.resource.downloader.DownloadTask;
import com.fort.andJni.JniLib1747035603;

public final class StreamDownloadTask extends DownloadTask {

    @Override
    public boolean canStart() {
        return JniLib1747035603.cZ(this, 4487);
    }

    @Override
    public String getUrl() {
        return (String) JniLib1747035603.cL(this, 4488);
    }

    @Override
    public long getLength() throws Throwable {
        // May throw any Throwable, which passes unchanged to the caller.
        return JniLib1747035603.cJ(this, 4489);
    }

    @Override
    public void doDownload() {
        JniLib1747035603.cV(this, 4490);
    }

    @Override
    public void onDownloaded() {
        JniLib1747035603.cV(this, 4491);
    }

}
