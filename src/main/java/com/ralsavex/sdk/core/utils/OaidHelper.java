package com.ralsavex.sdk.core.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.ralsavex.sdk.core.config.Config;
import com.ralsavex.sdk.core.utils.oaid.impl.AidlOaidProvider;
import com.ralsavex.sdk.core.utils.oaid.impl.BinderOaidProvider;
import com.ralsavex.sdk.core.utils.oaid.impl.BinderOaidProvider2;
import com.ralsavex.sdk.core.utils.oaid.impl.ClassProbeOaidProvider;
import com.ralsavex.sdk.core.utils.oaid.impl.FallbackOaidProvider;
import com.ralsavex.sdk.core.utils.oaid.impl.GenericOaidProvider;
import com.ralsavex.sdk.core.utils.oaid.impl.IntentOaidProvider;
import com.ralsavex.sdk.core.utils.oaid.impl.KeyguardOaidProvider;
import com.ralsavex.sdk.core.utils.oaid.impl.ManufacturerMatchOaidProvider;
import com.ralsavex.sdk.core.utils.oaid.impl.NoopOaidProvider;
import com.ralsavex.sdk.core.utils.oaid.impl.ReflectOaidProvider;
import com.ralsavex.sdk.core.utils.oaid.impl.ReflectiveOaidProvider;
import com.ralsavex.sdk.core.utils.oaid.impl.ServiceOaidProvider;
import com.ralsavex.sdk.core.utils.oaid.impl.SettingsOaidProvider;
import com.ralsavex.sdk.core.utils.oaid.impl.SignatureOaidProvider;
import com.ralsavex.sdk.core.utils.pool.APThreadPool;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.ralsavex.sdk.others.OaidApi.OaidCallback;
import com.ralsavex.sdk.others.OaidApi.OaidProvider;
import com.ralsavex.sdk.others.oaid.RomChecker;
import com.fort.andJni.JniLib1747035603;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OaidHelper {
    private static final String TAG = Decoder2.decode(new byte[]{}, new byte[]{});
    private static final String LOG_TAG_SECONDARY = Decoder2.decode(new byte[]{}, new byte[]{});
    private static final int MIN_API_LEVEL = 29;

    private static final AtomicBoolean supported;

    public static void initOaid(Context context) {
        String defaultSdkChannel = Decoder2.decode(new byte[]{}, new byte[]{});
        if (!defaultSdkChannel.equals(Config.SDK_CHANNEL)) {
            LogUtils.d(TAG, Decoder2.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (!DeviceProbe.isSuspicious()) {
            LogUtils.d(TAG, Decoder2.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (Build.VERSION.SDK_INT < MIN_API_LEVEL) {
            return;
        }

        try {
            LogUtils.i(TAG, Decoder2.decode(new byte[]{}, new byte[]{}));
            APThreadPool.getInstance().exec(new ClassProbeOaidTask(context));
            APThreadPool.getInstance().exec(new VendorOaidTask(context));
        } catch (Throwable e) {
            LogUtils.e(TAG, "", e);
        }
    }

    // Body is implemented natively.
    public OaidHelper() {
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = 3141;
        JniLib1747035603.cV(args);
    }

    static final class ClassProbeOaidTask implements Runnable {
        private Context context;

        public ClassProbeOaidTask(Context context) {
            this.context = context;
        }

        @Override
        public final void run() {
            final Context context = this.context;

            final OaidProvider provider;
            if (CoreUtils.isClassExist(Decoder2.decode(new byte[]{}, new byte[]{}))
                    || CoreUtils.isClassExist(Decoder2.decode(new byte[]{}, new byte[]{}))
                    || CoreUtils.isClassExist(Decoder2.decode(new byte[]{}, new byte[]{}))) {
                provider = new ClassProbeOaidProvider(context);
            } else {
                provider = null;
            }
            if (provider != null) {
                OaidHelper.supported.set(provider.isSupported());
                if (!OaidHelper.supported.get()) {
                    LogUtils.e(Decoder2.decode(new byte[]{}, new byte[]{}), Decoder2.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                provider.getOaid(new OaidCallback() {
                    {
                        Object[] args = new Object[3];
                        args[0] = this;
                        args[1] = ClassProbeOaidTask.this;
                        args[2] = 3134;
                        JniLib1747035603.cV(args);
                    }

                    @Override
                    public final void onEmpty() {
                        JniLib1747035603.cV(this, 3131);
                    }

                    @Override
                    public final void onError(Exception error) {
                        JniLib1747035603.cV(this, error, 3132);
                    }

                    @Override
                    public final void onOaid(String result) {
                        JniLib1747035603.cV(this, result, 3133);
                    }
                });
            } else {
                LogUtils.e(Decoder2.decode(new byte[]{}, new byte[]{}), Decoder2.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    static final class VendorOaidTask implements Runnable {
        private Context context;

        public VendorOaidTask(Context context) {
            this.context = context;
        }

        @Override
        public final void run() {
            OaidProvider provider;
            Context context = this.context;
            // Pick the provider that matches the device vendor
            if (Build.MANUFACTURER.equalsIgnoreCase(Decoder2.decode(new byte[]{}, new byte[]{}))
                    || Build.BRAND.equalsIgnoreCase(Decoder2.decode(new byte[]{}, new byte[]{}))
                    || Build.BRAND.equalsIgnoreCase(Decoder2.decode(new byte[]{}, new byte[]{}))
                    || Build.MANUFACTURER.equalsIgnoreCase(Decoder2.decode(new byte[]{}, new byte[]{}))
                    || Build.BRAND.equalsIgnoreCase(Decoder2.decode(new byte[]{}, new byte[]{}))) {
                provider = new IntentOaidProvider(context);
            } else if (Build.MANUFACTURER.equalsIgnoreCase(Decoder2.decode(new byte[]{}, new byte[]{}))
                    || Build.BRAND.equalsIgnoreCase(Decoder2.decode(new byte[]{}, new byte[]{}))
                    || Build.DISPLAY.toUpperCase().contains(Decoder2.decode(new byte[]{}, new byte[]{}))) {
                provider = new ReflectOaidProvider(context);
            } else if (Build.MANUFACTURER.equalsIgnoreCase(Decoder2.decode(new byte[]{}, new byte[]{}))
                    || Build.BRAND.equalsIgnoreCase(Decoder2.decode(new byte[]{}, new byte[]{}))) {
                provider = new ManufacturerMatchOaidProvider(context);
            } else if (Build.MANUFACTURER.equalsIgnoreCase(Decoder2.decode(new byte[]{}, new byte[]{}))
                    || Build.BRAND.equalsIgnoreCase(Decoder2.decode(new byte[]{}, new byte[]{}))
                    || Build.BRAND.equalsIgnoreCase(Decoder2.decode(new byte[]{}, new byte[]{}))
                    || !TextUtils.isEmpty(SystemProps.decodeStringWithKey(Decoder2.decode(new byte[]{}, new byte[]{}), ""))
                    || Build.MANUFACTURER.equalsIgnoreCase(Decoder2.decode(new byte[]{}, new byte[]{}))
                    || Build.BRAND.equalsIgnoreCase(Decoder2.decode(new byte[]{}, new byte[]{}))) {
                provider = new ReflectiveOaidProvider(context);
            } else if (Build.MANUFACTURER.equalsIgnoreCase(Decoder2.decode(new byte[]{}, new byte[]{}))
                    || Build.BRAND.equalsIgnoreCase(Decoder2.decode(new byte[]{}, new byte[]{}))) {
                provider = new SettingsOaidProvider(context);
            } else if (Build.MANUFACTURER.equalsIgnoreCase(Decoder2.decode(new byte[]{}, new byte[]{}))
                    || Build.BRAND.equalsIgnoreCase(Decoder2.decode(new byte[]{}, new byte[]{}))
                    || !TextUtils.isEmpty(SystemProps.decodeStringWithKey(Decoder2.decode(new byte[]{}, new byte[]{}), ""))) {
                provider = new FallbackOaidProvider(context);
            } else if (Build.MANUFACTURER.equalsIgnoreCase(Decoder2.decode(new byte[]{}, new byte[]{}))
                    || Build.BRAND.equalsIgnoreCase(Decoder2.decode(new byte[]{}, new byte[]{}))) {
                provider = new SignatureOaidProvider(context);
            } else if (Build.MANUFACTURER.equalsIgnoreCase(Decoder2.decode(new byte[]{}, new byte[]{}))
                    || Build.BRAND.equalsIgnoreCase(Decoder2.decode(new byte[]{}, new byte[]{}))
                    || Build.BRAND.equalsIgnoreCase(Decoder2.decode(new byte[]{}, new byte[]{}))
                    || !TextUtils.isEmpty(SystemProps.decodeStringWithKey(Decoder2.decode(new byte[]{}, new byte[]{}), ""))) {
                provider = new KeyguardOaidProvider(context);
            } else if (Build.MANUFACTURER.equalsIgnoreCase(Decoder2.decode(new byte[]{}, new byte[]{}))
                    || Build.BRAND.equalsIgnoreCase(Decoder2.decode(new byte[]{}, new byte[]{}))
                    || Build.BRAND.equalsIgnoreCase(Decoder2.decode(new byte[]{}, new byte[]{}))
                    || !TextUtils.isEmpty(SystemProps.decodeStringWithKey(Decoder2.decode(new byte[]{}, new byte[]{}), ""))
                    || Build.MANUFACTURER.equalsIgnoreCase(Decoder2.decode(new byte[]{}, new byte[]{}))
                    || Build.BRAND.equalsIgnoreCase(Decoder2.decode(new byte[]{}, new byte[]{}))) {
                provider = new GenericOaidProvider(context);
            } else if (RomChecker.matches(context)) {
                provider = new BinderOaidProvider(context);
            } else if (SystemProps.decodeStringWithKey(Decoder2.decode(new byte[]{}, new byte[]{}), "")
                    .equalsIgnoreCase(Decoder2.decode(new byte[]{}, new byte[]{}))) {
                provider = new AidlOaidProvider(context);
            } else if (!TextUtils.isEmpty(SystemProps.decodeStringWithKey(Decoder2.decode(new byte[]{}, new byte[]{}), ""))) {
                provider = new BinderOaidProvider2(context);
            } else if (!Build.MANUFACTURER.equalsIgnoreCase(Decoder2.decode(new byte[]{}, new byte[]{}))
                    && !Build.BRAND.equalsIgnoreCase(Decoder2.decode(new byte[]{}, new byte[]{}))
                    && TextUtils.isEmpty(SystemProps.decodeStringWithKey(Decoder2.decode(new byte[]{}, new byte[]{}), ""))) {
                provider = new NoopOaidProvider();
            } else {
                provider = new ServiceOaidProvider(context);
            }

            OaidHelper.supported.set(provider.isSupported());
            if (!OaidHelper.supported.get()) {
                LogUtils.e(Decoder2.decode(new byte[]{}, new byte[]{}), Decoder2.decode(new byte[]{}, new byte[]{}));
                return;
            }
            provider.getOaid(new OaidCallback() {
                {
                    Object[] args = new Object[3];
                    args[0] = this;
                    args[1] = VendorOaidTask.this;
                    args[2] = 3139;
                    JniLib1747035603.cV(args);
                }

                @Override
                public final void onEmpty() {
                    JniLib1747035603.cV(this, 3136);
                }

                @Override
                public final void onError(Exception error) {
                    JniLib1747035603.cV(this, error, 3137);
                }

                @Override
                public final void onOaid(String result) {
                    JniLib1747035603.cV(this, result, 3138);
                }
            });
        }
    }

    public static String getOaid(Context context) {
        return (String) JniLib1747035603.cL(context, 3142);
    }

    static {
        supported = new AtomicBoolean(true);
    }

    private static AtomicBoolean getSupported() {
        return OaidHelper.supported;
    }
}
