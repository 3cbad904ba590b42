/*
 * Timer task that startTimer schedules on the manager's timer every two minutes; it holds the
 * manager it acts on.
 */
package com.ralsavex.sdk.core.analytics;

import com.fort.andJni.JniLib1747035603;

import java.util.TimerTask;

final class FlushTask extends TimerTask {
    final AnalyticsManager manager;

    FlushTask(AnalyticsManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        JniLib1747035603.cV(this, 2667);
    }
}
