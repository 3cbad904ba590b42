/*
 * Copies a resource entry's source file to its resolved target path and reports through
 * DownloadCallback. copyToTarget logs source and target, copies with IoUtils, then calls
 * onResult(false). FileDownloader$1 calls it only when the target gives an empty hash, and
 * otherwise sends onResult(true) itself, so the flag tells a caller whether the copy was skipped.
 * download, transfer and the constructor pass their arguments to native calls.
 */
package com.ralsavex.sdk.core.utils.resource.downloader;

import com.ralsavex.sdk.core.utils.FileUtils2;
import com.ralsavex.sdk.core.utils.IoUtils;
import com.ralsavex.sdk.core.utils.LogUtils;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.ralsavex.sdk.others.resource.ResourceEntry;
import com.fort.andJni.JniLib1747035603;

import java.io.IOException;

public final class FileDownloader {

    static final String TAG;

    private static final int STATE_IDLE    = 0;
    private static final int STATE_RUNNING = 1;
    private static final int STATE_DONE    = 2;

    static {
		TAG = Decoder2.decode(new byte[]{}, new byte[]{});
    }

    // Copies the bundled source file to the entry's target path.
    static void copyToTarget(ResourceEntry entry, DownloadCallback downloadcallback) throws IOException {
		String source = entry.getSource();
		String target = entry.resolvePath();
		// The MD5 comparison against entry.checksum runs only under forced debug and only feeds a
		// log line, so it never blocks or changes the copy.
		if (LogUtils.isForceDebug()) {
			String md5 = FileUtils2.getMd5(source);
			LogUtils.i(TAG, Decoder2.decode(new byte[]{}, new byte[]{}) + entry.remoteUrl
					+ Decoder2.decode(new byte[]{}, new byte[]{}) + md5.equalsIgnoreCase(entry.checksum));
		}
		LogUtils.i(TAG, Decoder2.decode(new byte[]{}, new byte[]{}) + source
				+ Decoder2.decode(new byte[]{}, new byte[]{}) + target);
		IoUtils.copy(FileUtils2.getFile(source), FileUtils2.getFile(target));
		downloadcallback.onResult(false);
    }

    public static final void download(ResourceEntry entry, DownloadCallback downloadcallback) {
		JniLib1747035603.cV(entry, downloadcallback, 3680);
    }

    private static void transfer(ResourceEntry entry, DownloadCallback downloadcallback) throws IOException
    {
		JniLib1747035603.cV(entry, downloadcallback, 3681);
    }
    
   
    public FileDownloader() {
		JniLib1747035603.cV(this, 3679);
	}

	/**
	 * onResult receives false after a copy and true when the copy was skipped; onError receives a
	 * numeric code and message, such as code 1 from FileDownloader$1.
	 */
	public static interface DownloadCallback
    {

        public abstract void onResult(boolean flag);

        public abstract void onError(int i, String s);
    }


}
