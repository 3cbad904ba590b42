/*
 * A zero-size View placed in a layout to watch another view, the target, and report shown and
 * hidden changes to a ViewStateListener. Each window lifecycle callback (attach, detach, temporary
 * detach, focus change) and each message of its main-looper handler is forwarded to
 * JniLib1747035603.cV with this view. In Java, the constructor sets only key, target, exposed and
 * paused. cancelPendingMessages is the one method that acts directly, clearing that handler's
 * queue.
 */
package com.ralsavex.sdk.ad.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 曝光视图
 */
public final class ExposureView extends View {
    private static final int MSG_WHAT = 1;
    final View target;
    /**
     * Starts as true before any check has run.
     */
    private final AtomicBoolean visible = new AtomicBoolean(true);
    private boolean attached;
    String key;
    boolean exposed;
    boolean paused;
    /**
     * Bound to the main looper, so handleMessage runs on the UI thread whatever thread posts the
     * message. Each message is forwarded along with the handler itself.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            JniLib1747035603.cV(this, msg, 2412);
        }
    };
    ViewStateListener listener;
    boolean ready;

    public ExposureView(Context context, View view, String acc) {
        super(context);
        // key is built in two steps: a decoded prefix plus this view's hashCode, then a decoded
        // separator plus acc. As a result, two instances made with the same acc normally get
        // different keys.
        key = Decoder2.decode(new byte[]{}, new byte[]{}) + hashCode();
        exposed = false;
        paused = false;
        target = view;
        // Zero-by-zero layout params keep this helper view from taking any space in its parent.
        setLayoutParams(new ViewGroup.LayoutParams(0, 0));
        key = key + Decoder2.decode(new byte[]{}, new byte[]{}) + acc;
    }

    final void cancelPendingMessages() {
        // Passing null removes every pending callback and message of this handler, not just one
        // message code. Nothing queued earlier runs after this call.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 设置视图状态变化监听器
     *
     * @param l 监听器
     */
    public final void setViewShowStateChangeListener(ViewStateListener l) {
        // Replaces any earlier listener; null is stored as given.
        listener = l;
    }

    private void dispatchMessage(Message msg) {
        JniLib1747035603.cV(this, msg, 2419);
    }

    private void onShown() {
        JniLib1747035603.cV(this, 2420);
    }

    private void onHidden() {
        JniLib1747035603.cV(this, 2421);
    }

    private void startExposureCheck() {
        JniLib1747035603.cV(this, 2422);
    }

    private void stopExposureCheck() {
        JniLib1747035603.cV(this, 2423);
    }

    // 附加到窗口上
    @Override
    public final void onAttachedToWindow() {
        JniLib1747035603.cV(this, 2413);
    }

    // 从窗口分离
    @Override
    public final void onDetachedFromWindow() {
        JniLib1747035603.cV(this, 2414);
    }

    // 完成临时拆卸
    @Override
    public final void onFinishTemporaryDetach() {
        JniLib1747035603.cV(this, 2415);
    }

    // 开始临时拆卸
    @Override
    public final void onStartTemporaryDetach() {
        JniLib1747035603.cV(this, 2416);
    }

    // 窗口焦点变化
    @Override
    public final void onWindowFocusChanged(boolean b) {
        // The new focus flag is passed on unchanged.
        JniLib1747035603.cV(this, b, 2417);
    }

    /**
     * 设置是否应该检查曝光状态
     *
     * @param check 是否检测
     */
    public final void setShouldCheckExposureState(boolean check) {
        // The flag goes straight to JniLib1747035603.cV; no field is set here in Java.
        JniLib1747035603.cV(this, check, 2418);
    }

    public interface ViewStateListener {
        /**
         * 视图状态切换回调
         *
         * @param isShow 是否显示
         */
        void onStateChanged(boolean isShow);

        /**
         * 显示回调
         */
        void onShow();

        /**
         * 隐藏回调
         */
        void onHide();

        /**
         * 视图切换回调
         *
         * @param attachedView 附着视图
         */
        void onViewChanged(View attachedView);

    }

}
