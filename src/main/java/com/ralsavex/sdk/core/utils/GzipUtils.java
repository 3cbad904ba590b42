/*
 * Inflates gzip-compressed bytes into a byte array. gunzip streams the input through
 * GZIPInputStream in 1 KB chunks and reports failures under TAG through LogUtils and
 * CoreUtils.handleExceptions; decompress instead forwards its bytes to JniLib1747035603.cL with id
 * 3383.
 */
package com.ralsavex.sdk.core.utils;

import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

@SuppressWarnings("WeakerAccess")
public final class GzipUtils {

    public static byte[] decompress(byte[] bytes) {
        return (byte[]) JniLib1747035603.cL(bytes, 3383);
    }

    /**
     * Null input yields an empty array; corrupt or truncated data yields whatever was inflated
     * before the IOException, since the exception is logged rather than rethrown.
     */
    public static byte[] gunzip(byte[] content) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        if (content != null) {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(content);
            GZIPInputStream gunzip = null;
            try {
                gunzip = new GZIPInputStream(byteArrayInputStream);
                byte[] buffer = new byte[1024];
                int offset;
                // read returns -1 at end of stream, so the loop ends there and each chunk of up to
                // 1024 bytes is appended as read.
                while ((offset = gunzip.read(buffer)) >= 0) {
                    byteArrayOutputStream.write(buffer, 0, offset);
                }
            } catch (IOException e) {
                LogUtils.w(TAG, e.toString());
                CoreUtils.handleExceptions(e);
            }
            // Catching Exception here also covers a null gunzip left by a header that could not be
            // read, so that case is logged too instead of propagating.
            try {
                byteArrayOutputStream.close();
                byteArrayInputStream.close();
                gunzip.close();
            } catch (Exception e) {
                LogUtils.w(TAG, e.toString());
                CoreUtils.handleExceptions(e);
            }
        }
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Static, so it is set when the class initializes, before either warning call can run.
     */
    private static final String TAG = Decoder2.decode(new byte[]{}, new byte[]{});

    public GzipUtils() {
        JniLib1747035603.cV(this, 3382);
    }

}
