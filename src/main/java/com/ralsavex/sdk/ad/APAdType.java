/*
 * Five ad formats: banner, interstitial, native, splash and video.
 */
package com.ralsavex.sdk.ad;

/** 广告类型 */
public enum APAdType {
    BANNER, INTERSTITIAL, NATIVE, SPLASH, VIDEO
}
