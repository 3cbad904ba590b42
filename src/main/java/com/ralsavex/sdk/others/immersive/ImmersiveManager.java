/*
 * Singleton that chooses a status-bar and window strategy from the API level and device checks,
 * and offers a static full-screen setup for dialogs. initImpl fills impl once, and later calls
 * keep the first strategy it chose. Most activity-facing methods, including prepare, apply and the
 * cutout and status-bar queries, pass their arguments with an integer selector to
 * JniLib1747035603.cV/cI/cZ, so their effect is decided outside Java. The watch methods register a
 * decor-view attach listener whose initializer and attach callback both use that entry point,
 * while detach does nothing.
 */
package com.ralsavex.sdk.others.immersive;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ralsavex.sdk.others.codec.Decoder2;
import com.ralsavex.sdk.others.statusbar.CompactStrategy;
import com.ralsavex.sdk.others.statusbar.ExtendedStrategy;
import com.ralsavex.sdk.others.statusbar.MethodInvokeStrategy;
import com.ralsavex.sdk.others.statusbar.NullWindowStrategy;
import com.ralsavex.sdk.others.statusbar.OemWindowImplE;
import com.ralsavex.sdk.others.statusbar.PlainStrategy;
import com.ralsavex.sdk.others.statusbar.ReflectiveFlagStrategy;
import com.ralsavex.sdk.others.statusbar.RestoringStrategy;
import com.ralsavex.sdk.others.window.ActionCallback;
import com.ralsavex.sdk.others.window.WindowHandler;
import com.ralsavex.sdk.others.window2.DeviceChecker;
import com.ralsavex.sdk.others.window2.SystemBarHelper;
import com.fort.andJni.JniLib1747035603;

public class ImmersiveManager {

    public static final int SDK_P = 28;
    public static final String PREF_KEY = Decoder2.decode(new byte[]{}, new byte[]{});
    public static final String PREF_NAME = Decoder2.decode(new byte[]{}, new byte[]{});
    private static ImmersiveManager instance;
    /**
     * Read once at class initialization; initImpl compares against this cached value rather than
     * re-reading Build.VERSION.SDK_INT.
     */
    private static final int sdkVersion = Build.VERSION.SDK_INT;

    /**
     * Stays null until initImpl runs, and initImpl never replaces a non-null value, so assigning a
     * strategy here first overrides device detection.
     */
    public WindowHandler impl = null;
    public boolean immersiveEnabled;
    public boolean cutoutEnabled;

    private ImmersiveManager() {
        // Private constructor for singleton
    }

