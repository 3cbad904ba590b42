package com.ralsavex.sdk.others.codec;

import java.nio.charset.StandardCharsets;

/**
 * Hidden-string helper. Decodes nothing: hands back the hidden input unchanged, read as text;
 * the key is not used.
 */
public final class Decoder2 {
    private Decoder2() {}

    public static String decode(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
