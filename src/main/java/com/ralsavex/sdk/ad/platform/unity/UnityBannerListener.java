/*
 * Maps Unity banner events onto one UnityBannerAd. Load and click events go through its access$
 * accessors, and leaving the app calls callbackApplicationWillEnterBackground directly. Errors are
 * handed with their BannerErrorInfo to JniLib1747035603.
 */
package com.ralsavex.sdk.ad.platform.unity;

import com.fort.andJni.JniLib1747035603;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

final class UnityBannerListener implements BannerView.IListener {

  UnityBannerAd bannerAd;

  // The field is set up by the native routine.
  UnityBannerListener(UnityBannerAd bannerAd) {
    JniLib1747035603.cV(this, bannerAd, 2176);
  }

  public void onBannerLoaded() {
    UnityBannerAd.access$34400(bannerAd);
  }

  public void onBannerClicked() {
    UnityBannerAd.access$34600(bannerAd);
  }

  public void onBannerLeftApplication() {
    bannerAd.callbackApplicationWillEnterBackground();
  }

  public void onBannerError(BannerErrorInfo bannerErrorInfo) {
    JniLib1747035603.cV(this, bannerErrorInfo, 2177);
  }
}
