/*
 * Reads an OAID over a one-shot binding: bind asks for the service, onServiceConnected has the
 * BinderParser read the OAID from the binder, and the callback gets one of onOaid, onEmpty or
 * onError.
 */
package com.ralsavex.sdk.core.utils.oaid.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;

import com.ralsavex.sdk.others.OaidApi;

/** Binds a vendor OAID service, reads the OAID from its binder, hands it to the callback and unbinds. */
final class OaidServiceBinder {
    interface BinderParser {
        String readOaid(IBinder binder) throws Exception;
    }

    private OaidServiceBinder() {}

    static void bind(final Context context, Intent intent, final OaidApi.OaidCallback callback, final BinderParser parser) {
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                try {
                    String oaid = parser.readOaid(service);
                    // A null or empty OAID is reported as onEmpty, not as an error.
                    if (TextUtils.isEmpty(oaid)) {
                        callback.onEmpty();
                    } else {
                        callback.onOaid(oaid);
                    }
                } catch (Exception e) {
                    callback.onError(e);
                } finally {
                    // Unbinding in finally releases the service whether parsing succeeded or
                    // threw.
                    context.unbindService(this);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {}
        };
        // When the bind request fails, the connection is released and the callback gets an
        // IllegalStateException instead of waiting.
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            context.unbindService(connection);
            callback.onError(new IllegalStateException("OAID service not bound"));
        }
    }
}
