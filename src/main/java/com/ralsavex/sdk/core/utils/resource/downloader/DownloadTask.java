/*
 * Abstract base for one download job. Subclasses supply the URL, the length, the start check, the
 * transfer itself (doDownload) and a completion hook (onDownloaded). State, listeners, counters,
 * copying and async start are handed to JniLib1747035603 by index. execute() is the one Java path
 * that runs a transfer: it serializes every task on the shared static TaskFlagRegistry and records
 * the outcome for each URL there. Static access$ methods expose private fields, counters and the
 * shared TaskQueue, and access$35400 reschedules a task through TaskScheduler.
 */
package com.ralsavex.sdk.core.utils.resource.downloader;

import com.ralsavex.sdk.core.APCore;
import com.ralsavex.sdk.core.utils.LogUtils;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.ralsavex.sdk.others.resource.ResourceEntry;
import com.ralsavex.sdk.others.scheduler.TaskScheduler;
import com.ralsavex.sdk.core.utils.resource.downloader.FileDownloader.DownloadCallback;
import com.fort.andJni.JniLib1747035603;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 封装单次异步下载逻辑。
 *
 * <p>带有编号参数的方法体由 {@link JniLib1747035603} 在本地库中实现。</p>
 */
public abstract class DownloadTask implements Cloneable {

    private static final String logKey = Decoder2.decode(new byte[]{}, new byte[]{});
    public static final String primaryKey = Decoder2.decode(new byte[]{},
            new byte[]{});
    public static final String secondaryKey = Decoder2.decode(new byte[]{},
            new byte[]{});
    public static final String tertiaryKey = Decoder2.decode(new byte[]{}, new byte[]{});
    /**
     * Arrays.asList over an empty array gives a fixed-size empty list, so calling add or remove on
     * it throws UnsupportedOperationException.
     */
    public static final List<String> allowedKeys = Arrays.asList(new String[]{});
    /**
     * 全局任务队列。
     */
    private static final TaskQueue registry = new TaskQueue();
    /**
     * 全局任务状态表，执行下载时用作锁。
     */
    private static final TaskFlagRegistry lock = new TaskFlagRegistry();

    // 以下访问方法供本地库按名称调用
    static DownloadCallback access$34400(DownloadTask task) {
        return task.progressTracker;
    }

    static String access$34500(ResourceEntry entry) {
        return getKey(entry);
    }

    static void access$34600(DownloadTask task, DownloadState state) {
        task.setState(state);
    }

    static int access$34700(DownloadTask task) {
        return task.successCount;
    }

    static int access$34800(DownloadTask task) {
        return task.failCount;
    }

    static int access$34900(DownloadTask task) {
        // This is a post-increment, so it returns the count before adding one. For example, with
        // successCount at 2 it returns 2 and leaves the field at 3.
        return task.successCount++;
    }

    static TaskQueue access$35200() {
        return registry;
    }

    /**
     * 克隆当前任务并返回一个新的副本。
     *
     * @return 新的任务副本
     * @throws CloneNotSupportedException 如果克隆失败
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // This returns what copy() produces and never calls super.clone(), so Object's
        // field-by-field cloning is not used.
        return copy();
    }

    /**
     * 获取当前任务的资源信息。
     *
     * @return 资源信息对象
     */
    private ResourceEntry getInfo() {
        return info;
    }

    /**
     * 获取当前任务的监听器。
     *
     * @return 下载监听器
     */
    private DownloadListener getListener() {
        return listener;
    }

    /**
     * 执行下载逻辑，线程同步。
     *
     * @return 是否下载成功
     */
    final boolean execute() {
        boolean ok = false;
        // The lock is static, so across all DownloadTask instances only one can be inside this
        // block at a time. The flag read, the download and the flag write for a URL therefore
        // cannot interleave with another task's.
        synchronized (lock) {
            // If the registry reports the URL as cancelled, no download runs and the result is the
            // paused flag stored for that URL. Otherwise the URL's state is cleared before the
            // attempt. getUrl() is called several times here, so it must return the same value
            // each time for the reads and writes to use one key.
            if (!lock.isCancelled(getUrl())) {
                lock.clearState(getUrl());
                try {
                    // ok becomes true only if doDownload() returns without throwing. Any Throwable
                    // is logged and counts as failure, and the outcome is then stored for the URL
                    // with setPaused.
                    doDownload();
                    ok = true;
                } catch (Throwable e) {
                    ok = false;
                    LogUtils.w(logTag, Decoder2.decode(new byte[]{},
                            new byte[]{}), e);
                }
                lock.setPaused(getUrl(), ok);
            } else {
                ok = lock.isPaused(getUrl());
            }
        }
        return ok;
    }

    static Map access$35300(DownloadTask task) {
        // This builds a raw HashMap with two entries, the success and fail counters boxed as
        // Integer, under keys produced by Decoder2.decode.
        Map map = new HashMap<>();
        map.put(Decoder2.decode(new byte[]{}, new byte[]{}), task.successCount);
        map.put(Decoder2.decode(new byte[]{}, new byte[]{}), task.failCount);
        return map;
    }

