/*
 * Runs one ad unit's load on top of LoadStatusManager's per-unit status. load moves the status to
 * PROGRESS and hands the work to the background pool. Every ending of a started load goes through
 * finish, which moves PROGRESS to the final status and posts the listener call to the main thread.
 * A random request id ties callbacks to the load that started them. Subclasses supply the DAO and
 * the JSON parsing, and may add request parameters or a prepare step.
 */
package com.td.core.base.load

import com.td.common.nohttp.rest.Response
import com.td.common.tools.ThreadUtil
import com.td.common.utils.LogUtil
import com.td.core.TDError
import com.td.core.TDSDK
import com.td.core.base.TimeoutScheduler
import com.td.core.base.bean.BaseAdBean
import com.td.core.constants.AdLoadStatus
import com.td.core.constants.RequestParamKeys
import com.td.core.http.BidRequestParams
import com.td.core.http.DataCallback
import com.td.core.http.HttpClient
import com.td.core.setting.SettingManager
import com.td.core.track.TrackReporter
import java.util.UUID

/**
 * The load pipeline of one ad unit: cached bid or bid request -> parse -> cache -> prepare ->
 * notify on the main thread. One load runs per unit at a time; the config's timeout ends it.
 * A won bid stays cached until it has been prepared and handed on, or until it expires.
 */
