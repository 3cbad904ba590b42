package com.ralsavex.sdk.others.model;

/** A text of an own ad; its type tells which (1 description, 2 title). */
public final class AdText {
    public int type;
    public String text;
}
