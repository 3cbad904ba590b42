/*
 * Holds a requested ad width and height, with a nested builder whose setters return the builder
 * for chaining. Neither constructor assigns a field in Java; each passes this instance and a fixed
 * number to JniLib1747035603.cV. Both setters pass the builder, the value and a fixed number to
 * JniLib1747035603.cL and cast the result back to AdSizeBuilder.
 */
package com.ralsavex.sdk.ad.base;

import com.fort.andJni.JniLib1747035603;

public final class AdLoadParams {
    public int width, height;

    public AdLoadParams(){
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = 579;
        JniLib1747035603.cV(args);
    }

    private int getWidth() {
        return width;
    }

    private int getHeight() {
        return height;
    }

    public static final class AdSizeBuilder {
        public AdLoadParams config;
        public AdSizeBuilder() {
            Object[] args = new Object[2];
            args[0] = this;
            args[1] = 578;
            JniLib1747035603.cV(args);
        }

        private AdLoadParams getConfig() {
            return config;
        }

        public final AdSizeBuilder setWidth(int width) {
            // The cast assumes the native call returns an AdSizeBuilder; any other result throws
            // ClassCastException here.
            return (AdSizeBuilder) JniLib1747035603.cL(this, width, 576);
        }

        public final AdSizeBuilder setHeight(int height) {
            return (AdSizeBuilder) JniLib1747035603.cL(this, height, 577);
        }
    }
}