abstract class BaseAdLoader<Bean : BaseAdBean, Config : AdLoadConfig, Dao : BeanDao<Bean>>(
    protected val unitId: String,
    protected val request: Config,
    private val loaderListener: LoaderLoadListener<Bean>,
    private val cacheEnabled: Boolean
) : LoadStatusManager() {

    /**
     * Called on the main thread. what is the request id, or an empty string when the load was
     * refused before it started.
     */
    interface LoaderLoadListener<Bean> {
        fun onLoaderLoadSuccess(bean: Bean)

        fun onLoaderLoadFail(what: String, error: TDError)
    }

    /**
     * The id of the newest load started. It is written on the caller's thread and read by
     * callbacks on other threads.
     */
    @Volatile
    private var requestId = ""

    protected abstract fun getDao(): Dao

    protected abstract fun parseBean(jsonStr: String): Bean

    open fun isRefreshLoad(): Boolean = false

    open fun isLoaded(): Boolean = getStatus(unitId) == AdLoadStatus.SUCCESS

    /** Extra bid request parameters of the ad format. */
    protected open fun createRequestParams(): Map<String, Any> = emptyMap()

    /**
     * The success callback gets the bean to hand on. The fail callback ends the load with FAIL,
     * and its Boolean is ignored here.
     */
    protected open fun prepareBean(bean: Bean, successCallback: (Bean) -> Unit, failCallback: (TDError, Boolean) -> Unit) {
        preloadImage(bean, successCallback, failCallback)
    }

    protected open fun preloadImage(bean: Bean, successCallback: (Bean) -> Unit, failCallback: (TDError, Boolean) -> Unit) {
        successCallback(bean)
    }

    open fun load() {
        // The blank unit id is checked first, so a blank id on an uninitialised SDK reports
        // AD_IS_INVALID.
        val error = when {
            unitId.isBlank() -> TDError.AD_IS_INVALID
            !TDSDK.isInitialized() -> TDError.SDK_NOT_INITIALIZED
            else -> null
        }
        if (error != null) {
            ThreadUtil.postToMainThread { loaderListener.onLoaderLoadFail("", error) }
            return
        }
        // A unit that has never loaded has no status and is treated as PENDING.
        val current = getStatus(unitId) ?: AdLoadStatus.PENDING
        // Refuses a load while one is in progress. The compare-and-set also fails if another
        // thread changed the status first, so only one caller moves the unit to PROGRESS.
        if (current == AdLoadStatus.PROGRESS || !compareAndSetStatus(unitId, current, AdLoadStatus.PROGRESS)) {
            ThreadUtil.postToMainThread { loaderListener.onLoaderLoadFail("", TDError.AD_IS_LOADING) }
            return
        }
        val id = UUID.randomUUID().toString()
        // Stored before the timeout and the background work start, so their finish calls match
        // this load.
        requestId = id
        LogUtil.d("load $unitId, request $id, refresh ${isRefreshLoad()}")
        TrackReporter.reportRequestEvent("AD_REQUEST", unitId, id)
        // adTimeOut is in seconds, so 5 becomes 5000 ms. The callback's second argument is passed
        // to finish as the request id, so the timeout takes effect only while it matches the
        // current id and the status is still PROGRESS.
        TimeoutScheduler.scheduleTimeout(unitId, id, request.adTimeOut * 1000L) { _, timedOut ->
            finish(timedOut, null, TDError.AD_LOAD_TIMEOUT, AdLoadStatus.TIMEOUT)
        }
        ThreadUtil.execute {
            val cached = if (cacheEnabled) findCachedBean() else null
            if (cached != null) {
                LogUtil.d("use cached ad ${cached.id} for $unitId")
                prepare(id, cached)
            } else {
                requestBid(id)
            }
        }
    }

    /** The newest cached bid; an expired one is dropped. */
    private fun findCachedBean(): Bean? = try {
        // An expired bean is deleted and counts as a cache miss. A read error is logged and also
        // counts as a miss.
        getDao().findBean(unitId)?.let { bean ->
            if (bean.isValid()) bean else null.also { getDao().deleteBean(bean.id, unitId) }
        }
    } catch (e: Exception) {
        LogUtil.w("read ad cache failed: $e")
        null
    }

    private fun requestBid(id: String) {
        // A new map is built so the unit and request ids can be added without changing the
        // subclass's map. These two keys overwrite any entries with the same names.
        val params = HashMap<String, Any>(createRequestParams())
        params[RequestParamKeys.keyPlacementId] = unitId
        params[RequestParamKeys.keyRequestId] = id
        val url = SettingManager.getStrategy(unitId).bidUrl
        HttpClient.request(url, BidRequestParams.INSTANCE.mergeParams(params), object : DataCallback() {
            override fun onCodeError(what: Int, response: Response<String>) {
                LogUtil.w("bid code error $unitId: $response")
                finish(id, null, TDError.AD_NO_CONTENT, AdLoadStatus.FAIL)
            }

            override fun onRequestFailed(what: Int, response: Response<String>) {
                LogUtil.w("bid failed $unitId: $response")
                finish(id, null, TDError.NETWORK_ERROR, AdLoadStatus.FAIL)
            }

            override fun onRequestSucceed(what: Int, data: String) {
                val bean = parseBean(data)
                // A bean with a blank id, or one that fails isValid, ends the load with
                // AD_NO_CONTENT and is not cached.
                if (bean.id.isBlank() || !bean.isValid()) {
                    finish(id, null, TDError.AD_NO_CONTENT, AdLoadStatus.FAIL)
                    return
                }
                if (cacheEnabled) {
                    try {
                        // Saved before preparing, so the bid stays stored through a failed prepare
                        // or a timeout. A later load's cache lookup can then serve it while it is
                        // still valid.
                        getDao().saveBean(bean, bean.id, unitId)
                    } catch (e: Exception) {
                        // A failed save is only logged. The load goes on with the bean in memory.
                        LogUtil.w("save ad cache failed: $e")
                    }
                }
                prepare(id, bean)
            }
        })
    }

    private fun prepare(id: String, bean: Bean) {
        prepareBean(bean, { prepared ->
            if (cacheEnabled) {
                // Deleted once prepared, so a later load's cache lookup will not find this bid
                // again.
                getDao().deleteBean(prepared.id, unitId)
            }
            finish(id, prepared, null, AdLoadStatus.SUCCESS)
        }, { error, _ ->
            finish(id, null, error, AdLoadStatus.FAIL)
        })
    }

    /** Ends request [id] once: a late answer after a timeout, or of an older request, is dropped. */
    private fun finish(id: String, bean: Bean?, error: TDError?, status: AdLoadStatus) {
        // The id drops answers from an older load. The compare-and-set drops a second ending of
        // the same load, such as a bid answer that arrives after the timeout has already set
        // TIMEOUT.
        if (id != requestId || !compareAndSetStatus(unitId, AdLoadStatus.PROGRESS, status)) {
            return
        }
        // Cancels the unit's pending timeout now that this load has ended.
        TimeoutScheduler.cancelTimeout(unitId)
        TrackReporter.reportRequestEvent(if (bean != null) "AD_LOAD_SUCCESS" else "AD_LOAD_FAIL", unitId, id)
        ThreadUtil.postToMainThread {
            if (bean != null) {
                loaderListener.onLoaderLoadSuccess(bean)
            } else {
                loaderListener.onLoaderLoadFail(id, error ?: TDError.AD_NO_CONTENT)
            }
        }
    }
}
