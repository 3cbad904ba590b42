/*
 * Wraps a Pangle feed ad's video view behind the SDK's APNativeVideoController interface.
 * getVideoView returns the held view field directly. The constructor and each of mute, pause, play
 * and unmute instead pass this and their arguments, with a distinct fixed integer per method, to
 * JniLib1747035603.
 */
package com.ralsavex.sdk.ad.platform.pangle;

import android.view.View;

import com.ralsavex.sdk.ad.nativ.APNativeVideoController;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.fort.andJni.JniLib1747035603;

public final class PangleNativeVideoController implements APNativeVideoController {

	private View view;
	private TTFeedAd feedAd;
	private static final String tag = Decoder2.decode(new byte[]{}, new byte[]{});

	/**
	 * Only member with a plain Java body: it returns whatever view holds, or null if it was never
	 * set.
	 */
	@Override
	public final View getVideoView() {
		
		return view;
	}
	
	public PangleNativeVideoController(View p1, TTFeedAd p2) {
		JniLib1747035603.cV(this, p1, p2, 2060);
	}

	@Override
	public final void mute() {
		JniLib1747035603.cV(this, 2056);
	}

	@Override
	public final void pause() {
		JniLib1747035603.cV(this, 2057);
	}

	@Override
	public final void play(boolean p1) {
		JniLib1747035603.cV(this, p1, 2058);
	}

	@Override
	public final void unmute() {
		JniLib1747035603.cV(this, 2059);
	}

}
