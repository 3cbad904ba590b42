/*
 * A handler that can set a window flag by reflection. It loads a class named by Decoder2, builds
 * an instance of it through its LayoutParams constructor around the window's current attributes,
 * and calls a one-int method on that instance with flagValue. prepare, apply, hasCutout and
 * getCutoutHeight themselves return or act through JniLib1747035603 calls, each with its own
 * constant.
 */
package com.ralsavex.sdk.others.statusbar;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.ralsavex.sdk.others.codec.Decoder2;
import com.ralsavex.sdk.others.window.ActionCallback;
import com.ralsavex.sdk.others.window.BaseWindowHandler;
import com.fort.andJni.JniLib1747035603;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveFlagStrategy extends BaseWindowHandler {
    /**
     * This is the single int argument given to the reflected method; 0x00010000 is bit 16, which
     * is 65536 in decimal.
     */
    public static final int flagValue = 0x00010000; // 标志值

    private static final String decodedKey = Decoder2.decode(new byte[]{}, new byte[]{});
    private static final String emptyText = "";

    /**
     * Returns at once for a null window, so getAttributes is never called on null.
     */
    private static void applyReflectiveFlag(Window options) {
        if(options == null) return;
        final WindowManager.LayoutParams attrs = options.getAttributes();

        try {
            // 通过反射包装窗口参数并添加标志
            Class<?> tempFlagClass = Class.forName(Decoder2.decode(new byte[]{}, new byte[]{}));
            Constructor<?> tempCon = tempFlagClass.getConstructor(WindowManager.LayoutParams.class);

            // Each call creates a new wrapper around the same attrs object, and nothing keeps the
            // wrapper after the method returns.
            Object tempFlagObject = tempCon.newInstance(attrs);
            Method addMethod = tempFlagClass.getMethod(Decoder2.decode(new byte[]{}, new byte[]{}), int.class);
            addMethod.invoke(tempFlagObject, flagValue);

        }
        catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
            // Reflection failures are logged with Log.e and swallowed: a missing class or method,
            // an access or construction error, or the invoked method throwing. On such a device
            // the method simply returns.
            Log.e(Decoder2.decode(new byte[]{}, new byte[]{}), Decoder2.decode(new byte[]{}, new byte[]{}));
        }
        catch (Exception e){
            // Any other exception, such as a runtime error inside the reflected code, is logged
            // the same way; neither branch rethrows.
            Log.e(Decoder2.decode(new byte[]{}, new byte[]{}), Decoder2.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Follows the same steps as applyReflectiveFlag: a null check, a wrapper around the window's
     * LayoutParams, then the reflected one-int call with flagValue, with the same two logging
     * catches.
     */
    private static void applyReflectiveFlagAlt(Window options) {
        if(options == null) return;
        final WindowManager.LayoutParams attrs = options.getAttributes();

        try {
            // 通过反射包装窗口参数并添加标志
            Class<?> tempFlagClass = Class.forName(Decoder2.decode(new byte[]{}, new byte[]{}));
            Constructor<?> tempCon = tempFlagClass.getConstructor(WindowManager.LayoutParams.class);

            Object tempFlagObject = tempCon.newInstance(attrs);
            Method addMethod = tempFlagClass.getMethod(Decoder2.decode(new byte[]{}, new byte[]{}), int.class);
            addMethod.invoke(tempFlagObject, flagValue);

        }
        catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
            Log.e(Decoder2.decode(new byte[]{}, new byte[]{}), Decoder2.decode(new byte[]{}, new byte[]{}));
        }
        catch (Exception e) {
            Log.e(Decoder2.decode(new byte[]{}, new byte[]{}), Decoder2.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The answer comes from JniLib1747035603.cZ, given the context and a constant.
     */
    private static boolean checkContext(Context context) {
        return JniLib1747035603.cZ(context, 5101);
    }

    @Override
    public void prepare(Activity activity, ActionCallback callback) {
        JniLib1747035603.cV(this, activity, callback, 5097);
    }

    @Override
    public boolean hasCutout(Window window) {
        return JniLib1747035603.cZ(this, window, 5098);
    }

    @Override
    public int getCutoutHeight(Window window) {
        return JniLib1747035603.cI(this, window, 5099);
    }

    @Override
    public void apply(Activity activity, ActionCallback callback) {
        JniLib1747035603.cV(this, activity, callback, 5100);
    }
}
