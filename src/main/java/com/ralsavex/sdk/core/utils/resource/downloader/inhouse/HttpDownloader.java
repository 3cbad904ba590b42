/*
 * Entry point for HTTP downloads; HttpDownloader$1 calls startDownload again to follow a 302,
 * passing the redirect target and the same listener.
 */
package com.ralsavex.sdk.core.utils.resource.downloader.inhouse;

import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

public final class HttpDownloader {

    private static final String TAG = Decoder2.decode(new byte[]{}, new byte[]{});

    public HttpDownloader() {
        JniLib1747035603.cV(this, 3675);
    }

    public static void startDownload(final String url,final DownloadListener  listener) {
		JniLib1747035603.cV(url, listener, 3676);
    }
}
