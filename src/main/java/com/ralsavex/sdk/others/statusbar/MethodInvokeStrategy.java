/*
 * A handler whose apply first runs the base behaviour. Only when hasCutout reports a cutout for
 * the activity's window does it then look up a one-int Window method, named by Decoder2, and
 * invoke it with 1792. Cutout detection, cutout height and prepare all return or act through
 * JniLib1747035603 calls.
 */
package com.ralsavex.sdk.others.statusbar;

import android.app.Activity;
import android.content.Context;
import android.view.Window;

import com.ralsavex.sdk.others.codec.Decoder2;
import com.ralsavex.sdk.others.window.ActionCallback;
import com.ralsavex.sdk.others.window.BaseWindowHandler;
import com.fort.andJni.JniLib1747035603;

import java.lang.reflect.Method;

public class MethodInvokeStrategy extends BaseWindowHandler {
    private static final String emptyText = "";

    @Override
    public void apply(Activity activity, ActionCallback callback) {
        // The base behaviour runs first, whether or not the window turns out to have a cutout.
        super.apply(activity, callback);

        // 只在异形屏才生效
        boolean important = hasCutout(activity.getWindow());
        if (!important) return;

        try {
            byte[] b1 = {};
            Method method = Window.class.getMethod(Decoder2.decode(b1, new byte[]{}), int.class);
            // setAccessible is called only when the looked-up method is not already accessible, so
            // invoke does not fail on access checks.
            if (!method.isAccessible()) method.setAccessible(true);
            method.invoke(activity.getWindow(), 1792);
        } catch (Exception e) {
            // Any failure in the lookup or the invocation is printed and swallowed, leaving the
            // window as the base apply left it.
            e.printStackTrace();
        }
    }

    private static int queryCutoutHeight(Context context) {
        return JniLib1747035603.cI(context, 5105);
    }

    private static boolean checkCutout(Context context) {
        return JniLib1747035603.cZ(context, 5106);
    }

    @Override
    public void prepare(Activity activity, ActionCallback callback) {
        JniLib1747035603.cV(this, activity, callback, 5102);
    }

    @Override
    public boolean hasCutout(Window window) {
        return JniLib1747035603.cZ(this, window, 5103);
    }

    @Override
    public int getCutoutHeight(Window window) {
        return JniLib1747035603.cI(this, window, 5104);
    }
}
