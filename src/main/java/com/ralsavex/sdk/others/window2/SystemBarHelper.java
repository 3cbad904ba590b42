/*
 * Status bar utilities for a window. getStatusBarHeight resolves the height once and caches it in
 * a static field. applyFullscreen hides the status bar using window flags and system UI visibility
 * bits. makeStatusBarTransparent lets content draw under a transparent bar, then reads status bar
 * and cutout data from ImmersiveManager into a WindowState. The public static lightStatusBar
 * decides, in both methods, whether the navigation bar is hidden too.
 */
package com.ralsavex.sdk.others.window2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.ralsavex.sdk.others.codec.Decoder2;
import com.ralsavex.sdk.others.immersive.ImmersiveManager;
import com.ralsavex.sdk.others.window.WindowState;
import com.fort.andJni.JniLib1747035603;

import java.lang.reflect.Field;

public final class SystemBarHelper {
    /**
     * When false, both applyFullscreen and makeStatusBarTransparent also add the hide-navigation
     * flags.
     */
    public static boolean lightStatusBar;

    /**
     * -1 means not yet resolved; any other value, 0 included, is returned as it is.
     */
    private static int cachedBarHeight = -1;

    public SystemBarHelper() {
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = 5066;
        JniLib1747035603.cV(os);
    }

    public static int getStatusBarHeight(Context c) {
        // On a cache hit, later calls skip every lookup, even when given a different Context.
        if (cachedBarHeight != -1) return cachedBarHeight;

        int resourceId = c.getResources().getIdentifier(
                Decoder2.decode(new byte[]{}, new byte[]{}),
                Decoder2.decode(new byte[]{}, new byte[]{}),
                Decoder2.decode(new byte[]{}, new byte[]{})
        );

        // getIdentifier returns 0 when no resource matches, which leaves the cache at -1 for the
        // next step.
        if (resourceId > 0) {
            cachedBarHeight = c.getResources().getDimensionPixelSize(resourceId);
        }

        // This fallback runs when the resource lookup failed: it reads an int field from a class
        // named by Decoder2 and uses it as a dimension id.
        if (cachedBarHeight < 0) {
            try {
                Class<?> clazz = Class.forName(Decoder2.decode(new byte[]{}, new byte[]{}));
                Object object = clazz.newInstance();
                Field field = clazz.getField(Decoder2.decode(new byte[]{}, new byte[]{}));
                int x = Integer.parseInt(field.get(object).toString());
                cachedBarHeight = c.getResources().getDimensionPixelSize(x);
            } catch (Exception e1) {
                // Any exception stores 0, so a failed fallback is cached as zero height and the
                // density step below is skipped.
                cachedBarHeight = 0;
            } catch (Throwable t) {
                cachedBarHeight = 0;
                // Errors are stored as 0 too, but are then rethrown to the caller.
                throw t;
            }
        }

        // Reached only if a negative height is still cached, since both catch paths store 0. It
        // converts 25dp to pixels: for example, density 2.75 gives (int)(68.75 + 0.5) = 69 pixels.
        if (cachedBarHeight < 0) {
            float density = c.getResources().getDisplayMetrics().density;
            cachedBarHeight = (int) (density * 25f + 0.5f);
        }

        return cachedBarHeight;
    }

    /** 申请全屏幕 */
    public static void applyFullscreen(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        // FLAG_FULLSCREEN is OR-ed into the existing flags, so the window's other flags stay set.
        params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        window.setAttributes(params);

        int visibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        if (!lightStatusBar) {
            visibility |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }

        // This replaces the decor view's visibility bits outright rather than adding to them.
        window.getDecorView().setSystemUiVisibility(visibility);
    }

    /** 设置透明状态栏 */
    public static void makeStatusBarTransparent(Window window) {
        //1. 设置透明状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        try {
            // The layout extends under the status bar, while the stable layout flag keeps inset
            // sizes steady. A failure here is printed, and the remaining steps still run.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }catch (Throwable t){
            t.printStackTrace();
        }
        // setStatusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // FLAG_TRANSLUCENT_STATUS cleared, which is why both flag steps precede it.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 状态栏透明
        window.setStatusBarColor(Color.TRANSPARENT);
        if (!lightStatusBar) {
            // Reads back the current bits and ORs in the navigation flags, keeping the two layout
            // flags set above.
            window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }

        //2. 刘海屏
        WindowState windowState = new WindowState();
        ImmersiveManager.getInstance();
        // state gets the status bar height and size gets the cutout height, both from
        // ImmersiveManager for this window.
        windowState.state = ImmersiveManager.getStatusBarHeight(window);
        windowState.size = ImmersiveManager.getInstance().getCutoutHeight(window);
        ImmersiveManager imm = ImmersiveManager.getInstance();
        // Until immersiveEnabled is set, the cutout flag is worked out here. If there is still no
        // impl after initImpl, immersive mode is marked on and cutout off; otherwise cutoutEnabled
        // follows impl.hasCutout for this window.
        if (!imm.immersiveEnabled) {
            if (imm.impl == null) imm.initImpl();
            if (imm.impl == null) {
                imm.immersiveEnabled = true;
                imm.cutoutEnabled = false;
            } else imm.cutoutEnabled = imm.impl.hasCutout(window);
        }

        windowState.enabled = imm.cutoutEnabled;
    }

    private static int queryNativeBarHeight(Context context) {
        return JniLib1747035603.cI(context, 5068);
    }

    public static void applyNativeStatusBar(Window window) {
        JniLib1747035603.cV(window, 5069);
    }

    public static void applyNativeNavBar(Window window) {
        JniLib1747035603.cV(window, 5070);
    }

    private static void applyWindowFlags(Window window, int visibility) {
        JniLib1747035603.cV(window, visibility, 5067);
    }

    private static void applyNativeFlags(Window window) {
        JniLib1747035603.cV(window, 5071);
    }

    private static ViewGroup findContentView(Window window) {
        return (ViewGroup) JniLib1747035603.cL(window, 5072);
    }

    private static ViewGroup findDecorRoot(Window window){
        return (ViewGroup) JniLib1747035603.cL(window, 5073);
    }
}
