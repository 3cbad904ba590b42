package com.ralsavex.sdk.ad.utils;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.ralsavex.sdk.core.utils.WeakHandler;
import com.fort.andJni.JniLib1747035603;

/**
 * A timer that calls onTick at fixed intervals until its finish time,
 * then calls onFinish, unless it has been cancelled.
 */
public abstract class RepeatingTimer implements WeakHandler.IHandler {
    // Message type for tick events
    private static final int MSG_TICK = 1;

    // Core timing parameters
    private long finishTime; // Elapsed real time when timer should finish (milliseconds)
    private long interval;  // Interval between ticks (milliseconds)
    private long startTime;


    private Handler handler;

    // Control flags
    public boolean cancelled; // Timer has been cancelled
    public boolean running;   // Timer is actively running

    private String label;

    /**
     * Abstract callback for each interval tick
     */
    public abstract void onTick();

    /**
     * Abstract callback when timer completes (only reached if not cancelled)
     */
    public abstract void onFinish();

    /**
     * Checks if timer is currently running
     */
    private boolean isRunning() {
        return running;
    }

    /**
     * Checks if timer has been cancelled
     */
    private boolean isCancelled() {
        return cancelled;
    }

    private boolean isStopped() {
        return cancelled;
    }

    @Override // com.ralsavex.sdk.core.utils.WeakHandler.IHandler
    public void handleMessage(Message message) {
        synchronized (this) {
            if (!cancelled) {
                long remaining = this.finishTime - SystemClock.elapsedRealtime();
                long elapsed;
                if (remaining <= 0L) {
                    this.running = false;
                    this.onFinish();
                } else {
                    elapsed = SystemClock.elapsedRealtime();
                    this.onTick();
                    elapsed = SystemClock.elapsedRealtime() - elapsed;
                    if (remaining < this.interval) {
                        remaining -= elapsed;
                        if (remaining < 0L) {
                            remaining = 0L;
                        }
                    } else {
                        for (remaining = this.interval - elapsed; remaining < 0L; remaining += this.interval) {
                        }
                    }

                    this.handler.sendMessageDelayed(this.handler.obtainMessage(1), remaining);
                }
            }
        }
    }


    /**
     * Starts the timer
     */
    public final synchronized RepeatingTimer start() {
        return (RepeatingTimer) JniLib1747035603.cL(this, 87);
    }

    public final synchronized void cancel() {
        JniLib1747035603.cV(this, 86);
    }


    public RepeatingTimer(final long interval) {
        Object[] os = new Object[3];
        os[0] = this;
        os[1] = interval;
        os[2] = 88;
        JniLib1747035603.cV(os);
    }
}
