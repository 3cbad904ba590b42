package com.ralsavex.sdk.others.model;

/** An image or video of an own ad; its type tells which (e.g. 9 icon, 11 video). */
public final class AdAsset {
    public int type;
    public String url;
}
