package com.ralsavex.sdk.core.anr.sentry;

/** Kind of the next JSON token, as JsonReader.peek() names it. */
public enum JsonToken {
    BEGIN_ARRAY, END_ARRAY, BEGIN_OBJECT, END_OBJECT, NAME, STRING, NUMBER, BOOLEAN, NULL, END_DOCUMENT
}
