/*
 * Mutable holder for an int state and size, an enabled flag and a count. The first three fields
 * are public, and count is package-private, so code in the same package can read or write it
 * directly, while the accessors are private and usable only inside this class. The constructor
 * hands the new object to native code with selector 5059.
 */
package com.ralsavex.sdk.others.window;

import com.fort.andJni.JniLib1747035603;

public final class WindowState {
    public int state;
    public int size;
    public boolean enabled;
    int count;
    private int getState() {
        return state;
    }
    private void setState(int state) {
        this.state = state;
    }
    private int getSize() {
        return size;
    }
    private void setSize(int size) {
        this.size = size;
    }
    private boolean isEnabled() {
        return enabled;
    }
    private void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    private int getCount() {
        return count;
    }
    private void setCount(int count) {
        this.count = count;
    }

    public WindowState() {
        // Initialized by native code
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = 5059;
        JniLib1747035603.cV(os);
    }
}
