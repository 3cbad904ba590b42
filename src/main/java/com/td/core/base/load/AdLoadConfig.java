/*
 * Holds an ad load timeout in seconds, 8 by default. The setter raises any value below 8 to 8.
 */
package com.td.core.base.load;

public abstract class AdLoadConfig {
    private int adTimeOut = 8;
    public final int getAdTimeOut() {
        return adTimeOut;
    }
    public final AdLoadConfig setAdTimeOut(int adTimeOutSecond) {
        adTimeOut = Math.max(adTimeOutSecond, 8);
        return this;
    }
}
