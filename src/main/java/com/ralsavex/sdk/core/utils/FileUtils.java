/*
 * Writes streamed bytes to a file path. writeStreamToFile reads the whole InputStream into memory
 * through HexUtils.readStreamBytes, then writeFile replaces any existing file with those bytes.
 * Failures are passed to CoreUtils.handleExceptions and reported as false. loadSmallFile and
 * writeBytes are handed to JniLib1747035603.
 */
package com.ralsavex.sdk.core.utils;

import com.fort.andJni.JniLib1747035603;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 小文件加载与写入工具类
 */
public final class FileUtils {
    private static void writeFile(String filePath, byte[] byteList) throws Exception {
        File file = new File(filePath);
        // 已存在的文件先删除
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream fos = new FileOutputStream(file);
        try {
            // 写入数据
            fos.write(byteList);

            fos.flush();// 刷新缓冲区
            fos.close();
        } finally {
            fos.close();
        }
    }

    static boolean writeStreamToFile(String filePath, InputStream in) {
        try {
            // The stream is fully buffered before the file is touched, so a read failure leaves
            // any existing file untouched.
            writeFile(filePath, HexUtils.readStreamBytes(in));
            return true;
        } catch (Exception e) {
            CoreUtils.handleExceptions(e);
            return false;
        }
    }

    public FileUtils() {
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = 3295;
        JniLib1747035603.cV(os);
    }

    private static void loadSmallFile(String urlString, String filePath, SmallFileLoadListener listener) {
        JniLib1747035603.cV(urlString, filePath, listener, 3296);
    }

    private static void writeBytes(String filename, byte[] str) throws Exception {
        JniLib1747035603.cV(filename, str, 3297);
    }
}
