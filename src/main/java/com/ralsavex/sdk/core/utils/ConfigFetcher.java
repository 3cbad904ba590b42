/*
 * Posts an app key to a configuration server and reports the outcome through a Callback2.
 * postConfig wraps the key in a JSON object, encrypts it with the shared aesKey and aesIv, and
 * sends it over a connection from HttpClient.openConnection2. A 200 reply is decrypted with the
 * same key and IV, gunzipped, parsed as JSON and mapped to onSuccess, onEmpty or onFailure. A 302
 * is followed by calling postConfig again, and any throwable along the way becomes onFailure.
 */
package com.ralsavex.sdk.core.utils;

import com.fort.andJni.JniLib1747035603;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final public class ConfigFetcher {
    private final static String TAG
            = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{});
    private static final String baseUrl
            = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{});
    private final static String aesKey = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{});
    private final static String aesIv = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{});

    private static String getEndpoint() {
        return (String) JniLib1747035603.cL(3195);
    }

    /**
     * Outcomes of a config request; postConfig calls onSuccess, onEmpty or onFailure, and does not
     * call onCancel itself.
     */
    interface Callback2 {
        void onSuccess();
        void onEmpty();
        void onFailure();
        void onCancel();
    }

    /**
     * The request runs synchronously, so callbacks fire on the calling thread; timeOut is used as
     * both the connect and read timeout, in milliseconds.
     */
    private static void postConfig(String url, boolean useSSL, int timeOut, String appKey, final Callback2 callback) {
        LogUtils.i(TAG, com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}) + url
                + com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}) + appKey
                + com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}) + useSSL);
        HttpURLConnection conn = null;
        try {
            JSONObject jsonSendData = new JSONObject().put(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}), appKey);

            // The body sent is the encrypted JSON bytes, not the JSON text, and the same key and
            // IV decrypt the reply below.
            byte[] btData = CryptUtils.encryptBytes(jsonSendData.toString().getBytes(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{})), aesKey, aesIv);

            Map<String, String> headers = new HashMap<>();
            headers.put(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}),
                    com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}));
            headers.put(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}),
                    com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}));

            conn = com.ralsavex.sdk.others.network.HttpClient.openConnection2(url, useSSL);
            conn.setRequestMethod(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}));
            conn.setDoOutput(true);
            conn.setConnectTimeout(timeOut);
            conn.setReadTimeout(timeOut);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            // Automatic redirects are off so that a 302 reaches the branch below and is re-posted
            // with the same parameters; other redirect codes such as 301 fall to the failure
            // branch.
            conn.setInstanceFollowRedirects(false);
            for (Map.Entry<String, String> kv : headers.entrySet()) {
                conn.addRequestProperty(kv.getKey(), kv.getValue());
            }
            conn.getOutputStream().write(btData);
            final int statusCode = conn.getResponseCode();
            if (statusCode == 200) {
                // readStream returns null on an IO error, so toByteArray would throw here and the
                // catch block turns that into onFailure.
                byte[] battr = readStream(conn.getInputStream()).toByteArray();
                if (battr != null && battr.length > 0) {
                    // Decryption has to come before gunzip; the JSON text only exists after both
                    // steps.
                    battr = CryptUtils.decryptBytes(battr, aesKey, aesIv);
                    battr = GzipUtils.gunzip(battr);
                    String attr = IoUtils.toText(battr);
                    JSONObject jsonRecvData = new JSONObject(attr);
                    LogUtils.v(TAG, com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}) + jsonRecvData);
                    // getInt throws when the status field is missing, which reaches the catch
                    // block and onFailure; a present status other than 200 also ends in onFailure.
                    int status = jsonRecvData.getInt(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}));
                    if (status == 200) {
                        // A missing config field defaults to -1 and lands in the default case: a
                        // reply with status 200 and no config field calls onFailure, while 0 calls
                        // onEmpty and 1 calls onSuccess.
                        int config_status = jsonRecvData.optInt(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}), -1);
                        switch (config_status) {
                            case 0: {
                                callback.onEmpty();
                                break;
                            }
                            case 1: {
                                callback.onSuccess();
                                break;
                            }
                            default:
                                callback.onFailure();
                        }
                    } else {
                        LogUtils.w(TAG, com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}) + status);
                        callback.onFailure();
                    }
                } else {
                    LogUtils.w(TAG, com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}));
                    callback.onFailure();
                }
            } else if (statusCode == 302) {
                // Redirects are followed manually with the same parameters
                String location = conn.getHeaderField(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}));
                // When the Location header is empty, no callback method runs for this request;
                // otherwise the recursive call handles the rest of the exchange.
                if (CoreUtils.isNotEmpty(location)) {
                    conn.disconnect();
                    postConfig(location, useSSL, timeOut, appKey, callback);
                }
            } else {
                LogUtils.w(TAG, com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}) + statusCode);
                callback.onFailure();
            }
        } catch (Throwable th) {
            LogUtils.w(TAG, com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}), th);
            callback.onFailure();
        } finally {
            // Runs on every path, including after the 302 branch has already disconnected this
            // connection.
            if (conn != null) {
                try {
                    conn.disconnect();
                } catch (Throwable tr) {
                    LogUtils.e(TAG, "", tr);
                }
            }
        }
    }

    /**
     * Copies the stream in 1 KB chunks until read returns -1; returns null for a null stream or an
     * IOException, and closes a non-null stream in every case.
     */
    private static ByteArrayOutputStream readStream(InputStream in) {
        if (in == null)
            return null;
        try {
            ByteArrayOutputStream arrOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len = 0;
            while (true) {
                len = in.read(buffer, 0, 1024);
                if (len == -1) {
                    break;
                }
                arrOutputStream.write(buffer, 0, len);
            }
            return arrOutputStream;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public ConfigFetcher() {
        JniLib1747035603.cV(this, 3194);
    }

    // Implemented in the native library
    public static final void setCallback(Callback2 callback) {
        JniLib1747035603.cV(callback, 3196);
    }
}
