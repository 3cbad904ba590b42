/*
 * Builds analytics events as JSON strings keyed by a random UUID and keeps them in memory until
 * start() has run. After that, it stores them on a background handler in one of two
 * database-backed queues: one for priority events and one for normal events. start() sets the
 * started flag once and posts init(), which names the cache database after an MD5 of the app ID
 * and channel ID. init() then opens that database, creates both queues, deletes other files in the
 * cache directory, starts a repeating timer and replays the buffered events. upload() sends a
 * queue's entries in requests of at most 30, and stops early when there is no network or remote
 * config.
 */
package com.ralsavex.sdk.core.analytics;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.ralsavex.sdk.core.APCore;
import com.ralsavex.sdk.core.utils.CoreUtils;
import com.ralsavex.sdk.core.utils.LogUtils;
import com.ralsavex.sdk.ad.utils.JsonUtils;
import com.ralsavex.sdk.core.utils.NetworkUtils;
import com.ralsavex.sdk.core.utils.PreferenceStore;
import com.ralsavex.sdk.core.utils.config.APConfigManager;
import com.ralsavex.sdk.core.utils.RemoteConfig;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.ralsavex.sdk.others.network.JsonCallback;
import com.ralsavex.sdk.others.window2.HandlerHelper;
import com.fort.andJni.JniLib1747035603;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件上报
 *
 */
public class AnalyticsManager {
    /**
     * Shared instance, created on the first getInstance call and returned by every later call.
     */
    private static AnalyticsManager instance;
    /**
     * 定时器：默认2分钟
     */
    private static final int TIMER_PERIOD_MS = 2 * 60 * 1000;
    /**
     * Upper bound on entries per upload request; 65 queued entries go out as requests of 30, 30
     * and 5.
     */
    private static final int MAX_BATCH_SIZE = 30;
    /**
     * Maximum characters per chunk in enqueueLarge; a 70,000-character value becomes chunks of
     * 30,000, 30,000 and 10,000.
     */
    private static final int MAX_CHUNK_LENGTH = 30 * 1000;

    /**
     * Set to true once by start(); before that, enqueue buffers events in pendingEvents instead of
     * dispatching them.
     */
    private AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Created on the first startTimer call and reused by any later call.
     */
    private Timer timer;

    /**
     * Queue for priority events; it is null until init runs on the background handler, which is
     * why dispatch and scheduleUpload check it.
     */
    private EventQueue primaryStore;
    /**
     * Queue for normal events; it is likewise null until init has created it.
     */
    private EventQueue secondaryStore;

    private static final String TAG = Decoder2.decode(new byte[]{}, new byte[]{});
    private static final String PRIMARY_TABLE = Decoder2.decode(new byte[]{}, new byte[]{});
    private static final String SECONDARY_TABLE = Decoder2.decode(new byte[]{}, new byte[]{});

    // 目录
    private static final String CACHE_DIR_NAME = Decoder2.decode(new byte[]{}, new byte[]{});

    // 创建事件前未开始
    private static Set<CacheEntry> pendingEvents = new HashSet<>();

    /**
     * Private so that instances come only from getInstance.
     */
    private AnalyticsManager() {
    }

    /**
     * Checks once without the lock and again inside it, so concurrent first callers create only
     * one instance.
     */
    public static AnalyticsManager getInstance() {
        if (instance == null) {
            synchronized (AnalyticsManager.class) {
                if (instance == null) {
                    instance = new AnalyticsManager();
                }
            }
        }
        return instance;
    }

    /**
     * 事件入队列
     *
     * @param key          一级消息
     * @param subKey       二级消息
     * @param customFields 自定义字段
     * @param weight       消息权重
     * @param priority     优先级
     */
    public final synchronized void enqueue(String key, String subKey, String customFields, long weight, boolean priority) {
        // key和subKey必须存在，customFields（自定义字段）允许为空
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(subKey)) {
            // An event without both identifiers is dropped without logging.
            return;
        }

        // 主键ID uuid
        String uuid = UUID.randomUUID().toString();
        LogUtils.d(TAG, Decoder2.decode(new byte[]{}, new byte[]{}) + priority + Decoder2.decode(new byte[]{}, new byte[]{}) + uuid + Decoder2.decode(new byte[]{}, new byte[]{}) + subKey + Decoder2.decode(new byte[]{}, new byte[]{}) + key + Decoder2.decode(new byte[]{}, new byte[]{}) + customFields);

