// Plain stand-in for Unity Ads (an outside ad service, not in any registry): only the members the ralsavex
// Unity adapter implements; no ad network runs here.
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(String message);
}
