/*
 * Ignores clicks that arrive within 200 ms of the last accepted one, measured by wall clock, and
 * passes accepted clicks to the no-argument onClick.
 */
package com.td.common.view;

import android.view.View;

/**
 * 带防抖功能的点击监听器抽象类
 * 通用防抖处理，防止快速多次触发
 */
public abstract class ThrottledClickListener implements View.OnClickListener {
    private final int intervalMillis = 200;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < intervalMillis) return;
        lastClickTime = now;
        onClick();
    }

    public abstract void onClick();
}
