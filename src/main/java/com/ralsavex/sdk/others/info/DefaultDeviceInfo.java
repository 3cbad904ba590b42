/*
 * Partial DeviceInfo base that makes key and label final, so subclasses can override the type but
 * must still supply name and value; each getter here returns what JniLib1747035603 gives for this
 * instance.
 */
package com.ralsavex.sdk.others.info;

import com.fort.andJni.JniLib1747035603;

public abstract class DefaultDeviceInfo extends DeviceInfo {

    @Override
    public int getType() {
        return JniLib1747035603.cI(this, 967);
    }

    @Override
    public final String getKey() {
        return (String) JniLib1747035603.cL(this, 968);
    }

    @Override
    public final String getLabel() {
        return (String) JniLib1747035603.cL(this, 969);
    }
}
