/*
 * A TimerTask linked to a TimerController, its TimerListener and the Timer running it. The
 * constructor only stores the three references, and each run forwards this task to
 * JniLib1747035603.cV.
 */
package com.ralsavex.sdk.ad.utils;

import com.fort.andJni.JniLib1747035603;

import java.util.Timer;
import java.util.TimerTask;

final class TimerController$1 extends TimerTask {
	final TimerController controller;
	final TimerController.TimerListener listener;
	final Timer timer;

	TimerController$1(TimerController controller, TimerController.TimerListener listener, Timer timer) {
		super();
		this.controller = controller;
		this.listener = listener;
		this.timer = timer;
	}

	@Override
	public final void run() {
        JniLib1747035603.cV(this, 2403);
    }
}
