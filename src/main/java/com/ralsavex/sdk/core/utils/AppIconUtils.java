/*
 * Turns the running app's own launcher icon into a Bitmap, and offers static per-package queries
 * (icon, label, name, version, permissions, install times, presence). Only getAppIconBitmap has
 * its logic in Java. The constructor and every other method is a single call into
 * JniLib1747035603.
 */
package com.ralsavex.sdk.core.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.fort.andJni.JniLib1747035603;

public final class AppIconUtils {
    
    /**
     * Tag used only by the failure log in getAppIconBitmap.
     */
    private static final String TAG = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{});
    
    /**
     * Returns null in three cases: the context is null, the icon is neither a BitmapDrawable nor
     * an AdaptiveIconDrawable (a vector icon, for example), or any step throws.
     */
    public static Bitmap getAppIconBitmap(Context context) {
        if (context == null) {
            return null;
        }
        try {
            // The package name and PackageManager both come from the application context, so the
            // result is the host app's icon whatever Context subtype is passed in.
            Context appContext = context.getApplicationContext();
            PackageManager pm = appContext.getPackageManager();
            Drawable icon = pm.getApplicationIcon(appContext.getPackageName());

            if (icon instanceof BitmapDrawable) {
                return ((BitmapDrawable) icon).getBitmap();
            }

            // Adaptive icons have no backing bitmap, so render them onto one
            if (icon instanceof AdaptiveIconDrawable) {
                // The bitmap is sized to the icon's intrinsic dimensions, for example 108x108
                // gives a 108x108 bitmap. A zero or negative dimension makes createBitmap throw
                // IllegalArgumentException, which the catch below turns into null. ARGB_8888 keeps
                // the alpha channel, so areas outside the icon shape stay transparent.
                Bitmap bitmap = Bitmap.createBitmap(
                        icon.getIntrinsicWidth(),
                        icon.getIntrinsicHeight(),
                        Bitmap.Config.ARGB_8888
                );

                Canvas canvas = new Canvas(bitmap);
                // A Drawable paints only inside its bounds, so leaving them unset would produce an
                // empty bitmap.
                icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                icon.draw(canvas);

                return bitmap;
            }

        } catch (Exception e) {
            // A missing package or a drawing failure is both logged and passed to
            // CoreUtils.handleExceptions, then control falls through to return null.
            LogUtils.e(TAG, "", e);
            CoreUtils.handleExceptions(e);
        }
        return null;
    }

    public AppIconUtils() {
        JniLib1747035603.cV(this, 3748);
    }

    /**
     * Like the constructor, each method from here down passes its arguments plus a constant to
     * JniLib1747035603. The result is cast to the declared type, so a returned object of another
     * type raises ClassCastException at the caller.
     */
    public static Drawable getAppIcon(Context context, String packageName) {
        return (Drawable) JniLib1747035603.cL(context, packageName, 3749);
    }

    private static String getAppLabel(PackageManager pm, String packageName) {
        return (String) JniLib1747035603.cL(pm, packageName, 3750);
    }

    public static String getAppName(Context context, String packageName) {
        return (String) JniLib1747035603.cL(context, packageName, 3751);
    }

    public static String getVersionName(Context context, String packageName) {
        return (String) JniLib1747035603.cL(context, packageName, 3752);
    }

    public static int getVersionCode(Context context, String packageName) {
        return JniLib1747035603.cI(context, packageName, 3753);
    }

    private static String[] getRequestedPermissions(Context context, String packageName) {
        return (String[]) JniLib1747035603.cL(context, packageName, 3754);
    }

    private static long getFirstInstallTime(Context context, String packageName) {
        return JniLib1747035603.cJ(context, packageName, 3755);
    }

    private static long getLastUpdateTime(Context context, String packageName) {
        return JniLib1747035603.cJ(context, packageName, 3756);
    }

    private static boolean isPackageInstalled(Context context, String packageName) {
        return JniLib1747035603.cZ(context, packageName, 3757);
    }
}
