/*
 * Listens to an ExposureView on behalf of a PangleSplashAd. Show, hide and boolean state changes
 * are each forwarded to JniLib1747035603 with this and a fixed integer.
 */
package com.ralsavex.sdk.ad.platform.pangle;

import android.view.View;

import com.ralsavex.sdk.ad.utils.ExposureView;
import com.fort.andJni.JniLib1747035603;

final class PangleSplashAd$5 implements ExposureView.ViewStateListener {


	PangleSplashAd splashAd;

	PangleSplashAd$5(PangleSplashAd p1) {
		JniLib1747035603.cV(this, p1, 2040);
	}
	
	@Override
	public final void onShow() {
		JniLib1747035603.cV(this, 2037);
	}

	/**
	 * Empty body, so a view change causes no action here.
	 */
	@Override
	public final void onViewChanged(View p1) {
	}

	@Override
	public final void onStateChanged(boolean p1) {
		JniLib1747035603.cV(this, p1, 2038);
	}

	@Override
	public final void onHide() {
		JniLib1747035603.cV(this, 2039);
	}

}
