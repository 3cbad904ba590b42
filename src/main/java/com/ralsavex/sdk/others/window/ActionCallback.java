/*
 * Completion hook passed to handler methods; ImmersiveManager's default paths pass null.
 */
package com.ralsavex.sdk.others.window;

public interface ActionCallback {
    void onComplete();
}
