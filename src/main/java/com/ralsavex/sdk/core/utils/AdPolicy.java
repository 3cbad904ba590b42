/*
 * Keeps per-source ad state in memory, built from the app's config JSON, and uses it to decide
 * whether a class and extra pair passes the cached rule list for a group and source. The static
 * initializer registers a config listener and also loads once, so the maps are rebuilt whenever
 * the config loads or updates. isAllowed reads these maps and EntryCache and leans toward
 * allowing. checkPolicy sends one rule request per requested element and shares an AtomicInteger
 * across them, so the caller's callback runs after the last element counts down.
 */
package com.ralsavex.sdk.core.utils;

import android.text.TextUtils;

import com.ralsavex.sdk.core.APCore;
import com.ralsavex.sdk.core.analytics.EventType;
import com.ralsavex.sdk.core.utils.config.APConfigManager;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.ralsavex.sdk.others.network.JsonCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdPolicy {

    /**
     * Shared tag passed to every log call in this class.
     */
    private static final String logTag = Decoder2.decode(new byte[]{}, new byte[]{});

    private static EntryCache helper = new EntryCache();

    // 区分不同广告的数据
    /** 广告源开关列表 true=开 false=关 */
    private static Map<String, Boolean> enabledFlags = new ConcurrentHashMap<>();
    /** 广告源中包含的源配置rule数组 */
    private static Map<String, JSONArray> ruleArrays = new HashMap<>();
    /** 各adSource 携带的源ID */
    private static Map<String, String> sourceIds = new HashMap<>();
    /** 各adSource 携带的源titles */
    private static Map<String, String> titles = new HashMap<>();
    /** 各adSource 的rule 名称列表字符串 */
    private static Map<String, String> ruleSummaries = new HashMap<>();
    /** 各源数据的 extra 值 */
    private static Map<String, String> extraValues = new HashMap<>();

    /**
     * Rebuilds the per-source maps from the current config. For each element of the decoded array
     * it stores the enabled flag, rules array, id, title and rule-name summary under that
     * element's source key, then records each rule's extra value under the rule's own key. Entries
     * are only added or overwritten and never removed, so a source missing from a newer config
     * keeps its earlier values.
     */
    private static void loadConfig() {

        LogUtils.i(logTag,
                Decoder2.decode(new byte[]{}, new byte[]{}));

        JSONObject cache = APConfigManager.getInstance().getConfig().getJsonObject();

        try {
            // If the config object lacks this array or is null, the exception lands in the outer
            // catch. A warning is logged and no map changes.
            JSONArray allArr = cache.getJSONArray(
                    Decoder2.decode(new byte[]{}, new byte[]{}));
            for (int i = 0; i < allArr.length(); i++) {
                try {
                    JSONObject obj = allArr.getJSONObject(i);

                    // getString throws when the source key or id is absent. The inner catch then
                    // skips this element before any map is written. The title and rules are
                    // optional.
                    String adSource = obj.getString(Decoder2.decode(new byte[]{}, new byte[]{}));
                    String useGroupId_title = obj.optString(Decoder2.decode(new byte[]{}, new byte[]{}));
                    String adSourceId = obj.getString(Decoder2.decode(new byte[]{}, new byte[]{}));

                    JSONArray rules = obj.optJSONArray(Decoder2.decode(new byte[]{}, new byte[]{}));

                    // 检查开关总开关
                    JSONObject enableFlagObj = obj
                            .optJSONObject(Decoder2.decode(new byte[]{}, new byte[]{}));
                    // Only an explicit integer 1 turns the source on. A missing flag object, a
                    // missing value (which defaults to 0) or a value such as 2 all give false.
                    boolean enableFlag = enableFlagObj != null
                            && enableFlagObj.optInt(
                            Decoder2.decode(new byte[]{}, new byte[]{}),
                            0) == 1;

                    enabledFlags.put(adSource, enableFlag);

                    // rules may be null here; the HashMaps accept null, and summarize(null) yields
                    // "[]".
                    ruleArrays.put(adSource, rules);
                    sourceIds.put(adSource, adSourceId);
                    titles.put(adSource, useGroupId_title);
                    // summary 仅用于日志打印
                    ruleSummaries.put(adSource, summarize(rules));

                    // 保存所有extra值
                    if (rules != null && rules.length() > 0) {
                        for (int j = 0; j < rules.length(); j++) {
                            try {
                                JSONObject oj = rules.getJSONObject(j);
                                // extraValues is keyed by this rule key, not by source, so the
                                // same key under two sources keeps whichever was read last. A rule
                                // missing either value is skipped on its own while the other rules
                                // are still read.
                                String key = oj.getString(Decoder2.decode(new byte[]{}, new byte[]{}));
                                String extra = oj.getString(Decoder2.decode(new byte[]{}, new byte[]{}));
                                extraValues.put(key, extra);
                            } catch (Throwable e) {}
                        }
                    }

                } catch (Throwable e) {}
            }

        } catch (Throwable e) {
            LogUtils.w(logTag, Decoder2.decode(new byte[]{}, new byte[]{}),
                    e);
        }
    }

    /** 提取额外参数 */
    private static void loadExtras(JSONArray rulesJsonArray) {
        // Performs the same extra-collection step that loadConfig runs inline: each rule object
        // with both decoded values present adds or replaces an entry in extraValues. Null or empty
        // input changes nothing.
        if (rulesJsonArray == null || rulesJsonArray.length() <= 0) {

        } else {
            for (int i = 0; i < rulesJsonArray.length(); i++) {
                try {
                    JSONObject obj = rulesJsonArray.getJSONObject(i);
                    String class_tag = obj.getString(Decoder2.decode(new byte[]{}, new byte[]{}));
                    String extra = obj.getString(Decoder2.decode(new byte[]{}, new byte[]{}));
                    extraValues.put(class_tag, extra);
                } catch (Throwable e) {}
            }
        }
    }

    /** 生成策略的简要摘要，仅用于打印日志 */
    private static String summarize(JSONArray rulesJsonArray) {
        // Collects each rule's name and returns the list's toString, for example two rules named a
        // and b give "[a, b]". optString puts an empty entry for a missing name, and non-object
        // items are dropped. Null or empty input gives "[]".
        List<String> infos = new ArrayList<>();
        if (rulesJsonArray == null || rulesJsonArray.length() <= 0) {

        } else {
            for (int i = 0; i < rulesJsonArray.length(); i++) {
                try {
                    JSONObject oj = rulesJsonArray.getJSONObject(i);
                    String name = oj.optString(Decoder2.decode(new byte[]{}, new byte[]{}));
                    infos.add(name);
                } catch (Throwable e) {}
            }
        }

        return infos.toString();
    }

    /**
     * 检查给定的className和extra是否在广告源sourceKey的规则列表中。
     *
     * @param sourceKey
     *            广告源的唯一标识符。
     * @param className
     *            要检查的类名。
     * @return 缓存规则存在但不匹配时返回false，其余情况返回true。
     */
    public static boolean isAllowed(String sourceKey, String className, String extra, String useGroupId) {
        // Starts permissive: the result becomes false only when the source is enabled, the cache
        // holds a non-empty list for this group and source, and no entry matches. Disabled
        // sources, absent or empty cache entries, and any thrown exception all leave it true.
        boolean isAllowed = true;
        try {
            LogUtils.d(logTag,
                    Decoder2.decode(new byte[]{}, new byte[]{}) + useGroupId
                            + Decoder2.decode(new byte[]{}, new byte[]{})
                            + sourceKey + Decoder2.decode(new byte[]{}, new byte[]{}) + extra
                            + Decoder2.decode(new byte[]{}, new byte[]{}) + extraValues.get(className));

            if (isEnabled(sourceKey)) {
                // The cache is looked up with the group id first and the source key second, while
                // loadRules passes the class name in the first position.
                if (EntryCache.containsEntry(useGroupId, sourceKey)) {

                    List classes = EntryCache.getEntry(useGroupId, sourceKey);
                    LogUtils.d(logTag,
                            Decoder2.decode(new byte[]{}, new byte[]{})
                                    + useGroupId + Decoder2.decode(new byte[]{}, new byte[]{})
                                    + sourceKey + Decoder2.decode(new byte[]{}, new byte[]{}) + classes);
                    if (classes != null && classes.size() > 0) {

                        // 检查指定类名是否在列表中
                        boolean isExist = false;
                        for (int i = 0; i < classes.size(); i++) {
                            // Each cached entry must be a Map with String values. Anything else
                            // throws a ClassCastException, which the outer catch absorbs, so the
                            // method returns true.
                            Map oj = (Map) classes.get(i);
                            String clsName = (String) oj.get(Decoder2.decode(new byte[]{}, new byte[]{}));
                            String clsNameE = (String) oj.get(Decoder2.decode(new byte[]{}, new byte[]{}));
                            // The entry's first decoded value is compared with extra and its
                            // second with className, both ignoring case. An entry holding "Banner"
                            // and "com.x.A" matches extra "banner" with className "COM.X.A". A
                            // null extra or className throws here, and the catch again yields
                            // true.
                            if (extra.equalsIgnoreCase(clsName) && className.equalsIgnoreCase(clsNameE)) {
                                isExist = true;
                                break;
                            }
                        }

                        // 检查结果
                        if (isExist) {
                            LogUtils.i(logTag,
                                    Decoder2.decode(new byte[]{}, new byte[]{})
                                            + useGroupId + Decoder2.decode(new byte[]{}, new byte[]{})
                                            + sourceKey + Decoder2.decode(new byte[]{}, new byte[]{}) + extra
                                            + Decoder2.decode(new byte[]{}, new byte[]{})
                                            + extraValues.get(className));
                        } else {
                            LogUtils.i(logTag,
                                    Decoder2.decode(new byte[]{}, new byte[]{})
                                            + useGroupId + Decoder2.decode(new byte[]{}, new byte[]{})
                                            + sourceKey + Decoder2.decode(new byte[]{}, new byte[]{})
                                            + extra + Decoder2.decode(new byte[]{}, new byte[]{})
                                            + extraValues.get(className));
                        }
                        // The result is assigned only after the loop finishes, so an exception
                        // mid-loop cannot flip it to false.
                        isAllowed = isExist;
                    } else {
                        LogUtils.i(logTag,
                                Decoder2.decode(new byte[]{}, new byte[]{})
                                        + useGroupId
                                        + Decoder2.decode(new byte[]{}, new byte[]{})
                                        + sourceKey + Decoder2.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    LogUtils.i(logTag,
                            Decoder2.decode(new byte[]{}, new byte[]{}) + useGroupId
                                    + Decoder2.decode(new byte[]{}, new byte[]{})
                                    + sourceKey + Decoder2.decode(new byte[]{}, new byte[]{}));
                }

            } else {
                LogUtils.i(logTag,
                        Decoder2.decode(new byte[]{}, new byte[]{})
                                + sourceKey);
            }

        } catch (Throwable e) {
            LogUtils.w(logTag, Decoder2.decode(new byte[]{}, new byte[]{}),
                    e);
        }

        return isAllowed;

    }

    /**
     * 向服务器请求广告源的规则。
     *
     * @param sourceKey
     *            广告源的key。
     */
    private static void fetchRules(String sourceKey, String useGroupId, final Callback2 callback) {
        // Sends one request describing this device and source: app id, device token, advertising
        // and instance ids, IMEI, OS release, the source key and its configured id, one map per
        // rule object, and the group id. The caller hears of completion only through after().
        LogUtils.d(logTag,
                Decoder2.decode(new byte[]{}, new byte[]{}) + useGroupId
                        + Decoder2.decode(new byte[]{}, new byte[]{})
                        + sourceKey);

        String pkgName = APCore.getAppID();
        String devId = DeviceInfo.getInstance().getDeviceToken();
        String gaid = DeviceInfo.getInstance().gaid;
        String appInstanceId = DeviceInfo.getInstance().appInstanceId;
        String imei = DeviceInfo.getInstance().imei;
        String osVersion = DeviceInfo.getInstance().osRelease;
        String adSourceId = sourceIds.get(sourceKey);
        String adSourceTitle = titles.get(sourceKey);
        // Non-object items in the stored rules array are skipped because optJSONObject returns
        // null for them. A source with no stored rules sends an empty list.
        List classes = new ArrayList<>();
        if (ruleArrays.containsKey(sourceKey)) {
            JSONArray tmps = ruleArrays.get(sourceKey);
            if (tmps != null && tmps.length() > 0) {
                for (int i = 0; i < tmps.length(); i++) {
                    JSONObject oj = tmps.optJSONObject(i);
                    if (oj != null) {
                        classes.add(CoreUtils.buildMap(new String[]{},
                                new String[]{}));
                    }
                }
            }

        }

        Map<String, Object> args = CoreUtils.buildMap(new String[]{},
                new Object[]{pkgName, devId, gaid,
                appInstanceId, imei, osVersion, sourceKey, adSourceId, classes, useGroupId});

        CoreUtils.requestAPIWithoutCommonParams(
                Decoder2.decode(new byte[]{}, new byte[]{}),
                args,
                new JsonCallback() {

                    @Override
                    public void before() {}

                    @Override
                    public void after() {
                        // Completion is reported from after() rather than from success or fail, so
                        // the caller's countdown advances on either outcome whenever the network
                        // layer invokes after().
                        if (callback != null) {
                            callback.onComplete();
                        }
                    }

                    @Override
                    public void success(Map<String, Object> map) {

                    }

                    @Override
                    public void fail(int code, String reason) {}

                    @Override
                    public void cancel() {

                    }
                });

    }

    /**
     * 检查各平台规则，触发规则更新回调
     *
     * @param arr
     *            需要更新规则的平台数组
     */
    public static final void checkPolicy(String useGroupId, final Callback2 callback, String... arr) {

        // The summary lookup only feeds the log line. ruleSummaries is keyed by source key, and a
        // missing entry logs null.
        String rule_json = null;
        try {
            rule_json = ruleSummaries.get(useGroupId);
        } catch (Throwable ignored) {}

        LogUtils.i(logTag,
                Decoder2.decode(new byte[]{}, new byte[]{})
                        + useGroupId
                + Decoder2.decode(new byte[]{}, new byte[]{})
                + Arrays.toString(arr)
                + Decoder2.decode(new byte[]{}, new byte[]{})
                + rule_json);

        // 检查无效的参数
        if (arr == null || arr.length == 0 || useGroupId == null) {

            // A null or empty arr, or a null group id, finishes at once: the callback fires once
            // and nothing is fetched.
            LogUtils.d(logTag,
                    Decoder2.decode(new byte[]{}, new byte[]{}));

            notifyComplete(callback);
            return;
        }
        // A group whose stored flag is absent or false also completes at once without any request.
        if (!isEnabled(useGroupId)) {
            LogUtils.d(logTag, Decoder2.decode(new byte[]{}, new byte[]{})
                    + useGroupId);

            notifyComplete(callback);
            return;
        }

        // The counter starts at arr.length and drops once per element, either directly or from the
        // fetch's completion. For example, arr {"", "x"} starts at 2. The empty element takes it
        // to 1, and the request for "x" takes it to 0 and notifies.
        final AtomicInteger updateAmount = new AtomicInteger(arr.length);// 跟踪剩余的回调数量

        for (String data : arr) {
            // Empty or null elements need no work but still count down, so an arr of only empty
            // elements notifies synchronously inside this loop.
            if (TextUtils.isEmpty(data)) {
                countDown(updateAmount, callback);
            } else if (data
                    .equals(EventType.Types.CACHEABLE)
                    && EntryCache.containsEntry(data, useGroupId)) {
                // The cacheable type with an existing cache entry is skipped without a request.
                // Here the cache is looked up with the element first and the group id second.
                LogUtils.i(logTag, Decoder2.decode(new byte[]{}, new byte[]{}) + useGroupId
                                + Decoder2.decode(new byte[]{}, new byte[]{}));
                countDown(updateAmount, callback);
            } else {
                // 开始获取规则
                fetchRules(useGroupId, data, new Callback2() {

                    @Override
                    public void onComplete() {
                        // fetchRules receives the group id as its first argument and the element
                        // as its second. This inner callback is never null, so each after() call
                        // reaches countDown.
                        countDown(updateAmount, callback);
                    }
                });
            }

        }
    }

    /**
     * Null-tolerant single notification used by both early exits and by countDown.
     */
    private static final void notifyComplete(Callback2 callback) {
        if (callback != null) {
            callback.onComplete();
        }
    }

    /**
     * 判断某个源是否开启
     *
     * @param sourceKey
     *            广告源
     * @return true=开启；false=关闭
     */
    private static final boolean isEnabled(String sourceKey) {
        // Absent sources count as off, and the null check avoids unboxing a null Boolean.
        Boolean enabled = enabledFlags.get(sourceKey);
        return enabled != null && enabled;
    }

    /**
     * 检查指定source、类名是否有缓存规则
     */
    private static boolean isMatch(String sourceKey, String className) {
        // True only for a non-null source, a class name that is non-blank after trimming, and a
        // non-empty cached rule list.
        return sourceKey != null && className != null && !className.trim().isEmpty()
                && loadRules(sourceKey, className).size() > 0;
    }

    /**
     * 从内存缓存中取出指定source、类名的规则列表
     */
    private static List<Map<String, Object>> loadRules(String sourceKey, String className) {
        // When the cached entry is a List, this returns that same list rather than a copy, so
        // callers that modify it change the cache. Otherwise it returns a fresh empty list. The
        // cast does not check element types.
        List<Map<String, Object>> list = new ArrayList<>();
        if (sourceKey != null && className != null && !className.trim().isEmpty()) {

            if (EntryCache.containsEntry(className, sourceKey)) {
                Object obj = EntryCache.getEntry(className, sourceKey);
                if (obj instanceof List) {
                    return (List<Map<String, Object>>) obj;
                }
            }
        }
        return list;
    }

    private static void countDown(AtomicInteger updateAmount, Callback2 callback) {
        // Any call that leaves the counter at or below zero notifies. The callback therefore runs
        // once only if each element counts down exactly once, which checkPolicy's loop arranges.
        int n = updateAmount.decrementAndGet();
        if (n <= 0)
            notifyComplete(callback);
    }

    /**
     * Completion hook with no result, used to learn that all per-element work in checkPolicy is
     * done.
     */
    public interface Callback2 {

        public void onComplete();

    }

    static {
        // The listener reloads on both the initial load and later updates, and a failed load
        // leaves the maps as they were. The direct loadConfig call after registering fills the
        // maps at class initialization even if the config had loaded before this listener existed.
        APConfigManager.getInstance().addListener(new APConfigManager.ConfigListener() {
            @Override
            public void onConfigLoaded() {
                loadConfig();
            }

            @Override
            public void onConfigUpdated() {
                loadConfig();
            }

            @Override
            public void onConfigFailed() {}
        });

        // 加载配置
        loadConfig();
    }
}
