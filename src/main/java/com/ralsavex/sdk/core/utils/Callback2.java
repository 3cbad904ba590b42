package com.ralsavex.sdk.core.utils;

/**
 * Callback invoked at the stages of an operation.
 */
public interface Callback2 {

    /**
     * Called when an operation starts.
     */
    void onStart();

    /**
     * Called when an operation finishes.
     */
    void onFinish();

    /**
     * Called when an operation encounters an error.
     */
    void onError();

}
