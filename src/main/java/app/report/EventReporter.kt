/*
 * Stores ad events in a Room table and uploads them in batches to a server, then deletes the sent
 * rows once the server accepts them. insertEvent writes each event and starts an upload when the
 * event's name is listed as immediate or the stored count reaches the batch size. A background
 * loop started in init also uploads stored events once the configured period has passed since the
 * last success. flushEvents and the loop take the shared mutex, so only one upload of stored rows
 * runs at a time. sendEvents builds one request from app, user and device values, sends the whole
 * list, and tries up to twice.
 */
package app.report

import ad.bidding.AdSdkManager
import android.content.pm.PackageManager
import android.os.Build
import androidx.room.Room
import app.ad.JsonTimeSyncTask
import app.ad.NetworkTimeSync
import app.ad.RequestSigner
import app.ads.placeholder.EventDao
import strings.StringDecoder as StringCipher
import app.util.AppInfoUtils
import app.util.ThinkingAnalyticsHelper
import app.util.DebugLog
import app.util.DeviceIds
import app.util.GsonUtils
import app.util.KeyValueStore
import app.util.PrefsStore
import app.util.ScreenUtils
import com.example.ad_lib.room.EventDatabase
import com.example.ad_lib.sdk.WCommercialSDK
import com.example.ad_lib.sdk.bean.ApiResult
import com.example.ad_lib.sdk.bean.Event
import com.example.ad_lib.sdk.bean.EventSendResponse
import com.example.ad_lib.sdk.bean.ReportConfig
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import ad.bidding.StringBuilderHelper

object EventReporter {
    // Room 数据库和 DAO 初始化
    private val dao: EventDao = run {
        // The database is built on the application context, so it does not hold on to any
        // activity.
        val context = AdSdkManager.getApplication()
        // 数据库实例尚未创建时在此构建并缓存
        val db = EventDatabase.INSTANCE ?: synchronized(EventDatabase) {
            Room.databaseBuilder(
                context.applicationContext,
                EventDatabase::class.java,
                StringCipher.decode("", "")
            ).build().also { EventDatabase.INSTANCE = it }
        }
        // Runs once, when the object is first touched, before any method can reach the DAO.
        db.eventDao()
    }

    // 上报配置
    var config : ReportConfig? = null

    /**
     * Wall-clock millis of the last accepted upload; it starts at 0, so the first periodic check
     * passes as soon as events are stored.
     */
    var lastReportTime = 0L

    /**
     * 公开接口：插入事件并判断是否达到批量条件
     */
    suspend fun insertEvent(event: Event) {
        // The row is written before any upload decision, so a failed or skipped upload leaves it
        // stored for a later flush.
        dao.insert(event)
        DebugLog.logDebug(
            StringCipher.decode("", ""),
            StringCipher.decode("", "") + GsonUtils.toJson(event)
        )
        // With no config or no name list, the list is empty and every event takes the batch-size
        // path.
        if (event.eventName in (config?.immediateEventNames ?: listOf())) {
            // flushEvents launches its own coroutine, so insertEvent returns without waiting for
            // the upload.
            scope.launch { flushEvents() }
        }else {
            checkBatchSize()
        }
    }

    /**
     * 在内部检查未上报事件数量，达到阈值时触发上报
     */
    private suspend fun checkBatchSize() {
        // The threshold is 15 when config or batchSize is null; for example, the 15th stored event
        // triggers a flush.
        if (dao.countEvents() >= (config?.batchSize ?: 15)) {
            scope.launch { flushEvents() }
        }
    }


    /**
     * 收集未上报事件并调用sendEvents
     */
    private suspend fun uploadStoredEvents() {
        val list = dao.getAll()
        // With nothing stored, no request is sent and lastReportTime stays unchanged.
        if (list.isEmpty()) return
        sendEvents(list)
    }

    /**
     * Shared by flushEvents and the periodic loop, so two uploads never read and send the same
     * stored rows at once.
     */
    val mutex: Mutex = Mutex()
    // 同步上传未上报事件并在成功后删除
    fun flushEvents() {
        scope.launch {
            mutex.withLock {
                uploadStoredEvents()
            }
        }
    }

    /**
     * Runs on scope and returns at once; any failure stays inside that coroutine.
     */
    fun reportEvent(event: Event) {
        scope.launch { SendEventLambda(event).invoke() }
    }

