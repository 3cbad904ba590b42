/*
 * The single static method fetches over HTTP and decodes on APThreadPool, then posts the outcome
 * through a Handler bound to the main looper. onLoaded only ever receives a non-null bitmap. Every
 * failure ends in onLoadFailed, whether it is a bad URL, a network error or data that does not
 * decode.
 */
package com.ralsavex.sdk.core.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.ralsavex.sdk.core.utils.pool.APThreadPool;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Downloads and decodes an image off the main thread; the result reaches the callback on the main thread.
 */
public final class BitmapLoader {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface BitmapLoadCallback {
        void onBitmapsLoaded(Map<String, Bitmap> bitmaps);
    }

    public interface ImageLoadCallback {
        void onLoaded(Bitmap bitmap);

        void onLoadFailed();
    }

    private BitmapLoader() {}

    public static void downloader(final String url, final ImageLoadCallback callback) {
        APThreadPool.getInstance().exec(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    // try-with-resources closes the stream before the finally block disconnects.
                    try (InputStream in = conn.getInputStream()) {
                        // decodeStream returns null for data it cannot decode, which also ends in
                        // onLoadFailed.
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        conn.disconnect();
                    }
                } catch (Exception e) {
                    // The error is only logged; bitmap stays null, and that routes the callback to
                    // onLoadFailed below.
                    CoreUtils.handleExceptions(e);
                }
                // Copied into a final local so the posted Runnable can capture it.
                final Bitmap result = bitmap;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            callback.onLoaded(result);
                        } else {
                            callback.onLoadFailed();
                        }
                    }
                });
            }
        });
    }
}
