/*
 * Keeps a process-wide map from ad position key to cached AdSlot entries and hands callers the
 * best-priced ready slot. loadConfigs builds slots from AdManager's configs, attaches the matching
 * loader variant as each slot's adapter and starts loading. requestAd filters the ready slots,
 * applies a frequency cap taken from SdkHelper codes and stored counts, and sorts the rest by
 * price. When nothing is ready, requestAd hooks each slot's nativeAd callback and a timeout
 * coroutine, and either one re-enters requestAd with immediate set to false. A loop started on
 * first access releases stale slots every 30 seconds.
 */
package ad.bidding

import adloader.AdSlot
import ad.network.SdkHelper
import app.ads.AdSdkInitializer
import strings.StringDecoder
import app.util.DebugLog
import app.util.PrefsStore
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 广告缓存中心 - 全局单例
 *
 * 维护所有广告位的广告加载器与缓存。
 */
object AdCache {

    /**
     * Insertion-ordered map from ad position key to its slots; loadConfigs fills it, and the
     * refresh loop, invalidateKey and requestAd read it.
     */
    val adsByKey: MutableMap<String, MutableList<AdSlot>> = LinkedHashMap()
    /**
     * Set once the warm-up check has been scheduled, so later loadConfigs calls do not schedule it
     * again.
     */
    private var cacheWarmed: Boolean = false

    init {
        // Runs on the Main dispatcher in its own scope, so nothing here ever cancels the loop.
        CoroutineScope(Dispatchers.Main).launch {
            while (isActive) {
                delay(30_000L)
                // Release is skipped while the app is paused, but app info is still sent on every
                // 30-second tick.
                if (!AppLifecycleTracker.wasPaused) {
                    adsByKey.forEach { (_, slots) ->
                        for (slot in slots) {
                            // A slot is released only when its adapter has not reported loaded, it
                            // passes isReady, and it was created more than 30 minutes ago (30 * 60
                            // * 1000 = 1,800,000 ms).
                            if (slot.adapter?.loaded != true
                                && slot.isReady()
                                && System.currentTimeMillis() - slot.createdTime > 30 * 60 * 1000L
                            ) {
                                // Resetting createdTime first makes the same slot wait another 30
                                // minutes before it can be released again.
                                slot.createdTime = System.currentTimeMillis()
                                DebugLog.logDebug(DebugLog.TAG, slot.getKey() + StringDecoder.decode("", ""))
                                slot.release()
                            }
                        }
                    }
                }
                SdkHelper.sendAppInfo()
            }
        }
    }

    fun loadConfigs() {
        for ((key, configs) in AdManager.adsByType) {
            for (config in configs) {
                // Configs whose business has no cached loader are skipped entirely, and so is the
                // warm-up check below.
                val loader = AdManager.cachedAds[config.business] ?: continue
                if (loader.isReady()) {
                    val slot = AdSlot(config)
                    // The new slot is added and loaded only when no existing slot under this key
                    // equals it, so repeated loadConfigs calls do not add equal slots twice.
                    adsByKey.getOrPut(key) { mutableListOf() }?.let { slots ->
                        if (slots.isEmpty() || slots.none { it == slot }) {
                            adsByKey[key]?.add(slot)

                            DebugLog.logDebug(
                                DebugLog.TAG,
                                StringDecoder.decode("", "") + config.type + "-" + config.adPosition +
                                    StringDecoder.decode("", "")
                            )

                            // Picks one of the loader's five variants by config type; any
                            // unmatched type yields null, and the slot is then left without an
                            // adapter.
                            val adLoader = AdManager.cachedAds[slot.config.business]?.let { sLoader ->
                                when (slot.config.type) {
                                    StringDecoder.decode("", "") -> sLoader.request
                                    StringDecoder.decode("", "") -> sLoader.nextStep
                                    StringDecoder.decode("", "") -> sLoader.primary
                                    StringDecoder.decode("", "") -> sLoader.fallback
                                    StringDecoder.decode("", "") -> sLoader.secondary
                                    else -> null
                                }
                            }

                            // 1. attach adapter
                            slot.adapter = adLoader
                            // 2. adapter is null, log error
                            if (slot.adapter == null) {
                                DebugLog.logError(DebugLog.TAG, StringDecoder.decode("", "") + slot.config)
                            } else {
                                // 3. start loading
                                adLoader?.load(slot.config.adPosition, slot.startTask)
                            }
                        }
                    }
                    // Only the first matching config schedules the warm-up: after one second,
                    // delayedCheck runs only if the SDK initializer reports ready, while the log
                    // line runs either way.
                    if (StringDecoder.decode("", "") == config.type && !cacheWarmed) {
                        cacheWarmed = true
                        CoroutineScope(Dispatchers.Main).launch {
                            delay(1000L)
                            if (AdSdkInitializer.isReady()) {
                                CoroutineScope(Dispatchers.Main).launch(Dispatchers.Main) {
                                    delayedCheck()
                                }
                            }
                            DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", ""))
                        }
                    }
                }
            }
        }
    }

