package com.ralsavex.sdk.ad.base;

/** 子平台信息提供器（AdPlatformRegistry 按类反射创建） */
public interface ADPlatformInfoProvider {
}