    /**
     * Sends a single event directly, without the database read or the mutex.
     */
    fun trackEvent(event: Event) {
        scope.launch {
            sendEvents(listOf(event))
        }
    }

    // 批量上报事件
    private suspend fun sendEvents(list: List<Event>) {
        // 最大重试次数
        val maxRetries = 2
        // Up to two attempts; a success or a missing required value ends the whole function
        // through return.
        repeat(maxRetries) { attempt ->
            try {
                val context = AdSdkManager.getApplication()
                val appName = AppInfoUtils.getAppLabel(context)
                if (appName.isNullOrBlank()) {
                    DebugLog.logError(StringCipher.decode("", ""), StringCipher.decode("", ""))
                    // This return leaves sendEvents itself, not only the current attempt, so there
                    // is no retry and no final failure log, and the events stay stored.
                    return
                }
                val appId = AdSdkManager.loadConfig()?.requestConfig?.app_id
                if (appId.isNullOrBlank()) {
                    DebugLog.logError(StringCipher.decode("", ""), StringCipher.decode("", ""))
                    return
                }
                val token = KeyValueStore.getString(StringCipher.decode("", ""))
                if (token.isNullOrBlank()) {
                    DebugLog.logError(StringCipher.decode("", ""), StringCipher.decode("", ""))
                    return
                }
                val distinctId = ThinkingAnalyticsHelper.getSdk()?.getDistinctId()
                if (distinctId.isNullOrBlank()) {
                    DebugLog.logError(StringCipher.decode("", ""), StringCipher.decode("", ""))
                    return
                }
                val appSign = KeyValueStore.getString(StringCipher.decode("", ""))
                if (appSign.isNullOrBlank()) {
                    DebugLog.logError(StringCipher.decode("", ""), StringCipher.decode("", ""))
                    return
                }
                // -1 marks a missing value, including when the store itself is null.
                val initTime = KeyValueStore.mmkv?.decodeLong(StringCipher.decode("", ""), -1L) ?: -1L
                if (initTime == -1L) {
                    DebugLog.logError(StringCipher.decode("", ""), StringCipher.decode("", ""))
                    return
                }
                val androidAdId = DeviceIds.getStoredAdId()
                if (androidAdId.isNullOrBlank()) {
                    DebugLog.logError(StringCipher.decode("", ""), StringCipher.decode("", ""))
                    return
                }
                val activity = AdSdkManager.currentActivityRef.get()
                // With no current activity, height and width are sent as 0.
                val h = activity?.let { ScreenUtils.getScreenHeight(it) } ?: 0
                val w = activity?.let { ScreenUtils.getScreenWidth(it) } ?: 0
                // A missing versionName or a failed package lookup puts null into the map.
                val verName = try {
                    val pm = context.packageManager
                    val info = pm.getPackageInfo(context.packageName, 0)
                    info.versionName ?: null
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    null
                }

                // Falls back to an empty string when prefs are unavailable or the key is absent.
                val fixedAdgroup = PrefsStore.getInstance().getPrefs()?.getString(StringCipher.decode("", ""), "") ?: ""
                // initTime is sent multiplied by 1000; for example, a stored 12 becomes 12000.
                val commonData = mutableMapOf(
                    StringCipher.decode("", "") to appName,
                    StringCipher.decode("", "") to appId,
                    StringCipher.decode("", "") to context.packageName,
                    StringCipher.decode("", "") to verName,
                    StringCipher.decode("", "") to WCommercialSDK.getSDKVersionName(context),
                    StringCipher.decode("", "") to StringCipher.decode("", ""),
                    StringCipher.decode("", "") to StringCipher.decode("", ""),
                    StringCipher.decode("", "") to token,
                    StringCipher.decode("", "") to distinctId,
                    StringCipher.decode("", "") to appSign,
                    StringCipher.decode("", "") to initTime * 1000,
                    StringCipher.decode("", "") to AdSdkManager.getNetwork(),
                    StringCipher.decode("", "") to AdSdkManager.getCampaign(),
                    StringCipher.decode("", "") to AdSdkManager.getAdgroup(),
                    StringCipher.decode("", "") to AdSdkManager.getCreative(),
                    StringCipher.decode("", "") to RequestSigner.base64Encode(androidAdId),
                    StringCipher.decode("", "") to RequestSigner.base64Encode(DeviceIds.getAndroidId() ?: StringCipher.decode("", "")),
                    StringCipher.decode("", "") to RequestSigner.base64Encode(DeviceIds.getAndroidId() ?: StringCipher.decode("", "")),
                    StringCipher.decode("", "") to StringCipher.decode("", ""),
                    StringCipher.decode("", "") to StringCipher.decode("", "") + Build.VERSION.RELEASE,
                    StringCipher.decode("", "") to Build.MANUFACTURER,
                    StringCipher.decode("", "") to Build.MODEL,
                    StringCipher.decode("", "") to h,
                    StringCipher.decode("", "") to w,
                    StringCipher.decode("", "") to Locale.getDefault().language,
                    StringCipher.decode("", "") to TimeZone.getDefault().id,
                    StringCipher.decode("", "") to KeyValueStore.getString(StringCipher.decode("", "")),
                    StringCipher.decode("", "") to fixedAdgroup,
                    StringCipher.decode("", "") to KeyValueStore.getString(StringCipher.decode("", "")),
                    StringCipher.decode("", "") to list,
                    StringCipher.decode("", "") to NetworkTimeSync.getServerTime()
                )

                // The request runs on the IO dispatcher, and its result is cast without a check to
                // a Success or Failure of EventSendResponse.
                val result = withContext(Dispatchers.IO) {
                    JsonTimeSyncTask(
                        params = commonData,
                        url = StringCipher.decode("", ""),
                        responseClass = EventSendResponse::class.java
                    ).execute() as ApiResult<EventSendResponse>
                }

                when (result) {
                    is ApiResult.Success -> {
                        val response = result.data
                        // Only code 200 counts as accepted; any other code is logged and falls
                        // through to the retry delay.
                        if (response.code == 200) {
                            lastReportTime = System.currentTimeMillis()
                            DebugLog.logDebug(StringCipher.decode("", ""), StringCipher.decode("", "") + response)
                            // Only the ids that were sent are deleted, so events inserted during
                            // the upload stay for the next batch.
                            val ids = list.map { it.id }
                            // 在事务中删除已上报的事件
                            dao.deleteByIds(ArrayList(ids))
                            return
                        } else {
                            DebugLog.logError(
                                StringCipher.decode("", ""),
                                StringCipher.decode("", "") + response.code + StringCipher.decode("", "") + response.message
                            )
                        }
                    }
                    is ApiResult.Failure -> {
                        DebugLog.logError(
                            StringCipher.decode("", ""),
                            StringCipher.decode("", "") + result.exception.message
                        )
                    }
                }

            } catch (e: Exception) {
                // Any exception while building or sending counts as a failed attempt and goes on
                // to the retry delay.
                DebugLog.logError(StringCipher.decode("", ""), StringCipher.decode("", ""))
            }
            // With two attempts, a failed first attempt waits 1000 ms, and a failed second attempt
            // goes straight to the final log.
            if (attempt + 1 < maxRetries) {
                delay(1000L * (attempt + 1))
            }
        }
        // Reached only after both attempts fail; the events stay stored for the periodic loop.
        DebugLog.logError(
            StringCipher.decode("", ""),
            StringBuilderHelper.append("", "", StringBuilder(), maxRetries)
                .append(StringCipher.decode("", "")).toString())
    }


    // 协程作用域 (可取消管理)
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    // 周期性上报任务
    private suspend fun PeriodicReportLambda() {
        // With periodSeconds 10, an upload runs only when rows exist and at least 10,000 ms have
        // passed since the last accepted upload; with no value the gap is 5000 ms.
        if (dao.countEvents() > 0 && System.currentTimeMillis() >= lastReportTime + (config?.periodSeconds?.times(1000L) ?: 5000L)) {
            mutex.withLock { uploadStoredEvents() }
        }
        // Each cycle sleeps the period plus one second, so with no config the loop checks every
        // 6000 ms.
        delay(1000L + (config?.periodSeconds?.times(1000L) ?: 5000L))
    }

    /**
     * scope and mutex are declared above this block, so they are already initialized when these
     * coroutines start.
     */
    init {
        scope.launch { InitRetryLambda().invoke() }
        // SupervisorJob keeps this loop running when another child of scope fails.
        scope.launch {
            // Runs until scope is cancelled; each pass suspends in delay, so it does not spin.
            while (true) {
                PeriodicReportLambda()
            }
        }
    }

}
