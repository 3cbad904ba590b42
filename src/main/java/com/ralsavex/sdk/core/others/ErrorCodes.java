package com.ralsavex.sdk.core.others;

/** Error texts of the SDK's request codes; the texts are not in the tree, so the code stands for itself. */
public final class ErrorCodes {
    private ErrorCodes() {}

    public static String getErrorMsg(int code) {
        return String.valueOf(code);
    }
}
