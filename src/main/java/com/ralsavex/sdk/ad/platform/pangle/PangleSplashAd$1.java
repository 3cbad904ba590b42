/*
 * Receives countdown, skip and show events from SplashAdView for a PangleSplashAd. Skip is handled
 * in Java by calling the ad's onSplashTickSkip. Countdown ticks and show events are forwarded to
 * JniLib1747035603 with a fixed integer each.
 */
package com.ralsavex.sdk.ad.platform.pangle;

import com.ralsavex.sdk.ad.splash.SplashAdView;
import com.fort.andJni.JniLib1747035603;

final class PangleSplashAd$1 implements SplashAdView.SplashCallback
{
    PangleSplashAd splashAd;

    PangleSplashAd$1(PangleSplashAd p1)
    {
        JniLib1747035603.cV(this, p1, 2029);
    }

    @Override
    public final void onCountdown(int p1)
    {
        JniLib1747035603.cV(this, p1, 2028);
    }

	@Override
	public final void onAdSkip() {
		// Calls the ad directly rather than through its access$34600 helper, which has the same
		// body.
		splashAd.onSplashTickSkip();
	}
    
    @Override
    public final void onAdShow()
    {
        JniLib1747035603.cV(this, 2027);
    }
}
