/*
 * Touch utility whose public fields hold the last touch coordinates, a Context, and a touch-area
 * width and height. Two private helpers each return a ViewGroup: one takes a ViewGroup, a Point
 * and a TouchCallback, the other a ViewGroup and a TouchFilter. These helpers, recordTouch and the
 * static setHitArea all pass their arguments to JniLib1747035603 calls. TouchHelper$1 and
 * TouchHelper$2 wrap a callback or a filter as touch listeners.
 */
package com.ralsavex.sdk.ad.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

/**
 * Touch event helper
 */
public final class TouchHelper {

    public static final String SDK_TAG = Decoder2.decode(new byte[]{}, new byte[]{});

    /**
     * Public floats with the same form as the x and y that recordTouch receives.
     */
    public float lastX;
    public float lastY;
    public Context context;

    // Touch area dimensions
    public int width;
    /**
     * Returned by the private getViewHeight, just as width is returned by getViewWidth.
     */
    public int height;

    public TouchHelper(Context context) {
        Object[] os = new Object[3];
        os[0] = this;
        os[1] = context;
        os[2] = 2396;
        JniLib1747035603.cV(os);
    }

    private int getViewWidth() {
        return this.width;
    }

    private int getViewHeight() {
        return this.height;
    }

    private ViewGroup findTouchTarget(ViewGroup parentGroup, Point touchPoint, TouchCallback touchCallback) {
        return (ViewGroup) JniLib1747035603.cL(this, parentGroup, touchPoint, touchCallback, 2397);
    }

    private ViewGroup findParentGroup(ViewGroup startView, TouchFilter touchFilter) {
        return (ViewGroup) JniLib1747035603.cL(this, startView, touchFilter, 2398);
    }


    /**
     * Interface for touch event callback
     */
    public interface TouchCallback {
        /**
         * Receives the MotionEvent itself; TouchHelper$1 holds an instance of this interface.
         */
        void onTouched(MotionEvent event);
    }

    /**
     * Interface for filtering touch events
     */
    public interface TouchFilter {
        /**
         * Decides per MotionEvent by returning a boolean; TouchHelper$2 holds an instance of this
         * interface.
         */
        boolean accept(MotionEvent event);
    }

    private void recordTouch(float x, float y) {
        JniLib1747035603.cV(this, x, y, 2399);
    }

    /**
     * Static: takes the view and two int sizes and passes them straight to JniLib1747035603.cV
     * without needing a TouchHelper instance.
     */
    public static void setHitArea(final View view, final int expandWidth, final int expandHeight) {
        JniLib1747035603.cV(view, expandWidth, expandHeight, 2400);
    }
}
