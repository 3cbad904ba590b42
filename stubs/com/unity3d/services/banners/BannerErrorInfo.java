// Plain stand-in for Unity Ads (an outside ad service, not in any registry): only the members the ralsavex
// Unity adapter names: a banner error with its message.
package com.unity3d.services.banners;

public class BannerErrorInfo {
    public final String errorMessage;

    public BannerErrorInfo(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
