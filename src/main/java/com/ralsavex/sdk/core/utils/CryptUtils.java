/*
 * Both directions share run, which builds an AES/CBC/PKCS5Padding cipher from the UTF-8 bytes of
 * the key and IV text. The key must come to 16, 24 or 32 bytes and the IV to 16, or init fails.
 * Any failure, including bad padding on decrypt or a null argument, is logged and returns null.
 */
package com.ralsavex.sdk.core.utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** AES/CBC with the given key and IV texts; null when the data does not go through. */
public final class CryptUtils {
    private CryptUtils() {}

    public static byte[] encryptBytes(byte[] data, String key, String iv) {
        return run(Cipher.ENCRYPT_MODE, data, key, iv);
    }

    public static byte[] decryptBytes(byte[] data, String key, String iv) {
        return run(Cipher.DECRYPT_MODE, data, key, iv);
    }

    private static byte[] run(int mode, byte[] data, String key, String iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            return cipher.doFinal(data);
        } catch (Exception e) {
            CoreUtils.handleExceptions(e);
            return null;
        }
    }
}
