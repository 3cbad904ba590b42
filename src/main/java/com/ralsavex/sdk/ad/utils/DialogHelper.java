/*
 * Static entry point for showing a message dialog with two click listeners. showDialog and the
 * constructor forward all their arguments in a single call to JniLib1747035603.cV, so no dialog is
 * built or shown in Java code here.
 */
package com.ralsavex.sdk.ad.utils;

import android.app.Activity;
import android.view.View;

import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

/**
 * 对话框工具
 */
public final class DialogHelper {

    private static final String tag = Decoder2.decode(new byte[]{}, new byte[]{});

    public DialogHelper() {
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = 2410;
        JniLib1747035603.cV(os);
    }

    /**
     * 显示对话框
     *
     * @param activity 活动实例
     * @param msg      消息内容
     * @param listener 点击监听器
     * @param cl       点击监听器
     */
    public static void showDialog(Activity activity, String msg, View.OnClickListener listener,
                                  View.OnClickListener cl) {
        // Both listeners are handed on unchanged, in the order the caller gave them.
        JniLib1747035603.cV(activity, msg, listener, cl, 2411);
    }

}
