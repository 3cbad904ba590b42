/*
 * Computes fingerprints of app signing signatures and reads the default WebView user agent.
 * getSignatureDigest hashes a Signature's bytes with a named MessageDigest algorithm. It writes
 * each digest byte as two uppercase hex digits followed by a fixed string, then removes the last
 * character. getDefaultUserAgent falls back to an empty string when WebSettings throws.
 * getSignatures and getAppSignatureHash are handed to JniLib1747035603.
 */
package com.ralsavex.sdk.core.utils;

import android.content.Context;
import android.content.pm.Signature;
import android.webkit.WebSettings;

import com.fort.andJni.JniLib1747035603;

import java.security.MessageDigest;

public final class SignatureUtils {
    private static final String tag = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{});

    private static String getDefaultUserAgent(Context context) {
        String userAgentString;
        try {
            userAgentString = WebSettings.getDefaultUserAgent(context);
        } catch (Exception ex) {
            LogUtils.w(tag, ex.toString());
            CoreUtils.handleExceptions(ex);
            // An empty string, not null, so callers can use the result without a null check.
            userAgentString = "";
        }
        return userAgentString;
    }

    private static Signature[] getSignatures(Context context, String packageName) {
        return (Signature[]) JniLib1747035603.cL(context, packageName, 3313);
    }

    private static String getSignatureDigest(Signature sig, String algorithm) {
        byte[] signature = sig.toByteArray();
        String result = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{});
        try {
            // An unknown algorithm name makes getInstance throw, and the catch then returns the
            // default result.
            MessageDigest md = MessageDigest.getInstance(algorithm);
            if (md == null) {
                return result;
            }

            byte[] digest = md.digest(signature);
            StringBuilder hexString = new StringBuilder();

            for (byte b : digest) {
                // OR-ing with 0x100 forces three hex digits, so a small byte keeps its leading
                // zero. For example, 0x0A gives "10a", then substring(1,3) gives "0a" and upper
                // case gives "0A". Byte -1 masks to 0xff, giving "1ff" and then "FF".
                String val = Integer.toHexString(0x100 | (0xff & b)).substring(1, 3).toUpperCase();
                hexString.append(val).append(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}));
            }
            // Removes exactly one trailing character, the end of the text appended after the final
            // byte.
            return hexString.substring(0, hexString.length() - 1).toString();
        } catch (Exception ex) {
            return result;
        }
    }

    public SignatureUtils() {
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = 3311;
        JniLib1747035603.cV(os);
    }

    public static String getAppSignatureHash(Context context) {
        return (String) JniLib1747035603.cL(context, 3312);
    }
}
