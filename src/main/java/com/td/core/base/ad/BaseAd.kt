/*
 * Base class for ad objects that wrap a bid bean and a load config. The constructor binds the bean
 * through the subclass's onBind and looks up the unit's strategy. Subclasses call trackImpression
 * and trackClick to report tracker URLs at most once per instance and to open the click target.
 * The bid price is read by decrypting the bean's field.
 */
package com.td.core.base.ad

import android.content.Context
import com.td.common.utils.RsaDecryptor
import com.td.common.utils.UrlOpener
import com.td.core.base.bean.BaseAdBean
import com.td.core.base.load.AdLoadConfig
import com.td.core.cache.entity.StrategyBean
import com.td.core.setting.SettingManager
import com.td.core.track.TrackReporter

/**
 *
 * 广告基类
 *
 */
abstract class BaseAd<Bean : BaseAdBean, Config : AdLoadConfig, EventListener : BaseAdEventListener>(bean: Bean, config: Config) : Ad<EventListener> {

    /**
     * Reassigning bean does not rerun onBind or refresh strategy.
     */
    var bean: Bean = bean
    private val config: Config = config
    private var listener: EventListener? = null
    private var impressionTracked = false
    private var clickTracked = false
    protected val strategy: StrategyBean

    /**
     * onBind runs inside the base constructor, before subclass property initializers, so subclass
     * fields are not yet set when it is called.
     */
    init {
        this.bean = bean
        onBind(this.bean)
        strategy = SettingManager.getStrategy(this.bean.unitId)
    }

    protected abstract fun onBind(bean: Bean)

    abstract fun createEventListener(): EventListener

    fun getConfig(): Config = this.config

    protected fun getEventListener(): EventListener? {
        return this.listener
    }

    protected fun updateEventListener(listener: EventListener?) {
        this.listener = listener
    }

    @Deprecated("DO NOT call this method directly. This is for internal use only.")
    override fun setEventListener(eventListener: EventListener) {
        this.listener = eventListener
    }

    protected fun trackImpression() {
        if (impressionTracked) {
            return
        }
        impressionTracked = true
        bean.getImpressionTrackers()?.let {
            TrackReporter.reportUrls(it)
        }
    }

    /**
     * Trackers fire only on the first click, but every click opens the URL again.
     */
    protected fun trackClick(context: Context) {
        if (!clickTracked) {
            clickTracked = true
            bean.getClickTrackers()?.let {
                TrackReporter.reportUrls(it)
            }
        }
        // Open the click URL; if that fails, open the fallback URL
        val opened = UrlOpener.openUrl(context, bean.clickUrl)
        // The fallback URL is opened only when openUrl returns false.
        if (!opened) {
            UrlOpener.openFallback(context, bean.fallbackUrl)
        }
    }

    override fun getBidPrice(): Double {
        return try {
            // A null result (through !!), non-numeric text or a decryption error is caught, and
            // the method returns 0.0.
            RsaDecryptor().decrypt(bean.bidPrice)!!.toDouble()
        } catch (e: Exception) {
            e.printStackTrace()
            0.0
        }
    }
}
