package com.ralsavex.sdk.others.model;

import com.ralsavex.sdk.ad.api.APIADTracking;

/** One own ("API") ad of a placement response. */
public final class AdData {
    public String id;
    public AdConfig config;
    public AdContent content;
    public AdExtra extra;
    public APIADTracking tracking;
}
