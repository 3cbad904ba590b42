package com.ralsavex.sdk.core.utils.resource.downloader;

import com.fort.andJni.JniLib1747035603;

import java.util.List;
import java.util.Set;

public final class DownloadBlacklist {

    private Set<String> urls;

    /**
     * 构造黑名单。
     *
     * @param initialList 初始列表
     */
    public DownloadBlacklist(List<String> initialList) {
        JniLib1747035603.cV(this, initialList, 3645);
    }

    /**
     * 添加 URL 到黑名单（线程安全）。
     *
     * @param url 要添加的 URL
     */
    public final synchronized void add(String url) {
        JniLib1747035603.cV(this, url, 3643);
    }

    /**
     * 判断黑名单是否为空（线程安全）。
     *
     * @return {@code true} 如果黑名单为空
     */
    public final synchronized boolean isEmpty() {
        return JniLib1747035603.cZ(this, 3644);
    }
}
