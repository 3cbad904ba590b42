package com.ralsavex.sdk.others.model;

/** A link of an own ad; its type tells which (e.g. 5 click, 6 impression). */
public final class AdLink {
    public int type;
    public String url;
}
