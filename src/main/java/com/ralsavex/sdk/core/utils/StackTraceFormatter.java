/*
 * Turns a Throwable into text: its toString on the first line, then one tab-indented line for each
 * stack frame.
 */
package com.ralsavex.sdk.core.utils;

import com.fort.andJni.JniLib1747035603;

/**
 * 将错误栈内的数据转化成String类型数据
 */
public final class StackTraceFormatter {
    private static String stackTraceToString(Throwable ex) {
        // Only this throwable's own frames are included. Causes and suppressed exceptions are not
        // added, and an empty stack yields only the header line.
        StringBuffer sb = new StringBuffer(ex.toString() + "\n");
        StackTraceElement[] stackArray = ex.getStackTrace();
        int stackLen = stackArray.length;
        for (int i = 0; i < stackLen; i++) {
            StackTraceElement element = stackArray[i];
            // Every line, the last one included, ends with a newline.
            String traceInfo = "\t" + element.toString() + "\n";
            sb.append(traceInfo);
        }
        return sb.toString();
    }

    public StackTraceFormatter() {
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = 3307;
        JniLib1747035603.cV(os);
    }
}
