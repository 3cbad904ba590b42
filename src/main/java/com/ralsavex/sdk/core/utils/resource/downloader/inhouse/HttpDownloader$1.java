/*
 * Makes one HTTP request on a worker and streams the body to a DownloadListener. The connect
 * timeout from DownloadConfig serves as both connect and read timeout, caching and automatic
 * redirects are off, and a client-info header is added. Status 200 streams the body in 1 KB
 * chunks, 302 restarts through HttpDownloader.startDownload, and any other code goes to onError.
 * The finally block disconnects and calls onFailure on every exit, including after success.
 */
package com.ralsavex.sdk.core.utils.resource.downloader.inhouse;

import com.ralsavex.sdk.core.APCore;
import com.ralsavex.sdk.core.utils.CoreUtils;
import com.ralsavex.sdk.core.utils.LogUtils;
import com.ralsavex.sdk.core.utils.resource.downloader.DownloadConfig;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class HttpDownloader$1 implements Runnable
{

	String val$url;
	DownloadConfig val$config;
	DownloadListener val$listener;
	String val$tag;

	@Override
	public final void run()
	{
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(val$url).openConnection();
			connection.setRequestMethod(Decoder2.decode(new byte[]{}, new byte[]{}));
			connection.setDoOutput(false);
			connection.setConnectTimeout(val$config.connectTimeout);
			connection.setReadTimeout(val$config.connectTimeout);
			connection.setDoInput(true);
			connection.setUseCaches(false);
			// Redirects are followed only by the 302 branch; 301, 307 and other 3xx codes reach
			// onError.
			connection.setInstanceFollowRedirects(false);
			connection.addRequestProperty(Decoder2.decode(new byte[]{}, new byte[]{}),
					Decoder2.decode(new byte[]{}, new byte[]{}) + APCore.getClientInfo());
			int code = connection.getResponseCode();
			if (code == 200) {
				InputStream inputStream = connection.getInputStream();
				// Every chunk reuses this buffer, so onData must consume or copy the bytes before
				// returning.
				byte[] buffer = new byte[1024];
				try {
					int length;
					while ((length = inputStream.read(buffer, 0, 1024)) != -1) {
						val$listener.onData(buffer, length);
					}
					// A null chunk marks the end of the stream.
					val$listener.onData(null, -1);
					val$listener.onComplete();
				} catch (IOException e) {
					LogUtils.e(val$tag, Decoder2.decode(new byte[]{}, new byte[]{}), e);
					// Thrown inside the outer try, so the outer catch logs again and reports it
					// through onError.
					throw new DownloaderReadFailedException();
				}
			} else if (code == 302) {
				String location = connection.getHeaderField(Decoder2.decode(new byte[]{}, new byte[]{}));
				if (CoreUtils.isNotEmpty(location)) {
					// The follow-up request keeps this listener but not this config or tag; an
					// empty header ends the run with only onFailure.
					HttpDownloader.startDownload(location, val$listener);
				}
			} else {
				val$listener.onError(Decoder2.decode(new byte[]{}, new byte[]{}) + code);
			}
		} catch (Throwable e) {
			LogUtils.e(val$tag, Decoder2.decode(new byte[]{}, new byte[]{}), e);
			val$listener.onError(Decoder2.decode(new byte[]{}, new byte[]{}) + e);
		} finally {
			if (connection != null) {
				try {
					connection.disconnect();
				} catch (Exception e) {
					LogUtils.w(val$tag, Decoder2.decode(new byte[]{}, new byte[]{}), e);
				}
			}
			val$listener.onFailure();
		}
	}


	HttpDownloader$1(String url, DownloadConfig downloadconfig, DownloadListener downloadlistener, String tag) {

		JniLib1747035603.cV(this, url, downloadconfig, downloadlistener, tag, 3674);
	}

}
