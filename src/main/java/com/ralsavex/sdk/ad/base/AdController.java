/*
 * Declares the calls an ad controller exposes: load, bind an activity, show, destroy, and set
 * deep-link tips.
 */
package com.ralsavex.sdk.ad.base;

import android.app.Activity;

/**广告控制器*/
public interface AdController<T extends AdListener> {
    public void loadAd();
    public void setActivity(final Activity act);
    public void showAd();
    public void destroy();
    public void setDeepLinkTips(String deepLinkTips);
}