    /**
     * Releases only the not-ready slots under the exact key; ready slots stay cached, and an
     * unknown key does nothing.
     */
    fun invalidateKey(adPosition: String) {
        adsByKey.forEach { (key, slots) ->
            if (key == adPosition) {
                for (slot in slots) {
                    if (!slot.isReady()) {
                        slot.release()
                    }
                }
            }
        }
    }

    /**
     * Hands onLoaded the highest-priced ready slot for adPosition, or null; delay is a timeout in
     * seconds, and immediate decides whether the caller waits for late loads.
     */
    fun requestAd(
        adPosition: String,
        delay: Int,
        onLoaded: (AdSlot?) -> Boolean,
        immediate: Boolean,
    ) {
        val slots = adsByKey[adPosition]

        // 频控规则配置
        var restrictAd = false
        // These defaults apply unless SdkHelper supplies exactly three codes: a restrict flag (1
        // turns it on), the request count before capping starts, and the maximum fill rate in
        // percent.
        var ensureAdCount = 2
        var maxFreqRate = 100
        if (SdkHelper.codes.size == 3) {
            restrictAd = SdkHelper.codes[0].toInt() == 1
            ensureAdCount = SdkHelper.codes[1].toInt()
            maxFreqRate = SdkHelper.codes[2].toInt()
        }

        // 读取已请求次数
        val requestCount = PrefsStore.getInstance().prefs?.getInt(PrefsStore.prefKey3, 0) ?: 0
        DebugLog.logDebug(
            DebugLog.TAG,
            StringDecoder.decode("", "") + requestCount + StringDecoder.decode("", "") + ensureAdCount
        )

        val shouldRequest: Boolean
        // The cap applies only to the one matched position and only after more than ensureAdCount
        // requests; for example, 10 requests with 4 filled gives 40 percent, which is under a
        // maximum of 50, so ads are still allowed.
        if (restrictAd && StringDecoder.decode("", "") == adPosition && requestCount > ensureAdCount) {
            val filledCount = PrefsStore.getInstance().prefs?.getInt(PrefsStore.prefKey4, 0) ?: 0
            val frequency: Float = if (requestCount == 0) 0f else filledCount.toFloat() / requestCount.toFloat() * 100f
            shouldRequest = frequency < maxFreqRate.toFloat()
            DebugLog.logDebug(
                DebugLog.TAG,
                StringDecoder.decode("", "") + requestCount + StringDecoder.decode("", "") + ensureAdCount +
                    StringDecoder.decode("", "") + frequency + StringDecoder.decode("", "") + maxFreqRate +
                    StringDecoder.decode("", "") + shouldRequest
            )
        } else {
            shouldRequest = true
            DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", ""))
        }

        // 筛选已就绪的广告，指定标签的广告受频控结果限制
        val filterSlots: MutableList<AdSlot> = mutableListOf()
        slots?.forEach { item ->
            if (item.isReady()) {
                // A slot whose lowercased tag matches the decoded constant is kept only when the
                // cap allows it; other ready slots are always kept.
                if (StringDecoder.decode("", "") == item.tag.lowercase(Locale.ROOT)) {
                    if (shouldRequest) filterSlots.add(item)
                } else {
                    filterSlots.add(item)
                }
            }
        }

        // A missing or empty slot list reports null at once, before any waiting is set up.
        if (slots.isNullOrEmpty()) {
            onLoaded.invoke(null)
            return
        }

        // 按价格排序，返回排序后的第一个广告
        val sortedSlots = filterSlots.sortedWith(PriceValueComparator())
        sortedSlots.forEach { s ->
            DebugLog.logDebug(
                DebugLog.TAG,
                StringDecoder.decode("", "") + s.config.adPosition + StringDecoder.decode("", "") + s.adapter?.bidPrice
            )
        }

        if (!sortedSlots.isNullOrEmpty()) {
            onLoaded.invoke(sortedSlots[0])
            return
        }

        // 记录各广告是否已加载完成
        val loadedMap: MutableMap<String, Boolean> = mutableMapOf()
        // Once cancelled is true, the timeout and the load callbacks stop re-entering, so a
        // non-immediate caller gets exactly one null from this point.
        var cancelled = false
        if (!immediate) { // 非立即展示时直接回调空结果，之后不再通知
            cancelled = true
            onLoaded.invoke(null)
        }

        // Timeout path: after delay seconds it marks every slot as loaded and retries with
        // immediate false, so a retry that still finds nothing ready reports null instead of
        // waiting again.
        val job = CoroutineScope(Dispatchers.Main).launch {

            // 超时任务，标记所有广告已加载
            delay(delay * 1000L)
            if (!isActive) return@launch
            if (!cancelled) {
                slots?.forEach { slot ->
                    loadedMap[slot.config.adPosition] = true
                }
                requestAd(adPosition, delay, onLoaded, false)
            }
        }
        // Each slot's nativeAd callback records its position; when the map holds as many entries
        // as there are slots, it cancels the timeout and retries the request.
        slots?.forEach { toCache ->
            toCache.nativeAd = { isReady ->
                if (!cancelled) {

                    loadedMap[toCache.config.adPosition] = true
                    // 已加载完所有广告，取消加载超时任务
                    if (slots.size == loadedMap.entries.size) {
                        job.cancel()
                        requestAd(adPosition, delay, onLoaded, false)
                    }
                }
                true
            }
        }
    }

}
