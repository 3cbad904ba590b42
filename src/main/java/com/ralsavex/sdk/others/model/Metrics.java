/*
 * Mutable holder for a count, a score and a priority in public fields. Its accessors are private,
 * so callers use the fields directly. The constructor passes this instance and a fixed integer to
 * JniLib1747035603.
 */
package com.ralsavex.sdk.others.model;

import com.fort.andJni.JniLib1747035603;

public final class Metrics {
    public int count;
    public double score;
    public int priority;

    private int getCount() { return count; }

    private void setCount(int count) { this.count = count; }

    private double getScore() { return score; }

    private void setScore(double score) { this.score = score; }

    private int getPriority() { return priority; }

    private void setPriority(int priority) { this.priority = priority; }

    public Metrics() {
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = 4822;
        JniLib1747035603.cV(args);
    }
}
