/*
 * Load states of an ad. isFinished is true for SUCCESS, FAIL and TIMEOUT and false while PENDING
 * or PROGRESS.
 */
package com.td.core.constants;

public enum AdLoadStatus {
    /**
     * 待加载
     */
    PENDING,

    /**
     * 广告加载中
     */
    PROGRESS,

    /**
     * 广告加载成功
     */
    SUCCESS,

    /**
     * 广告加载失败
     */
    FAIL,

    /**
     * 广告加载超时
     */
    TIMEOUT;

    public final boolean isFinished() {
        return this == SUCCESS || this == FAIL || this == TIMEOUT;
    }
}
