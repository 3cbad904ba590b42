package com.ralsavex.sdk.ad.api;

/** 开屏关闭时的视图信息 */
public final class ViewInfo {
}
