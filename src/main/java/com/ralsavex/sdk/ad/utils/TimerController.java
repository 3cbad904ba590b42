package com.ralsavex.sdk.ad.utils;

import com.fort.andJni.JniLib1747035603;

/**
 * 计时器控制
 */
public final class TimerController {
    /**
     * 间隔时间
     */
    int period;
    /**
     * 延迟执行时间
     */
    int delay;
    // count that already timer task executed times
    int count;

    public TimerController() {
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = 2405;
        JniLib1747035603.cV(os);
    }

    /**
     * 启动计时器
     *
     * @param listener 监听器
     */
    public final void startTimer(TimerController.TimerListener listener) {
        JniLib1747035603.cV(this, listener, 2404);
    }

    /**
     * 计时器监听
     */
    public interface TimerListener {
        /**
         * 回调Tick
         */
        void onTick();

        /**
         * 回调计时结束
         */
        void onFinish();
    }

}
