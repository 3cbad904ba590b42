/*
 * Screen-size helpers that take a Context. The public getters return width, height, density dpi,
 * real width and DisplayMetrics, and private helpers cover real height, smallest width and
 * density. Most bodies are handed to JniLib1747035603. Only getRealDisplayMetrics is written out:
 * it fills a new DisplayMetrics from the default display's real metrics.
 */
package com.ralsavex.sdk.core.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;

import com.fort.andJni.JniLib1747035603;

/**
 * 屏幕尺寸相关的工具类
 */
public final class DisplayUtils {

    private static final String tag = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{});

    public DisplayUtils() {
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = 3261;
        JniLib1747035603.cV(os);
    }

    // 获取设备的屏幕的宽
    public static int getScreenWidth(Context context) {
        return JniLib1747035603.cI(context, 3262);
    }

    // 获取设备的屏幕的长
    public static int getScreenHeight(Context context) {
        return JniLib1747035603.cI(context, 3263);
    }

    // 获取设备屏幕的像素密度
    public static int getDensityDpi(Context context) {
        return JniLib1747035603.cI(context, 3264);
    }

    // 获取屏幕的真实宽度
    public static int getRealWidth(Context context) {
        return JniLib1747035603.cI(context, 3265);
    }

    // 获取屏幕的DisplayMetrics
    public static DisplayMetrics getDisplayMetrics(Context context) {
        return (DisplayMetrics) JniLib1747035603.cL(context, 3266);
    }

    // 通过Display获取屏幕的真实尺寸
    private static DisplayMetrics getRealDisplayMetrics(Context context) {
        // Created before the display lookup so that a missing display still yields an object. Its
        // int fields then stay at their default 0, so callers see zero sizes rather than null.
        DisplayMetrics metrics = new DisplayMetrics();
        Display display = getDefaultDisplay(context);
        if (display == null) {// 没有拿到Display时返回空的DisplayMetrics
            return metrics;
        }
        // getRealMetrics includes areas such as the system bars, which getMetrics may leave out,
        // so these width and height values are the full panel size.
        display.getRealMetrics(metrics);
        return metrics;
    }

    private static int getRealHeight(Context context) {
        return JniLib1747035603.cI(context, 3267);
    }

    private static int getSmallestWidth(Context context) {
        return JniLib1747035603.cI(context, 3268);
    }

    private static Display getDefaultDisplay(Context context) {
        return (Display) JniLib1747035603.cL(context, 3269);
    }

    // 获取屏幕的像素密度
    private static float getDensity(Context context) {
        return JniLib1747035603.cF(context, 3270);
    }
}
