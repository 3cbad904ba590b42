/*
 * Relays Unity Ads initialization results to an AdInitCallback. Completion calls onSuccess at
 * once, while a failure message is passed, together with this listener, to JniLib1747035603.
 */
package com.ralsavex.sdk.ad.platform.unity;

import com.ralsavex.sdk.ad.base.AdInitCallback;
import com.fort.andJni.JniLib1747035603;
import com.unity3d.ads.IUnityAdsInitializationListener;

final class UnityInitListener implements IUnityAdsInitializationListener {

  AdInitCallback callback;

  // The field is set up by the native routine.
  UnityInitListener(AdInitCallback callback) {
    JniLib1747035603.cV(this, callback, 2193);
  }

  public void onInitializationComplete() {
    callback.onSuccess();
  }

  public void onInitializationFailed(String message) {
    JniLib1747035603.cV(this, message, 2194);
  }
}
