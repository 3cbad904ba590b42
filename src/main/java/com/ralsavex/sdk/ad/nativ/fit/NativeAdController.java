package com.ralsavex.sdk.ad.nativ.fit;

/** 自有原生视频广告的控制（NativeVideoAdLayout 的参数类型） */
public class NativeAdController {
}
