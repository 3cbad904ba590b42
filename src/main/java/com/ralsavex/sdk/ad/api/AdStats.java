/*
 * Four public int fields that start at zero; the class has no logic.
 */
package com.ralsavex.sdk.ad.api;

/** 广告交互/位置记录 */
public final class AdStats {
    public int impressions;
    public int clicks;
    public int offset;
    public int limit;
}
