/*
 * Finds which process the code is running in by scanning ActivityManager's list of running
 * processes for an entry whose pid matches the current one.
 */
package com.ralsavex.sdk.core.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.fort.andJni.JniLib1747035603;

public final class ProcessUtils {
    public static String processName;

    public static boolean isMainProcess(Context context) {
        return JniLib1747035603.cZ(context, 3198);
    }

    // Returns an empty string when no running process has the current pid, null on failure
    public static String getProcessName(Context context) {
        try {
            String txt = "";
            int pid = android.os.Process.myPid();
            ActivityManager manager = (ActivityManager) context.getSystemService(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}));
            // A null service or a null process list throws inside the try and is reported as null,
            // which differs from the empty string returned when nothing matches; the first
            // matching entry wins.
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    txt = info.processName;
                    break;
                }
            }
            return txt;
        } catch (Throwable e) {
            return null;
        }
    }

    private static String queryProcessName(Context context) {
        return (String) JniLib1747035603.cL(context, 3199);
    }

    public ProcessUtils() {
        JniLib1747035603.cV(this, 3197);
    }
}