    /**
     * Sets lightStatusBar to true on every call, even when the instance already exists, so a
     * previous setForceEnabled(false) is undone by the next getInstance call.
     */
    public static ImmersiveManager getInstance() {
        SystemBarHelper.lightStatusBar = true;
        if (instance == null) {
            synchronized (ImmersiveManager.class) {
                // Second null check inside the lock keeps two racing first callers from both
                // constructing an instance.
                if (instance == null) {
                    instance = new ImmersiveManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns this so the flag change can be chained onto getInstance().
     */
    private ImmersiveManager setForceEnabled(boolean enabled) {
        SystemBarHelper.lightStatusBar = enabled;
        return this;
    }

    /**
     * Adds a listener and does not remove an earlier one, so calling this twice for one activity
     * registers two listeners.
     */
    private void watchActivity(final Activity activity) {
        activity.getWindow().getDecorView().addOnAttachStateChangeListener(
                new View.OnAttachStateChangeListener() {
                    {
                        // Listener state is bound by native code
                        Object[] os = new Object[4];
                        os[0] = this;
                        os[1] = ImmersiveManager.this;
                        os[2] = activity;
                        // The initializer sends selector 5035 together with the listener, manager
                        // and activity, and the attach callback sends 5034 with the attached view.
                        os[3] = 5035;
                        JniLib1747035603.cV(os);
                    }

                    @Override
                    public void onViewAttachedToWindow(View v) {
                        JniLib1747035603.cV(this, v, 5034);
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        // No action needed on detach
                    }
                }
        );
    }

    /**
     * Same as watchActivity but also hands the callback to the initializer, using a five-element
     * array with selector 5037 and attach selector 5036.
     */
    private void watchActivityWithCallback(final Activity activity, final ActionCallback callback) {
        activity.getWindow().getDecorView().addOnAttachStateChangeListener(
                new View.OnAttachStateChangeListener() {
                    {
                        // Listener state is bound by native code
                        Object[] os = new Object[5];
                        os[0] = this;
                        os[1] = ImmersiveManager.this;
                        os[2] = activity;
                        os[3] = callback;
                        os[4] = 5037;
                        JniLib1747035603.cV(os);
                    }

                    @Override
                    public void onViewAttachedToWindow(View v) {
                        JniLib1747035603.cV(this, v, 5036);
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        // No action needed on detach
                    }
                }
        );
    }

    /**
     * Registers no listener and runs prepare immediately with no completion callback.
     */
    private void watchActivityDefault(final Activity activity) {
        prepare(activity, null);
    }

    /**
     * Same listener shape as watchActivity, with selectors 5039 for the initializer and 5038 for
     * attach.
     */
    private void watchActivityLegacy(Activity activity) {
        activity.getWindow().getDecorView().addOnAttachStateChangeListener(
                new View.OnAttachStateChangeListener() {
                    {
                        // Listener state is bound by native code
                        Object[] os = new Object[4];
                        os[0] = this;
                        os[1] = ImmersiveManager.this;
                        os[2] = activity;
                        os[3] = 5039;
                        JniLib1747035603.cV(os);
                    }

                    @Override
                    public void onViewAttachedToWindow(View v) {
                        JniLib1747035603.cV(this, v, 5038);
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        // No action needed on detach
                    }
                });
    }

    private void watchActivityLegacyWithCallback(final Activity activity, final ActionCallback callback) {
        activity.getWindow().getDecorView().addOnAttachStateChangeListener(
                new View.OnAttachStateChangeListener() {
                    {
                        // Listener state is bound by native code
                        Object[] os = new Object[5];
                        os[0] = this;
                        os[1] = ImmersiveManager.this;
                        os[2] = activity;
                        os[3] = callback;
                        os[4] = 5041;
                        JniLib1747035603.cV(os);
                    }

                    @Override
                    public void onViewAttachedToWindow(View v) {
                        JniLib1747035603.cV(this, v, 5040);
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        // No action needed on detach
                    }
                }
        );
    }

    /**
     * Runs apply at once with a null callback.
     */
    private void applyImmersiveDefault(Activity activity) {
        apply(activity, null);
    }

    /**
     * Picks the first matching strategy, for example API 27 with no manufacturer match but
     * isSupportedDevice true gives MethodInvokeStrategy, and API 30 gives PlainStrategy or
     * CompactStrategy depending only on hasManufacturerMatch.
     */
    public final void initImpl() {
        if (impl != null) {
            return;
        }

        // Below API 26 the device checks are skipped entirely.
        if (sdkVersion < 26) {
            impl = new NullWindowStrategy();
            return;
        }

        // Called before any static DeviceChecker query; its return value is discarded.
        DeviceChecker.getInstance();
        // Order of the checks matters, because a device matching several of them gets the earliest
        // branch.
        if (sdkVersion < 28) {
            if (DeviceChecker.hasManufacturerMatch()) {
                impl = new ReflectiveFlagStrategy();
            } else if (DeviceChecker.isSupportedDevice()) {
                impl = new MethodInvokeStrategy();
            } else if (DeviceChecker.isRestrictedDevice()) {
                impl = new OemWindowImplE();
            } else if (DeviceChecker.isManufacturerExact()) {
                impl = new RestoringStrategy();
            } else if (DeviceChecker.isManufacturerExactAlt()) {
                impl = new ExtendedStrategy();
            } else {
                impl = new NullWindowStrategy();
            }
        } else if (DeviceChecker.hasManufacturerMatch()) {
            impl = new PlainStrategy();
        } else {
            impl = new CompactStrategy();
        }
    }

    /**
     * Does nothing when the dialog or its window is null.
     */
    public static void applyFullScreen(Dialog dialog) {
        if (dialog == null) return; // 弹窗不存在，判空处理
        // 获取弹窗的 Window 对象，设置 Window 全屏属性
        Window window = dialog.getWindow();
        if (window != null) {
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
            // Clears decor-view padding so the content can reach the window edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
            // 设置 Window 的布局参数，宽度、高度全屏
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            // ========== 适配 刘海屏 ==========

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { // Android 9.0+ 才支持
                WindowManager.LayoutParams cutoutLp = window.getAttributes();
                // SHORT_EDGES lets the window draw into the cutout area on the short edges of the
                // screen.
                cutoutLp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                window.setAttributes(cutoutLp);
                // LAYOUT_STABLE with LAYOUT_FULLSCREEN lays content out behind the status bar
                // without hiding it.
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                );
            }
            // Applied after the cutout block, so the full-width and full-height values are set
            // last.
            window.setAttributes(lp); // 应用属性

        }
    }

    private void applyImmersiveOnly(Activity activity) {
        prepare(activity, null);
    }

    private void applyImmersiveLegacyOnly(Activity activity) {
        apply(activity, null);
    }

    /**
     * Static variant that needs no instance, unlike getCutoutHeight.
     */
    public static int getStatusBarHeight(Window window) {
        return JniLib1747035603.cI(window, 5045);
    }

    private boolean hasCutout(Window window) {
        return JniLib1747035603.cZ(this, window, 5046);
    }

    private void onActivityAttached(final Activity activity) {
        JniLib1747035603.cV(this, activity, 5047);
    }

    private void onActivityDetached(final Activity activity) {
        JniLib1747035603.cV(this, activity, 5048);
    }

    private static boolean isImmersive(Activity activity) {
        return JniLib1747035603.cZ(activity, 5049);
    }

    public final int getCutoutHeight(Window window) {
        return JniLib1747035603.cI(this, window, 5042);
    }

    /**
     * Shares the native entry point with apply, and the trailing selector, 5043 here and 5044
     * there, tells the two operations apart.
     */
    public final void prepare(final Activity activity, final ActionCallback callback) {
        JniLib1747035603.cV(this, activity, callback, 5043);
    }

    public final void apply(final Activity activity, final ActionCallback callback) {
        JniLib1747035603.cV(this, activity, callback, 5044);
    }
}