        // 封装数据
        CacheEntry event = null;
        // If customFields is not valid JSON, the JSONException is swallowed and event stays null,
        // so the event is dropped in both branches below.
        try {
            Map<String, Object> eventMap = new HashMap<>();
            eventMap.put(Decoder2.decode(new byte[]{}, new byte[]{}), key);
            eventMap.put(Decoder2.decode(new byte[]{}, new byte[]{}), subKey);
            if (!TextUtils.isEmpty(customFields)) {
                // Custom fields are nested as a JSON object rather than as an escaped string.
                eventMap.put(Decoder2.decode(new byte[]{}, new byte[]{}), new JSONObject(customFields));
            }
            eventMap.put(Decoder2.decode(new byte[]{}, new byte[]{}), weight);
            String cacheValue = new JSONObject(eventMap).toString();
            event = new CacheEntry();
            event.value = cacheValue;
            event.key = uuid;
        } catch (JSONException e) {
            // nothing
        }

        // Once started, events go straight to the background queue. Before that, they sit in a
        // static set so that resendPending can replay them after init.
        if (started.get()) {
            dispatch(event, priority);
        } else {
            LogUtils.i(TAG, Decoder2.decode(new byte[]{}, new byte[]{}));
            if (event != null) {
                pendingEvents.add(event);
                LogUtils.i(TAG, Decoder2.decode(new byte[]{}, new byte[]{}) + pendingEvents.size());
            }
        }
    }

    /**
     * Hands the event to the background handler so that queue writes happen off the caller's
     * thread; a null event, from failed JSON building, is ignored.
     */
    private void dispatch(final CacheEntry event, final boolean priority) {
        if (event == null) {
            return;
        }
        BackgroundHandler.post(new Runnable() {
            {
                JniLib1747035603.cV(this, AnalyticsManager.this, priority, event, 2658);
            }

            @Override
            public final void run() {
                // Priority events are stored and then uploaded at once; normal events are only
                // stored here.
                if (priority) {
                    // If init returned before creating the stores, the event is discarded without
                    // being stored.
                    if (primaryStore != null) {
                        // 添加到队列
                        primaryStore.addEntry(event);
                        // 触发上传
                        upload(true);
                    }
                } else {
                    // Same case for normal events: if the store was never created, the event is
                    // lost.
                    if (secondaryStore != null) {
                        secondaryStore.addEntry(event);
                    }
                }
            }
        });
    }

    /**
     * 大数据拆分
     *
     * @param key      一级消息
     * @param subKey   二级消息
     * @param value    大数据内容
     * @param weight   消息权重
     */
    public final void enqueueLarge(String key, String subKey, String value, long weight) {
        // An empty value enqueues nothing.
        if (CoreUtils.isEmpty(value)) {
            return;
        }

        // Each chunk becomes its own normal-priority event whose custom fields carry the chunk
        // index and text, and all chunks share key, subKey and weight.
        List<String> chunks = splitIntoChunks(value);
        for (int i = 0; i < chunks.size(); i++) {
            Map<String, Object> customFieldsMap = new HashMap<>();
            customFieldsMap.put(Decoder2.decode(new byte[]{}, new byte[]{}), i);
            customFieldsMap.put(Decoder2.decode(new byte[]{}, new byte[]{}), chunks.get(i));
            String customFields = new JSONObject(customFieldsMap).toString();
            enqueue(key, subKey, customFields, weight, false);
        }
    }

    /**
     * Values up to the limit stay whole; longer values are cut at each 30,000-character boundary,
     * and the final iteration takes the remainder.
     */
    private static List<String> splitIntoChunks(String value) {
        List<String> chunks = new ArrayList<>();
        if (value.length() <= MAX_CHUNK_LENGTH) {
            chunks.add(value);
        } else {
            int chunkCount = value.length() / MAX_CHUNK_LENGTH;
            int lastChunkIndex = value.length();
            for (int i = 0; i < chunkCount + 1; i++) {
                String chunk;
                // The last iteration runs from the final boundary to the end, so 70,000 characters
                // give chunkCount 2 and a third piece of 10,000.
                if (i == chunkCount) {
                    chunk = value.substring(i * MAX_CHUNK_LENGTH, lastChunkIndex);
                } else {
                    chunk = value.substring(i * MAX_CHUNK_LENGTH, (i + 1) * MAX_CHUNK_LENGTH);
                }
                chunks.add(chunk);
            }
        }
        return chunks;
    }

    /**
     * The directory sits under the app's internal files directory; the database file lives here,
     * and cleanOldFiles scans it.
     */
    private static String getCacheDir() {
        String cacheDir = APCore.getContext().getFilesDir().getAbsolutePath();
        cacheDir += File.separator + CACHE_DIR_NAME;
        return cacheDir;
    }

    /**
     * Returns the full path of the database file for the given name and creates its directory and
     * empty file when missing. It returns null for an empty name, and that null then reaches
     * AnalyticsDatabase.getInstance.
     */
    private static String createCacheFile(String cacheFile) {
        if (TextUtils.isEmpty(cacheFile)) {
            return null;
        }
        String cacheDir = getCacheDir();
        File dir = new File(cacheDir);
        // A plain file occupying the directory path is deleted so that mkdirs can create the
        // directory.
        if (dir.exists() && dir.isFile()) {
            dir.delete();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String fileFullPath = cacheDir + File.separator + cacheFile + Decoder2.decode(new byte[]{}, new byte[]{});
        File log = new File(fileFullPath);
        // A directory at the file path is deleted first; if that delete fails, the path still
        // exists and no file is created.
        if (log.exists() && log.isDirectory()) {
            log.delete();
        }
        if (!log.exists()) {
            try {
                // A creation failure is ignored and the path is returned anyway.
                log.createNewFile();
            } catch (IOException e) {
                // nothing
            }
        }
        return fileFullPath;
    }

    /**
     * Returns the MD5 of appID followed by appKey, or null if either is empty.
     */
    private static String buildKey(String appID, String appKey) {
        if (TextUtils.isEmpty(appID) || TextUtils.isEmpty(appKey)) {
            return null;
        }
        return CoreUtils.md5(appID + appKey);
    }

    /**
     * 开启上报
     */
    public final synchronized void start() {
        // compareAndSet makes every later call log and return, so init and the timer are set up
        // only once.
        if (!started.compareAndSet(false, true)) {
            LogUtils.i(TAG, Decoder2.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // 设置开始标记，将待发送的消息从队列中取出重新发送
        BackgroundHandler.post(new Runnable() {
            {
                JniLib1747035603.cV(this, AnalyticsManager.this, 2659);
            }

            @Override
            public final void run() {
                // init does disk and database work on the background handler rather than on the
                // caller's thread.
                init();
            }
        });
    }

    /**
     * 开启定时器，默认2分钟
     */
    private void startTimer() {
        // Each call schedules a new FlushTask on the shared timer; its first run comes after two
        // minutes and it then repeats every two minutes.
        if (timer == null) {
            timer = new Timer(Decoder2.decode(new byte[]{}, new byte[]{}));
        }
        FlushTask ft = new FlushTask(this);
        timer.schedule(ft, TIMER_PERIOD_MS, TIMER_PERIOD_MS);
        LogUtils.i(TAG, Decoder2.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 初始化
     */
    private void init() {
        String cacheKey = null;
        String appID;
        // Falls back to a stored preference value when the core has no app ID yet.
        if (APCore.getAppID() == null) {
            appID = PreferenceStore.getStoredString(APCore.getContext());
        } else {
            appID = APCore.getAppID();
        }
        LogUtils.i(TAG, Decoder2.decode(new byte[]{}, new byte[]{}) + appID);

        String channelID = APCore.getChannelId();
        // cacheKey stays null unless both IDs are present; a null key makes createCacheFile return
        // null and makes cleanOldFiles skip its work.
        if (!TextUtils.isEmpty(appID) && !TextUtils.isEmpty(channelID)) {
            cacheKey = CoreUtils.md5(appID + channelID);
        }
        String cacheFile = createCacheFile(cacheKey);
        LogUtils.i(TAG, Decoder2.decode(new byte[]{}, new byte[]{}) + cacheFile);

        // 查询数据库
        AnalyticsDatabase dc = AnalyticsDatabase.getInstance(cacheFile);
        // Without a database helper, init stops here: the stores stay null, the timer is not
        // started and pending events stay buffered.
        if (dc == null) {
            LogUtils.e(TAG, Decoder2.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // 打开数据库文件，未打开时改用可写数据库
        LogUtils.i(AnalyticsDatabase.TAG, Decoder2.decode(new byte[]{}, new byte[]{}));
        // Opens the file directly and falls back to the helper's writable database when the handle
        // is not open; errors are logged and init continues with whatever dc.database holds.
        if (!TextUtils.isEmpty(dc.databaseName)) {
            try {
                dc.database = SQLiteDatabase.openOrCreateDatabase(dc.databaseName, null);
                if (!dc.database.isOpen()) {
                    dc.database = dc.getWritableDatabase();
                }
            } catch (Throwable e) {
                LogUtils.w(AnalyticsDatabase.TAG, Decoder2.decode(new byte[]{}, new byte[]{}), e);
            }
        } else {
            LogUtils.e(AnalyticsDatabase.TAG, Decoder2.decode(new byte[]{}, new byte[]{}));
        }

        // 创建主键表和普通表，表中是各自重要程度的待上报对象
        primaryStore = EventQueue.create(PRIMARY_TABLE, dc);
        secondaryStore = EventQueue.create(SECONDARY_TABLE, dc);

        // Applied to the priority queue first, then to the normal one.
        applyState(true);
        applyState(false);
        // The order matters: old files are removed and the timer is started before buffered events
        // are replayed into the newly created stores.
        cleanOldFiles(cacheKey);
        startTimer();
        resendPending();
    }

    /**
     * Replays events buffered before start, all as normal priority whatever priority they were
     * enqueued with.
     */
    private void resendPending() {
        LogUtils.i(TAG, Decoder2.decode(new byte[]{}, new byte[]{}) + pendingEvents.size());
        for (CacheEntry entry : pendingEvents) {
            dispatch(entry, false);
        }
    }

    /**
     * Uploads once, and while the store reports it is not exhausted, posts itself again every 400
     * ms on the handler.
     */
    private void scheduleUpload(final boolean priority) {
        upload(priority);
        EventQueue store = priority ? primaryStore : secondaryStore;
        if (store != null && !store.exhausted) {
            // 如果队列数据没有上报完，稍后继续上报
            HandlerHelper.postRunnableDelayed(APCore.getContext(), new Runnable() {
                {
                    JniLib1747035603.cV(this, AnalyticsManager.this, priority, 2660);
                }

                @Override
                public final void run() {
                    scheduleUpload(priority);
                }
            }, 400L);
        }
    }

    /**
     * 上传数据
     */
    private synchronized void upload(boolean priority) {
        // Random id used only to tag the log lines of this upload and its batches.
        int uploadId = Math.abs(UUID.randomUUID().toString().hashCode());
        String pre = String.format(Decoder2.decode(new byte[]{}, new byte[]{}), uploadId);

        LogUtils.i(TAG, pre + Decoder2.decode(new byte[]{}, new byte[]{}) + priority);

        // 1.判断是否有网络
        final int netWorkType = NetworkUtils.getNetworkType(APCore.getContext());
        // A network type of 3 aborts the upload before any configuration is read, leaving entries
        // in the store.
        if (netWorkType == 3) {
            LogUtils.e(TAG, pre + Decoder2.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // 2.判断请求网络是否有成功
        // 获取线上配置
        RemoteConfig remoteConfig = APConfigManager.getInstance().getRemoteConfig();
        // Without a fetched remote configuration nothing is sent.
        if (remoteConfig == null) {
            // 线上配置没有拉起不上传
            LogUtils.e(TAG, pre + Decoder2.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // 3.判断配置是否为null
        String reportUrl = remoteConfig.getStringField(Decoder2.decode(new byte[]{}, new byte[]{}));
        String libVersion = "";
        if (CoreUtils.isNotEmpty(reportUrl)) {
            libVersion = remoteConfig.pickRandomValue(reportUrl);
        }
        reportUrl = remoteConfig.getStringOrDefault(Decoder2.decode(new byte[]{}, new byte[]{}));

        if (CoreUtils.isEmpty(libVersion) || CoreUtils.isEmpty(reportUrl)) {
            LogUtils.e(TAG, pre + Decoder2.decode(new byte[]{}, new byte[]{}));
            return;
        }
        EventQueue store = priority ? primaryStore : secondaryStore;
        LinkedList<CacheEntry> entries = store.getEntries();

        LogUtils.i(TAG, pre + Decoder2.decode(new byte[]{}, new byte[]{}) + priority + Decoder2.decode(new byte[]{}, new byte[]{})
                + entries.size() + Decoder2.decode(new byte[]{}, new byte[]{}) + (int) Math.ceil(entries.size() * 1.0f / MAX_BATCH_SIZE) + Decoder2.decode(new byte[]{}, new byte[]{}) + entries);

        //分批上报
        int batchId = 0;
        // Each pass moves the first up to 30 entries into a batch and sends them as one request,
        // so 65 entries give batch ids 0, 1 and 2 with sizes 30, 30 and 5.
        while (entries.size() > 0) {
            final String tag = String.format(Decoder2.decode(new byte[]{}, new byte[]{}), uploadId, batchId++);

            LinkedList<CacheEntry> batch = new LinkedList<>();
            int batchSize = Math.min(entries.size(), MAX_BATCH_SIZE);
            for (int i = 0; i < batchSize; i++) {
                batch.add(entries.get(i));
            }
            // Removing the batch shrinks entries, which ends the loop once everything has been
            // assigned to a batch.
            entries.removeAll(batch);
            LogUtils.i(TAG, tag + Decoder2.decode(new byte[]{}, new byte[]{}) + batchSize + Decoder2.decode(new byte[]{}, new byte[]{}) + batch);

            final EventQueue finalStore = store;
            final LinkedList<CacheEntry> finalBatch = batch;
            // The tag, store and batch are handed to the callback's initializer, so its handlers
            // can act on this batch's outcome.
            CoreUtils.sendRequest(Decoder2.decode(new byte[]{}, new byte[]{}), buildPayload(batch), new JsonCallback() {
                {
                    JniLib1747035603.cV(this, AnalyticsManager.this, tag, finalStore, finalBatch, 2666);
                }

                @Override
                public final void after() {
                    JniLib1747035603.cV(this, 2661);
                }

                @Override
                public final void before() {
                    JniLib1747035603.cV(this, 2662);
                }

                @Override
                public final void cancel() {
                    JniLib1747035603.cV(this, 2663);
                }

                @Override
                public final void fail(int code, String message) {
                    JniLib1747035603.cV(this, code, message, 2664);
                }

                @Override
                public final void success(Map<String, Object> data) {
                    JniLib1747035603.cV(this, data, 2665);
                }
            });
        }
    }

    /**
     * Deletes every file in the cache directory whose name, up to the first separator match,
     * differs from the current key; an empty key returns early and keeps every file.
     */
    private static void cleanOldFiles(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return;
        }

        LogUtils.i(TAG, Decoder2.decode(new byte[]{}, new byte[]{}));

        File cacheDir = new File(getCacheDir());
        File[] files = cacheDir.listFiles();

        LogUtils.i(TAG, Decoder2.decode(new byte[]{}, new byte[]{}) + (files != null ? files.length : 0));

        if (files != null && files.length > 0) {
            for (File file : files) {
                // split takes a regular expression, and element 0 is the part of the name before
                // the first match.
                String alias = file.getName().split(Decoder2.decode(new byte[]{}, new byte[]{}))[0];
                if (!fileName.equals(alias)) {
                    //删除旧文件
                    LogUtils.i(TAG, Decoder2.decode(new byte[]{}, new byte[]{}) + alias);
                    file.delete();
                }
            }
        }
    }

    /**
     * 构建上报的json格式
     */
    private static Map<String, Object> buildPayload(LinkedList<CacheEntry> entries) {
        List<Map<String, Object>> replacements = new ArrayList<>();
        for (CacheEntry entry : entries) {
            String value = entry.value;
            try {
                Map<String, Object> valueMap = JsonUtils.toMap(new JSONObject(value));
                replacements.add(valueMap);
            } catch (JSONException e) {
                // nothing
            }
        }
        Map<String, Object> payload = new HashMap<>();
        payload.put(Decoder2.decode(new byte[]{}, new byte[]{}), replacements);
        return payload;
    }

    /**
     * 构建的json格式
     */
    private static CacheEntry buildEvent(String uuid, String key, String subKey, String customFields, long weight) throws JSONException {
        Map<String, Object> eventMap = new HashMap<>();
        eventMap.put(Decoder2.decode(new byte[]{}, new byte[]{}), key);
        eventMap.put(Decoder2.decode(new byte[]{}, new byte[]{}), subKey);
        if (!TextUtils.isEmpty(customFields)) {
            eventMap.put(Decoder2.decode(new byte[]{}, new byte[]{}), new JSONObject(customFields));
        }
        eventMap.put(Decoder2.decode(new byte[]{}, new byte[]{}), weight);
        String cacheValue = new JSONObject(eventMap).toString();
        CacheEntry ce = new CacheEntry();
        ce.value = cacheValue;
        ce.key = uuid;
        return ce;
    }

    /**
     * Called by init once per queue, first with true and then with false.
     */
    private void applyState(boolean priority) {
        JniLib1747035603.cV(this, priority, 2668);
    }

    private static boolean isUploadAllowed() {
        return JniLib1747035603.cZ(2669);
    }

    private static boolean isFlushAllowed() {
        return JniLib1747035603.cZ(2670);
    }

    private static boolean isRetryAllowed() {
        return JniLib1747035603.cZ(2671);
    }

    // region: internal state
    private boolean isUploading() {
        return JniLib1747035603.cZ(this, 2672);
    }
    // endregion
}
