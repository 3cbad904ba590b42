/*
 * Reads text from the app's bundled assets and copies an asset file or an asset directory tree to
 * a filesystem path. copyAssets walks directories by recursion and hands each leaf file's stream
 * to FileUtils.writeStreamToFile. readAssetText loads a whole asset into memory and turns it into
 * a String. Errors are printed and reported as false or an empty string rather than thrown.
 */
package com.ralsavex.sdk.core.utils;

import android.content.Context;

import com.fort.andJni.JniLib1747035603;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

final public class AssetUtils {
    private static final int bufferSize = 1024 * 8;

    /**
     * Throws on every call, so the static helpers are the only way to use the class, even through
     * reflection.
     */
    private AssetUtils() {
        throw new UnsupportedOperationException(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}));
    }

    // Copies a single asset or, recursively, an asset directory
    private static boolean copyAssets(Context context, String assetPath, String sdCardPath) {
        try {
            // A non-empty listing marks assetPath as a directory; anything that lists no entries
            // is treated as a single file and opened directly.
            String[] list = context.getAssets().list(assetPath);
            if (list != null && list.length > 0) {
                boolean result = true;
                for (String file : list) {
                    // The &= keeps copying the remaining entries after a failure, so one bad file
                    // makes the overall result false without stopping the rest.
                    result &= copyAssets(context, assetPath + com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{},
                            new byte[]{}) + file, sdCardPath + com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{},
                            new byte[]{}) + file);
                }
                return result;
            } else {
                InputStream assetStream = context.getAssets().open(assetPath);
                return FileUtils.writeStreamToFile(sdCardPath, assetStream);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    private static String loadAssetText(Context context, String file) {
        return readAssetText(context, file);
    }

    /**
     * Any IOException, or a null array from HexUtils.readStreamBytes, ends in an empty string, so
     * callers cannot tell a missing asset from an empty one.
     */
    public static String readAssetText(Context context, String file) {
        try {
            byte[] attr = HexUtils.readStreamBytes(context.getAssets().open(file));
            if (attr == null) {
                return "";
            }
            String charset = null;
            // charset is always null here, so the branch taken rests on CoreUtils.isEmpty; the
            // first branch uses the platform default charset, the second names one and returns an
            // empty string if it is unsupported.
            if (CoreUtils.isEmpty(charset)) {
                return new String(attr);
            } else {
                try {
                    return new String(attr, charset);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    return "";
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * This and each getIntValue method below pass their arguments plus a fixed constant, 3200
     * through 3209, and return the int unchanged.
     */
    private static int getIntValue2(Context ctx, String name) {
        return JniLib1747035603.cI(ctx, name, 3200);
    }

    private static int getIntValue3(Context ctx, String name) {
        return JniLib1747035603.cI(ctx, name, 3201);
    }

    private static int getIntValue4(Context ctx, String name) {
        return JniLib1747035603.cI(ctx, name, 3202);
    }

    private static int getIntValue5(Context ctx, String name) {
        return JniLib1747035603.cI(ctx, name, 3203);
    }

    private static int getIntValue6(Context ctx, String name) {
        return JniLib1747035603.cI(ctx, name, 3204);
    }

    private static int getIntValue7(Context ctx, String name) {
        return JniLib1747035603.cI(ctx, name, 3205);
    }

    private static int getIntValue8(Context ctx, String name) {
        return JniLib1747035603.cI(ctx, name, 3206);
    }

    private static int getIntValue9(Context ctx, String name) {
        return JniLib1747035603.cI(ctx, name, 3207);
    }

    private static int getIntValue10(Context ctx, String name) {
        return JniLib1747035603.cI(ctx, name, 3208);
    }

    private static int getIntValue11(Context ctx, String name) {
        return JniLib1747035603.cI(ctx, name, 3209);
    }
}
