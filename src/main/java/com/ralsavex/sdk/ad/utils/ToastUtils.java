/*
 * Static helper whose showToast passes the context and text, unchanged, to JniLib1747035603.cV. No
 * Toast is built in Java, and the constructor is forwarded the same way.
 */
package com.ralsavex.sdk.ad.utils;

import android.content.Context;

import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

/**
 * Toast工具
 */
public final class ToastUtils {
    private static final String tag = Decoder2.decode(new byte[]{}, new byte[]{});

    public ToastUtils() {
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = 2457;
        JniLib1747035603.cV(os);
    }

    /**
     * 显示Toast
     *
     * @param context 上下文
     * @param text    需要显示的文本
     */
    public static void showToast(Context context, String text) {
        JniLib1747035603.cV(context, text, 2458);
    }

}
