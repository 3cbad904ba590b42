package com.ralsavex.sdk.ad.nativ.fit;

/** 自有原生视频广告（NativeVideoAdLayout 的参数类型） */
public class APINativeBase {
}
