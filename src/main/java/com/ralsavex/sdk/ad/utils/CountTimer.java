/*
 * Every callback runs on the main looper through one Handler. start resets any earlier run and
 * fires an immediate tick with the full time. Each posted tick then subtracts the step it was
 * scheduled with, so the last step shrinks to what is left and the finish lands exactly at zero.
 */
package com.ralsavex.sdk.ad.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 倒计时：start 后每隔 interval 毫秒回调一次剩余时间，到 0 时回调 onFinish；可暂停、继续、取消。
 * 暂停时丢弃当前间隔里已过去的时间，继续后从整间隔重新计。
 */
public final class CountTimer {

    public interface CountTimerListener {
        void onTick(long millisLeft);

        void onFinish();
    }

    public CountTimerListener listener;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long remaining;
    private long interval;
    private boolean running;
    private boolean paused;
    /**
     * The delay of the tick now posted. run subtracts this rather than interval: starting at 2500
     * with interval 1000 gives ticks 2500, 1500 and 500, then a 500 step that reaches 0 and
     * finishes.
     */
    private long step;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remaining -= step;
            // Finish returns before onTick, so 0 is never reported as a tick. remaining hits 0
            // exactly because step is never larger than it.
            if (remaining == 0L) {
                running = false;
                if (listener != null) listener.onFinish();
                return;
            }
            if (listener != null) listener.onTick(remaining);
            // Checked again because the listener's onTick may have paused or cancelled the timer.
            if (running && !paused) schedule();
        }
    };

    public void start(long millis, long interval) {
        // Cancelling first clears a pending tick from an earlier run, so it cannot fire against
        // the new remaining.
        cancel();
        this.remaining = millis;
        this.interval = interval;
        this.running = true;
        if (listener != null) listener.onTick(remaining);
        schedule();
    }

    public void pause() {
        if (running && !paused) {
            paused = true;
            handler.removeCallbacks(tick);
        }
    }

    public void resume() {
        if (running && paused) {
            paused = false;
            schedule();
        }
    }

    public void cancel() {
        running = false;
        paused = false;
        handler.removeCallbacks(tick);
    }

    private void schedule() {
        // Recomputed on every schedule, so a resume after a pause waits a full interval again.
        step = Math.min(interval, remaining);
        handler.postDelayed(tick, step);
    }

    public boolean isPaused() {
        return paused;
    }

    public long getRemaining() {
        return remaining;
    }
}
