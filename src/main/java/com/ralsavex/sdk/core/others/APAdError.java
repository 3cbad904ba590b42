package com.ralsavex.sdk.core.others;

/** An SDK error: its code and message. */
public final class APAdError {
    private final int code;
    private final String msg;

    public APAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
