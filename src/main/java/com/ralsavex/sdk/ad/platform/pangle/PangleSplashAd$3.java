/*
 * Image download callback created by PangleSplashAd.access$37600 for the feed ad's first image.
 * Both the loaded bitmap and the failure case are forwarded to JniLib1747035603.
 */
package com.ralsavex.sdk.ad.platform.pangle;

import android.graphics.Bitmap;

import com.ralsavex.sdk.core.utils.BitmapLoader;
import com.fort.andJni.JniLib1747035603;

final class PangleSplashAd$3 implements BitmapLoader.ImageLoadCallback {

	PangleSplashAd splashAd;

	PangleSplashAd$3(PangleSplashAd p1) {
		JniLib1747035603.cV(this, p1, 2034);
	}
	
	@Override
	public final void onLoadFailed() {
		JniLib1747035603.cV(this, 2032);
	}

	@Override
	public final void onLoaded(Bitmap p1) {
		JniLib1747035603.cV(this, p1, 2033);
	}
	
}
