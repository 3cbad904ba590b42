// Plain stand-in for Unity Ads (an outside ad service, not in any registry): only the members the ralsavex
// Unity adapter names: the banner type and its listener; no ad network runs here.
package com.unity3d.services.banners;

public class BannerView {
    public interface IListener {
        void onBannerLoaded();

        void onBannerClicked();

        void onBannerLeftApplication();

        void onBannerError(BannerErrorInfo errorInfo);
    }
}
