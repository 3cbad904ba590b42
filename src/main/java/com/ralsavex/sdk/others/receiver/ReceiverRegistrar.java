/*
 * Registers BroadcastReceivers with the system through Context.registerReceiver. The public and
 * private entry points hand their arguments to JniLib1747035603. registerCompat holds the version
 * logic: on API 33 and above it passes an exported flag, and on earlier releases it uses the
 * overload that takes no flag.
 */
package com.ralsavex.sdk.others.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.fort.andJni.JniLib1747035603;

public final class ReceiverRegistrar {

    /**
     * Same value as Context.RECEIVER_EXPORTED; registerCompat passes it when isExported is true.
     */
    public static final int RECEIVER_EXPORTED = 2;

    /**
     * Same value as Context.RECEIVER_NOT_EXPORTED, used when isExported is false.
     */
    public static final int RECEIVER_NOT_EXPORTED = 4;

    public ReceiverRegistrar() {
        JniLib1747035603.cV(this, 4975);
    }

    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        return (Intent) JniLib1747035603.cL(context, receiver, filter, 4976);
    }

    private static Intent registerSafely(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        return (Intent) JniLib1747035603.cL(context, receiver, filter, 4977);
    }

    private static Intent registerCompat(Context context, BroadcastReceiver receiver, IntentFilter filter, boolean isExported) {
        // With any null argument nothing is registered, and a new empty Intent is returned instead
        // of null. A normal registration that finds no sticky broadcast returns null.
        if (context != null && receiver != null && filter != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // isExported true gives 2, false gives 4.
                int flag = isExported ? RECEIVER_EXPORTED : RECEIVER_NOT_EXPORTED;
                return context.registerReceiver(receiver, filter, flag);
            } else {
                // Before API 33 the flag-less overload is used, so the exported choice is not
                // passed to the system.
                return context.registerReceiver(receiver, filter);
            }
        }
        return new Intent();
    }
}
