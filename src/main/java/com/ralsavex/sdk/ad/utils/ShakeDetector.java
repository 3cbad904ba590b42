/*
 * A SensorEventListener meant to report shakes to a ShakeListener. The constructor's level, stop
 * and count arguments, each sensor event and each accuracy change are forwarded with this object
 * to JniLib1747035603. The private start and active checks go there too. Java only declares the
 * fields, such as the public sensorManager, context, listener and shakeCount.
 */
package com.ralsavex.sdk.ad.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.fort.andJni.JniLib1747035603;

/**
 * 摇动检测器
 */
public final class ShakeDetector implements SensorEventListener {
    public static final int STATE_ACTIVE = 3;
    public static final int STATE_IDLE = 2;
    public SensorManager sensorManager;
    public Context context;
    public ShakeListener listener;
    private int state;

    private boolean running;
    public int shakeCount;
    private int shakeLevel;
    private long lastTime;

    private double threshold;
    private double lastValue;

    /**
     * Private, and it only swaps the reference; null is stored as given.
     */
    private void setListener(ShakeListener listener) {
        this.listener = listener;
    }

    public ShakeDetector(Context c, int level, double stop, int count) {
        JniLib1747035603.cV(this, c, level, stop, count, 2445);
    }

    private boolean isActive() {
        return JniLib1747035603.cZ(this, 2446);
    }

    private void startListening() {
        JniLib1747035603.cV(this, 2447);
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        JniLib1747035603.cV(this, sensor, accuracy, 2443);
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        // Each event is forwarded with this detector, with no filtering in Java.
        JniLib1747035603.cV(this, sensorEvent, 2444);
    }

    /**
     * 摇动监听器
     */
    public interface ShakeListener {
        /**
         * 摇动回调
         */
        void onShake();
    }

}
