package com.ralsavex.sdk.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

import java.util.ArrayList;
import java.util.List;

public final class PermissionUtils {
    private static final String TAG;

    public static boolean isPermissionGranted(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == 0;
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        try {
            return activity.shouldShowRequestPermissionRationale(permission);
        } catch (Exception e) {
            LogUtils.w(TAG, "", e);
            return false;
        }
    }

    public static String[] getDeniedPermissions(Context context, String... permissions) {
        try {
            List<String> deniedPermissions = new ArrayList<String>();
            for (String perm : permissions) {
                if (context.checkPermission(perm, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(perm);
                }
            }
            return deniedPermissions.toArray(new String[deniedPermissions.size()]);
        } catch (Exception e) {
            LogUtils.w(TAG, "", e);
        }
        return permissions;
    }

    // Body is implemented natively.
    public PermissionUtils() {
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = 3168;
        JniLib1747035603.cV(args);
    }

    static {
        TAG = Decoder2.decode(new byte[]{}, new byte[]{});
    }
}
