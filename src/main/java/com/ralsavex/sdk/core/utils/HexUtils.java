/*
 * Turns bytes into hex text and reads input streams into memory. toHex and toHexWithCase encode in
 * Java from two 16-character tables, while the divider-aware conversions, hex parsing, toHexLower
 * and readStreamBytes forward to JniLib1747035603.cL with their own integer ids.
 * readStreamToBuffer is the Java stream reader and uses BUFFER_SIZE chunks.
 */
package com.ralsavex.sdk.core.utils;

import com.fort.andJni.JniLib1747035603;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

@SuppressWarnings({"WeakerAccess", "SameParameterValue", "unused"})
public final class HexUtils {
    // Indexed by a nibble value from 0 to 15; toHexWithCase picks this table or HEX_DIGITS_LOWER.
    private static final char[] HEX_DIGITS_UPPER = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    private static final char[] HEX_DIGITS_LOWER = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    // Returns null for a null stream or after an IOException, otherwise the buffer holding every
    // byte read; the stream is closed in the finally block in both cases, so callers must not
    // reuse it.
    private static ByteArrayOutputStream readStreamToBuffer(InputStream inputStream) {
        if (inputStream == null) {
            return null;
        }

        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();

            int nRead;
            byte[] data = new byte[BUFFER_SIZE];

            // read returns -1 only at end of stream, so partial reads shorter than BUFFER_SIZE are
            // appended and the loop continues.
            while ((nRead = inputStream.read(data, 0, data.length)) != -1) {
                buffer.write(data, 0, nRead);
            }

            return buffer;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Reached only when the read loop threw, after the stream was closed.
        return null;
    }

    private static String streamToString(InputStream inputStream, String divider) {
        return (String) JniLib1747035603.cL(inputStream, divider, 3385);
    }

    private static String bytesToString(byte[] buffer, String divider) {
        return (String) JniLib1747035603.cL(buffer, divider, 3386);
    }

    // Parses with an empty divider, so hexStr is handed over as one unbroken run of digits.
    private static byte[] hexToBytes(String hexStr) {
        return hexToBytesWith(hexStr, "");
    }

    private static byte[] hexToBytesWith(String hexStr, String divider) {
        return (byte[]) JniLib1747035603.cL(hexStr, divider, 3388);
    }

    // Uses the uppercase table.
    public static String toHex(byte[] data) {
        return toHexWithCase(data, true);
    }

    // Null and zero-length arrays both return an empty string, so the result is never null.
    public static String toHexWithCase(byte[] bs, boolean isCaseUpper) {
        if (bs == null) {
            return "";
        }
        char[] hexDigits = isCaseUpper ? HEX_DIGITS_UPPER : HEX_DIGITS_LOWER;
        int len = bs.length;
        if (len <= 0) {
            return "";
        }
        // two hex characters per byte
        char[] ret = new char[len << 1];
        for (int i = 0, j = 0; i < len; i++) {
            // Java bytes are signed, so the shift sign-extends and the 0x0f mask is required: for
            // 0xAB (-85), -85 >> 4 is -6, masked to 10 for 'A', and -85 & 0x0f is 11 for 'B'.
            ret[j++] = hexDigits[bs[i] >> 4 & 0x0f];
            ret[j++] = hexDigits[bs[i] & 0x0f];
        }
        return new String(ret);
    }

    // Delegates to bytesToString with an empty divider rather than to toHexWithCase, so no case
    // flag is passed here.
    public static String toHexLower(byte[] bs) {
        return bytesToString(bs, "");
    }

    public static byte[] readStreamBytes(InputStream inputStream) {
        return (byte[]) JniLib1747035603.cL(inputStream, 3387);
    }

    @SuppressWarnings("unused")
    private static String transformString(String oem) {
        return (String) JniLib1747035603.cL(oem, 3389);
    }

    public HexUtils() {
        JniLib1747035603.cV(this, 3384);
    }

    // Chunk size for readStreamToBuffer's read loop.
    private static final int BUFFER_SIZE = 8 * 1024;
}
