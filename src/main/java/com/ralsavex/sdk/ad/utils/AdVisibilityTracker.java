/*
 * Holds an ad's title, URL and an AdEventListener whose onAdClicked takes an AdStats item. The
 * constructor, attachTo, the touch and hierarchy setup helpers and the visibility check all
 * forward to JniLib1747035603 with a separate index each. The listener classes in this package
 * keep a reference back to a tracker.
 */
package com.ralsavex.sdk.ad.utils;

import android.view.View;
import android.view.ViewGroup;

import com.ralsavex.sdk.ad.api.APIBaseAD;
import com.ralsavex.sdk.ad.api.AdStats;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

public final class AdVisibilityTracker
{
  public String adTitle;
  public String adUrl;
  private AdEventListener callback;
  private static final String tag = Decoder2.decode(new byte[]{}, new byte[]{});

  // The bodies below are implemented in native code and dispatched by index.
  public AdVisibilityTracker(String adTitle, String adUrl, AdEventListener callback)
  {
    Object[] args = new Object[5];
    args[0] = this;
    args[1] = adTitle;
    args[2] = adUrl;
    args[3] = callback;
    args[4] = 2470;
    JniLib1747035603.cV(args);
  }

  private void setupTouchListener(View parent, View child)
  {
    JniLib1747035603.cV(this, parent, child, 2471);
  }

  private void setupHierarchyListener(ViewGroup group, APIBaseAD ad, View view)
  {
    JniLib1747035603.cV(this, group, ad, view, 2472);
  }

  private boolean isAdVisible()
  {
    return JniLib1747035603.cZ(this, 2473);
  }

  /**
   * Apart from the constructor, this is the only public method, so callers reach the private setup
   * helpers and isAdVisible only through it.
   */
  public final void attachTo(View view)
  {
    JniLib1747035603.cV(this, view, 2469);
  }

  /**
   * Supplied through the constructor and stored in callback; onAdClicked receives the AdStats item
   * of the ad concerned.
   */
  public interface AdEventListener {
    void onAdClicked(AdStats adItem);
  }
}
