/*
 * Reports storage figures as text and as numbers. getExternalStorageInfo and getRootStorageInfo
 * return block size and block count joined by a fixed string. They do so only when the external
 * storage state equals a fixed string, and return an empty string otherwise or on any error.
 * getDataStorageInfo joins block size, available blocks and total blocks for the data partition
 * and has no try, so its exceptions reach the caller. getDataTotalBytes and getDataFreeBytes are
 * handed to JniLib1747035603.
 */
package com.ralsavex.sdk.core.utils;

import android.os.Environment;
import android.os.StatFs;

import com.fort.andJni.JniLib1747035603;

import java.io.File;

/**
 * 用来获取设备存储空间的使用情况
 */
public final class StorageInfo {
    private static final String tag = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{});

    private static String getExternalStorageInfo() {
        try {
            StringBuffer sb = new StringBuffer();
            String state = Environment.getExternalStorageState();
            if (com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}).equals(state)) {
                File sdcardDir = Environment.getExternalStorageDirectory();
                StatFs sf = new StatFs(sdcardDir.getPath());
                // Only raw block figures are returned, and a reader multiplies them to get bytes.
                // For example, 4096 × 1,000,000 = 4,096,000,000, which is beyond int range, so
                // long values are needed.
                long blockSize = sf.getBlockSizeLong();
                long blockCount = sf.getBlockCountLong();

                sb.append(blockSize).append(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}));
                sb.append(blockCount);
            }
            // Empty, not null, when the state check fails.
            return sb.toString();
        } catch (Throwable ignore) {
            return "";
        }
    }

    private static String getRootStorageInfo() {
        try {
            StringBuffer sb = new StringBuffer();
            String state = Environment.getExternalStorageState();

            // The system root directory is measured only when the external storage state check
            // passes, so this result is also empty when that state differs.
            if (com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}).equals(state)) {
                File rootDir = Environment.getRootDirectory();
                StatFs sf = new StatFs(rootDir.getPath());
                long blockSize = sf.getBlockSizeLong();
                long blockCount = sf.getBlockCountLong();

                sb.append(blockSize).append(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}));
                sb.append(blockCount);
            }
            return sb.toString();
        } catch (Throwable ignore) {
            return "";
        }
    }

    private static String getDataStorageInfo() {
        // Unlike the two methods above, nothing is caught here, so a StatFs failure propagates to
        // the caller.
        StatFs statFs = new StatFs(Environment.getDataDirectory().getAbsolutePath());
        long blockSizeLong = statFs.getBlockSizeLong();// 数据分区block的大小
        // Counts blocks that apps can use, which can be fewer than the free blocks because some
        // are reserved.
        long blockCountLong = statFs.getAvailableBlocksLong();// 可用block数
        long allBlockCountLong = statFs.getBlockCountLong();// block总数
        return blockSizeLong +
                com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}) + blockCountLong +
                com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}) + allBlockCountLong;
    }

    public StorageInfo() {
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = 3298;
        JniLib1747035603.cV(os);
    }

    public static long getDataTotalBytes() {
        return JniLib1747035603.cJ(3299);
    }

    public static long getDataFreeBytes() {
        return JniLib1747035603.cJ(3300);
    }
}
