/*
 * Runnable that reports a resource entry's state through its callback: when the target path gives
 * an empty hash it copies via FileDownloader.copyToTarget, otherwise it calls onResult(true)
 * without copying.
 */
package com.ralsavex.sdk.core.utils.resource.downloader;

import com.ralsavex.sdk.core.utils.FileUtils2;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.ralsavex.sdk.others.resource.ResourceEntry;
import com.fort.andJni.JniLib1747035603;

final class FileDownloader$1 implements Runnable
{
	ResourceEntry val$entry;
	FileDownloader.DownloadCallback val$callback;

	@Override
	public final void run()
	{
		try {
			// Nothing at the target path yet: copy it there.
			if (FileUtils2.getFileHash(val$entry.resolvePath()).isEmpty()) {
				FileDownloader.copyToTarget(val$entry, val$callback);
				return;
			}
			val$callback.onResult(true);
			return;
		} catch (Throwable e) {
			// Catching Throwable turns hashing and copy failures, including copyToTarget's
			// IOException, into onError with code 1 plus the exception text.
			val$callback.onError(1, Decoder2.decode(new byte[]{}, new byte[]{}) + e);
			return;
		}
	 }

	FileDownloader$1(ResourceEntry entry, FileDownloader.DownloadCallback downloadcallback) {
		JniLib1747035603.cV(this, entry, downloadcallback, 3678);
	}

}
