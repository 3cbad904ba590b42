/*
 * Keeps a process-wide queue of ads waiting to load, and when built through init it adds a config
 * listener, registers an APKInstallReceiver for an action and data scheme taken from Decoder2
 * strings, and calls AdIntegrationHelper.release. Ads enter the queue through addPendingAd and
 * leave it through removePendingAd. loadPendingAds calls load on every queued ad but removes none,
 * so entries stay queued after loading. The listener's three callbacks pass themselves with a
 * selector to JniLib1747035603.cV, so what each config event does is decided there.
 */
package com.ralsavex.sdk.ad;

import android.content.Context;
import android.content.IntentFilter;

import com.ralsavex.sdk.ad.receiver.APKInstallReceiver;
import com.ralsavex.sdk.core.APCore;
import com.ralsavex.sdk.core.utils.LogUtils;
import com.ralsavex.sdk.core.utils.config.APConfigManager;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.ralsavex.sdk.others.integration.AdIntegrationHelper;
import com.ralsavex.sdk.others.receiver.ReceiverRegistrar;
import com.fort.andJni.JniLib1747035603;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * 广告模块入口：维护待加载广告队列，并注册 APK 安装广播接收器。
 * 部分方法体由本地库 JniLib1747035603 实现。
 */
public class APAD {

    private static final String TAG = Decoder2.decode(new byte[]{}, new byte[]{});

    private static boolean enabled = true;

    /**
     * Set to true by access$34400.
     */
    private static boolean initialized = false;

    /**
     * 待加载广告队列
     */
    private static LinkedBlockingQueue<APBaseAD> pendingAds = new LinkedBlockingQueue<>();

    /**
     * Static accessor that marks the module initialized and returns true unconditionally.
     */
    static boolean access$34400() {
        initialized = true;
        return true;
    }

    /**
     * Static accessor that runs loadPendingAds, which takes the class lock.
     */
    static void access$34500() {
        loadPendingAds();
    }

    private APAD() {
        // 注册配置监听器
        APConfigManager.getInstance().addListener(new APConfigManager.ConfigListener() {
            {
                // The listener's initializer passes itself, the enclosing APAD and a selector to
                // JniLib1747035603.cV before the listener is registered.
                Object[] os = new Object[3];
                os[0] = this;
                os[1] = APAD.this;
                os[2] = 3;
                JniLib1747035603.cV(os);
            }

            // Loaded, updated and failed events each forward to JniLib1747035603.cV with their own
            // selector (0, 1, 2).
            @Override
            public final void onConfigLoaded() {
                JniLib1747035603.cV(this, 0);
            }

            @Override
            public final void onConfigUpdated() {
                JniLib1747035603.cV(this, 1);
            }

            @Override
            public final void onConfigFailed() {
                JniLib1747035603.cV(this, 2);
            }
        });

        // Must be non-null: getApplicationContext is called on it below and would throw otherwise.
        Context context = APCore.getContext();

        LogUtils.i(TAG,
                Decoder2.decode(new byte[]{}, new byte[]{}));

        // The receiver is registered with the application context, so it outlives any single
        // activity.
        APKInstallReceiver receiver = new APKInstallReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(
            Decoder2.decode(new byte[]{},
                            new byte[]{}));
        intentFilter.addDataScheme(
            Decoder2.decode(new byte[]{},
                            new byte[]{}));
        ReceiverRegistrar.registerReceiver(context.getApplicationContext(), receiver, intentFilter);


        AdIntegrationHelper.release();
    }

    /**
     * 初始化广告对象
     */
    public static synchronized void init() {

        // Each call builds a new APAD, so a second call adds another config listener and registers
        // another receiver; synchronized only keeps calls from overlapping.
        new APAD();
    }

    /**
     * 给待加载队列中添加广告
     */
    public static synchronized void addPendingAd(APBaseAD baseAD) {
        // Null ads are ignored without logging.
        if (baseAD == null) {
            return;
        }

        LogUtils.d(TAG,
                Decoder2.decode(new byte[]{}, new byte[]{}) + baseAD);
        // The queue is unbounded, so add never blocks, and there is no duplicate check, so the
        // same ad can be queued twice.
        pendingAds.add(baseAD);
    }

    /**
     * 移除单个广告
     */
    public static void removePendingAd(APBaseAD baseAD) {
        if (baseAD == null) {
            return;
        }

        // This method is not synchronized and relies on the queue's own thread safety; remove
        // drops only one occurrence of a duplicated ad.
        boolean contains = pendingAds.contains(baseAD);
        LogUtils.d(TAG,
                Decoder2.decode(new byte[]{}, new byte[]{}) + baseAD
                + Decoder2.decode(new byte[]{},
                new byte[]{}) + contains);
        if (contains) {
            pendingAds.remove(baseAD);
        }
    }

    /**
     * 加载待加载队列里所有的广告
     */
    private static synchronized void loadPendingAds() {
        LogUtils.i(TAG, Decoder2.decode(new byte[]{}, new byte[]{}) +
                pendingAds.size());

        // The iterator is weakly consistent, so ads added while this loop runs may or may not be
        // loaded in this pass.
        for (APBaseAD baseAD : pendingAds) {

            LogUtils.d(TAG,
                    Decoder2.decode(new byte[]{}, new byte[]{}) +
                    baseAD);

            if (baseAD != null) {
                baseAD.load();
            }
        }
    }


    /**
     * 注册APK安装接收器
     */
    private static void registerInstallReceiver(Context context) {

        LogUtils.i(TAG, Decoder2.decode(new byte[]{}, new byte[]{}));

        APKInstallReceiver receiver = new APKInstallReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(
            Decoder2.decode(new byte[]{},
                            new byte[]{}));
        intentFilter.addDataScheme(
            Decoder2.decode(new byte[]{},
                            new byte[]{}));
        ReceiverRegistrar.registerReceiver(context.getApplicationContext(), receiver, intentFilter);

    }

    /**
     * The value comes from JniLib1747035603.cZ; nothing in this class stores it.
     */
    public static boolean isPreloadEnabled() {
        return JniLib1747035603.cZ(4);
    }

    public static boolean isMobileNetworkDirectlyDownload() {
        return JniLib1747035603.cZ(5);
    }

    /**
     * The flag is handed to JniLib1747035603.cV rather than kept in a field here.
     */
    public static void setIsMobileNetworkDirectlyDownload(boolean isMobileNetworkDirectlyDownload) {
        JniLib1747035603.cV(isMobileNetworkDirectlyDownload, 6);
    }

}