    // 通过调度器重新启动任务，调度失败时更新任务状态
    static void access$35400(DownloadTask task) {
        LogUtils.w(task.logTag, Decoder2.decode(new byte[]{}, new byte[]{}));
        try {
            // When the scheduler fires, the DownloadTask$5 runnable calls startAsync(). If
            // scheduling itself throws, the error is logged and the task's state is set to
            // STARTED.
            TaskScheduler.schedule(APCore.getContext(), new DownloadTask$5(task), DownloadConfig.getInstance().retryDelay);
        } catch (Throwable e) {
            LogUtils.e(task.logTag,
                    Decoder2.decode(new byte[]{}, new byte[]{}), e);
            task.setState(DownloadState.STARTED);
        }
    }

    /**
     * 包装目标监听器。
     *
     * @param target 原始监听器
     * @return 封装后的监听器
     */
    private DownloadListener wrapListener(final DownloadListener target) {
        return (DownloadListener) JniLib1747035603.cL(this, target, 3634);
    }

    /**
     * 判断是否支持指定 URL。
     */
    public static boolean isSupported(String url) {
        return JniLib1747035603.cZ(url, 3635);
    }

    /**
     * 获取资源对应的 Key。
     */
    private static String getKey(ResourceEntry info) {
        return (String) JniLib1747035603.cL(info, 3636);
    }

    /**
     * 通知回调监听器当前状态。
     *
     * @param state 下载状态
     */
    private void notifyState(DownloadState state) {
        JniLib1747035603.cV(this, state, 3637);
    }

    /**
     * 绑定资源和监听器。
     */
    private void bindListener(ResourceEntry info, DownloadListener l) {
        JniLib1747035603.cV(this, info, l, 3638);
    }

    /**
     * 获取此任务的扩展参数。
     *
     * @return 参数 Map
     */
    private Map<String, Object> getExtras() {
        return (Map) JniLib1747035603.cL(this, 3639);
    }

    /**
     * 重置下载计数器。
     */
    private void resetCounters() {
        JniLib1747035603.cV(this, 3640);
    }

    /**
     * 标记任务为取消状态。
     */
    private void cancel() {
        JniLib1747035603.cV(this, 3641);
    }

    /**
     * 判断任务是否已取消。
     */
    private boolean isCancelled() {
        return JniLib1747035603.cZ(this, 3642);
    }

    public String logTag;
    public ResourceEntry info;
    boolean finished;
    private AtomicBoolean running;
    private DownloadCallback progressTracker;
    private int successCount;
    private int failCount;

    private DownloadState state;
    public DownloadListener listener;

    /**
     * No field is assigned in Java here. Every initial value comes either from the index 3633 call
     * or from Java defaults such as null and 0.
     */
    public DownloadTask() {
        JniLib1747035603.cV(this, 3633);
    }

    /**
     * 设置任务状态（内部方法）。
     */
    final void setState(DownloadState state) {
        JniLib1747035603.cV(this, state, 3625);
    }

    /**
     * 设置任务状态和扩展参数。
     */
    public final void setStateWithExtras(DownloadState state, Map<String, Object> params) {
        JniLib1747035603.cV(this, state, params, 3626);
    }

    /**
     * 附加资源和监听器到任务。
     */
    final void attach(ResourceEntry info, DownloadListener listener) {
        JniLib1747035603.cV(this, info, listener, 3627);
    }

    /**
     * 判断任务是否可以启动。
     */
    public abstract boolean canStart();

    /**
     * 获取任务的 URL。
     */
    public abstract String getUrl();

    /**
     * 获取任务目标的总大小。
     * 
     */
    public abstract long getLength() throws Throwable;

    /**
     * 获取已下载的字节数。
     */
    public final long getDownloadedBytes() {
        // The value is long, so byte counts above Integer.MAX_VALUE fit.
        return JniLib1747035603.cJ(this, 3628);
    }

    /**
     * 判断任务是否已完成。
     */
    final boolean isFinished() {
        return JniLib1747035603.cZ(this, 3629);
    }

    /**
     * 启动任务的异步执行。
     */
    public final void startAsync() {
        JniLib1747035603.cV(this, 3630);
    }

    /**
     * 执行实际下载（由子类实现）。
     */
    protected abstract void doDownload();

    /**
     * 下载完成后的回调（由子类实现）。
     */
    protected abstract void onDownloaded();

    /**
     * 创建当前任务的副本。
     * 
     *
     * @return 任务的副本
     */
    public final DownloadTask copy() {
        // clone() delegates here, so both ways of copying a task return the object that the index
        // 3631 call produces.
        return (DownloadTask) JniLib1747035603.cL(this, 3631);
    }

    /**
     * 返回任务的字符串表示形式。
     */
    @Override
    public String toString() {
        return (String) JniLib1747035603.cL(this, 3632);
    }
}
