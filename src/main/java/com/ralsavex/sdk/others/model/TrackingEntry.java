/*
 * Plain holder; both public fields start null until a caller sets them.
 */
package com.ralsavex.sdk.others.model;

import com.ralsavex.sdk.ad.api.APIBaseAD;

/** 一个监测事件：事件名与上报它的广告 */
public final class TrackingEntry {
    public String key;
    public APIBaseAD tracker;
}
