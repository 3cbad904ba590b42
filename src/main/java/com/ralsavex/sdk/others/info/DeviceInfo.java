/*
 * Abstract description of one device attribute, read through five getters for type, key, name,
 * value and label; the constructor and toString hand this instance to JniLib1747035603 rather than
 * computing anything in Java.
 */
package com.ralsavex.sdk.others.info;

import com.fort.andJni.JniLib1747035603;

public abstract class DeviceInfo {

    public DeviceInfo() {
        JniLib1747035603.cV(this, 966);
    }

    public abstract int getType();

    public abstract String getKey();

    public abstract String getName();

    public abstract String getValue();

    public abstract String getLabel();

    @Override
    public String toString() {
        return (String) JniLib1747035603.cL(this, 965);
    }
}
