/*
 * Provides an OAID-style value in two stages. It first reads a Settings.Global string. If that is
 * empty, it binds to a service found by an intent action, limited to packageName, and reads the
 * value through OaidServiceBinder with an anonymous parser. The constructor, isSupported and that
 * parser are single calls into JniLib1747035603.
 */
package com.ralsavex.sdk.core.utils.oaid.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;

import com.fort.andJni.JniLib1747035603;

public final class SettingsOaidProvider implements com.ralsavex.sdk.others.OaidApi.OaidProvider {

    private Context context;
    private String packageName;

    @Override
    public void getOaid(final com.ralsavex.sdk.others.OaidApi.OaidCallback listener) {
        // With no context the method returns without calling the listener at all, so the caller
        // receives neither a value nor an error.
        if (context == null) {
            return;
        }
        try {
            String oaid = Settings.Global.getString(context.getContentResolver(),
                    com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}));
            // A non-empty setting ends the call after one onOaid. A missing or empty setting falls
            // through to the service path.
            if (!TextUtils.isEmpty(oaid)) {
                listener.onOaid(oaid);
                return;
            }
        } catch (Exception ignored) {
        }

        // isSupported is consulted only when packageName is empty. When packageName is set,
        // binding goes ahead without that check.
        if (TextUtils.isEmpty(packageName)) {
            if (!isSupported()) {
                // This is the only place this method reports failure itself. Errors during binding
                // are left to OaidServiceBinder and the listener passed to it.
                listener.onError(new RuntimeException(
                        com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{})));
                return;
            }
        }

        Intent intent = new Intent(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}));
        // packageName is passed as is, so when isSupported allowed an empty name the intent
        // carries that same value.
        intent.setPackage(packageName);
        // The anonymous parser's initializer receives the enclosing provider through
        // SettingsOaidProvider.this.
        OaidServiceBinder.bind(context, intent, listener, new OaidServiceBinder.BinderParser() {
            {
                JniLib1747035603.cV(this, SettingsOaidProvider.this, 3473);
            }

            @Override
            public String readOaid(IBinder binder) throws Exception {
                return (String) JniLib1747035603.cL(this, binder, 3472);
            }
        });
    }

    public SettingsOaidProvider(Context context) {
        JniLib1747035603.cV(this, context, 3475);
    }

    @Override
    public boolean isSupported() {
        return JniLib1747035603.cZ(this, 3474);
    }
}
